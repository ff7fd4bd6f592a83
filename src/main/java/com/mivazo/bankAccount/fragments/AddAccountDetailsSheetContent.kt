/*
 * Chooses the sheet body from the view model's attemptsLeft: the fragment's normal content while
 * attempts remain, otherwise the penny-drop validation failed message.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddAccountDetailsSheetContent(
    fragment: AddAccountDetailsFragment,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    val attemptsLeft: Int = fragment.addAccountDetailsViewModel.attemptsLeft.value
    // Zero or a negative count shows the failure message, while 1 still shows the content.
    if (attemptsLeft > 0) {
        fragment.content(coroutineScope, bottomSheetState)
    } else {
        fragment.pennyDropValidationFailedMessage()
    }
}
