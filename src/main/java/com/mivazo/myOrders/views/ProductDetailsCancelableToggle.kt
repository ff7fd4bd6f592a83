/*
 * Flips the shared view model's isCancelable flag on each call, so two calls restore the original
 * value.
 */
package com.mivazo.myOrders.views

object ProductDetailsCancelableToggle : () -> Unit {
    override fun invoke() {
        CancelOrderComponents.myOrderDetailViewModel.isCancelable.value =
            !CancelOrderComponents.myOrderDetailViewModel.isCancelable.value
    }
}
