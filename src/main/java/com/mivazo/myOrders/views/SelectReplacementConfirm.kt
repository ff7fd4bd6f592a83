package com.mivazo.myOrders.views

import com.mivazo.myOrders.views.ExchangeOrderComponents.myOrderDetailViewModel

/**
 * Closes the replacement list, sets the return flow and passes the selected position on.
 */
internal class SelectReplacementConfirm(private val selectedSku:(Int) -> Unit): () -> Unit {
    override fun invoke() {
        myOrderDetailViewModel.isReplaceable.value = false
        myOrderDetailViewModel.getReturnFlow().value = true
        // Hands on the position last stored in intState, after both flags are set.
        selectedSku(myOrderDetailViewModel.intState.value)
    }

}
