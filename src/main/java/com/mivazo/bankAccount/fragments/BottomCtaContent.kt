/*
 * Picks the bottom button's label and click action from attemptsLeft, then hands both to the
 * fragment's bottomCta.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivazo.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomCtaContent(
    fragment: AddAccountDetailsFragment,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    // Each branch below assigns both vals exactly once.
    val function0: () -> Unit
    val accountSubmitLabel: String
    val attemptsLeft: Int = fragment.addAccountDetailsViewModel.attemptsLeft.value
    // With attempts left the button submits; at zero or below it reads okay, taken straight from
    // the string resource, and closes the how-to-fill sheet instead.
    if (attemptsLeft > 0) {
        accountSubmitLabel = fragment.getLocalizedString("submit", "submitID", R.string.button_submit)
        function0 = SubmitAccountDetailsAction(fragment)
    } else {
        accountSubmitLabel = stringResource(R.string.button_okay)
        function0 = CloseHowToFillSheetAction(fragment, coroutineScope, bottomSheetState)
    }
    fragment.bottomCta(accountSubmitLabel, function0)
}
