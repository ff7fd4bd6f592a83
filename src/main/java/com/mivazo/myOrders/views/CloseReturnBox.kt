/*
 * Wraps a bottom sheet as a suspend block that takes a coroutine scope. Running it hides the
 * keyboard for ExchangeOrderComponents.mActivity, then suspends until the sheet has been hidden.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState

import com.mivazo.utilities.AppUtils

import kotlinx.coroutines.CoroutineScope

class CloseReturnBox(bottomState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the keyboard for ExchangeOrderComponents.mActivity first, then calls bottomState.hide()
     * in the caller's coroutine.
     */
    private suspend fun closeReturnBox(bottomState: ModalBottomSheetState) {
        AppUtils.hideKeyboard(ExchangeOrderComponents.mActivity)
        bottomState.hide()
    }

    /**
     * The scope argument is ignored, and the sheet captured at construction is hidden.
     */
    override suspend fun invoke(p1: CoroutineScope): Unit = closeReturnBox(bottomState)

    private val bottomState: ModalBottomSheetState = bottomState

}
