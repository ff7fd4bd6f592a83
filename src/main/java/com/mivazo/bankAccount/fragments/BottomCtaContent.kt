package com.mivazo.bankAccount.fragments

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.mivazo.R
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom button slot. It shows Submit while attempts remain, and otherwise an Okay button that
 * closes the how-to-fill sheet.
 */
class BottomCtaContent(
    private val fragment: AddAccountDetailsFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        val function0: Function0<Unit>
        val attemptsLeft: Int
        val accountSubmitLabel: String
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p2 and 0xb) xor 0x2 != 0 || !composer.skipping) {
            attemptsLeft = fragment.viewModel.attemptsLeft.value as Int
            // Zero and negative counts both take the Okay branch.
            if (attemptsLeft > 0) {
                // Each branch opens a group with its own key, so switching buttons replaces the
                // slot content instead of reusing it.
                composer.startReplaceableGroup(-748894230)
                accountSubmitLabel = fragment.getLocalized("submit", "submitID", R.string.button_submit)
                function0 = SubmitAccountDetailsAction(fragment)
            } else {
                composer.startReplaceableGroup(-748893778)
                accountSubmitLabel = stringResource(R.string.button_okay, composer, 0)
                function0 = CloseHowToFillSheetAction(fragment, coroutineScope, bottomSheetState)
            }
            fragment.renderBottomCta(accountSubmitLabel, function0, composer, 0x200, 0)
            // This closes whichever group the branch opened, so both branches must reach it.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
