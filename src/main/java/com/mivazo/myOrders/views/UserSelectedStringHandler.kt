/*
 * Writes the selected string into the shared view model's messageText state.
 */
package com.mivazo.myOrders.views

internal object UserSelectedStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
        ReturnOrderComponents.myOrderDetailViewModel.messageText.value = it
    }
}
