/*
 * Hides the given sheet, suspending until the hide animation ends.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.material.ModalBottomSheetState

suspend fun closeHowToFillAccountDetailsBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}
