package com.mivazo.myOrders.views

/**
 * Writes the chosen string into the shared view model's message text, replacing the previous
 * value.
 */
object UserSelectedStringSetter : (String) -> Unit {
    override fun invoke(p1: String) {
        CancelOrderComponents.myOrderDetailViewModel.messageText.value = p1
    }
}
