package com.mivazo.myOrders.views

/**
 * Closes the replacement list, sets the return flow and passes the selected position on.
 */
internal class SelectReplacementConfirm(private val selectedSku:(Int) -> Unit): () -> Unit {
    override fun invoke() {
        viewModel.replaceable.value = false
        viewModel.returnFlow.value = true
        // Hands on the position last stored in intValue, after both flags are set.
        selectedSku(viewModel.intValue.value)
    }

}
