package com.mivazo.myOrders.views

/**
 * Closes the replacement list.
 */
internal object SelectReplacementDismiss: () -> Unit {
    override fun invoke() {
        // Only closes the list; the position kept in intValue stays set.
        viewModel.replaceable.value = false
    }
}
