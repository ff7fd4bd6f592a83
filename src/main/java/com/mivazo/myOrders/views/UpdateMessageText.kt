/*
 * Text callback that stores each new string in the shared view model's messageText.
 */
package com.mivazo.myOrders.views

internal object UpdateMessageText : (String) -> Unit {
    override fun invoke(it: String) {
        ReturnOrderComponents.myOrderDetailViewModel.messageText.value = it
    }
}
