/*
 * Zero-argument callback that closes the return box by handing its stored coroutine scope and
 * bottom sheet state to ReturnOrderComponents.closeReturnBox.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class CloseReturnBoxAction(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        ReturnOrderComponents.closeReturnBox(coroutineScope, bottomState)
    }
}
