/*
 * Singleton callback that flips the shared view model's isReturnable flag from true to false and
 * back.
 */
package com.mivazo.myOrders.views

internal object ToggleReturnable : () -> Unit {
    override fun invoke() {
        ReturnOrderComponents.myOrderDetailViewModel.isReturnable.value =
            !ReturnOrderComponents.myOrderDetailViewModel.isReturnable.value
    }
}
