package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * When invoked, closes the cancel bottom sheet by passing the captured scope and sheet state to
 * CancelOrderComponents.closeCancelBox.
 */
class ReasonCtasCloseAction(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        CancelOrderComponents.closeCancelBox(coroutineScope, bottomState)
    }
}
