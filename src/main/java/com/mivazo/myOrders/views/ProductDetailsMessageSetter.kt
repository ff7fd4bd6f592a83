/*
 * Stores the given string as the shared view model's message text.
 */
package com.mivazo.myOrders.views

object ProductDetailsMessageSetter : (String) -> Unit {
    override fun invoke(p1: String) {
        CancelOrderComponents.myOrderDetailViewModel.messageText.value = p1
    }
}
