/*
 * Hides the replacement list by clearing the shared isReplaceable flag, with no other state
 * changed.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.views.ExchangeOrderComponents.myOrderDetailViewModel

/**
 * Closes the replacement list.
 */
internal object SelectReplacementDismiss: () -> Unit {
    override fun invoke() {
        myOrderDetailViewModel.isReplaceable.value = false
    }
}
