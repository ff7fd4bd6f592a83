/*
 * Closes the cancel bottom sheet when invoked, by handing its stored coroutine scope and sheet
 * state to CancelOrderComponents.closeCancelBox.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CancelProductDetailsCloseAction(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        CancelOrderComponents.closeCancelBox(coroutineScope, bottomState)
    }
}
