package com.mivazo.myOrders.views

/**
 * Closes the replacement list, sets the return flow and passes the selected position on.
 */
internal class SelectReplacementConfirm(private val selectedSku:(Int) -> Unit): () -> Unit {
    override fun invoke() {
        getViewModel().replaceable.value = false
        getViewModel().returnFlow.value = true
        // Hands on the position last stored in intValue, after both flags are set.
        selectedSku(getViewModel().intValue.value)
    }

}
