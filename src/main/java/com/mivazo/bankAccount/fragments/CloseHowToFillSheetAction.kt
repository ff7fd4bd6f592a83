/*
 * Holds the coroutine scope and sheet state so that closing the how-to-fill bottom sheet can run
 * later as a no-argument callback.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CloseHowToFillSheetAction(
    private val fragment: AddAccountDetailsFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        fragment.closeHowToFillAccountDetailsBottomSheet(coroutineScope, bottomSheetState)
    }
}
