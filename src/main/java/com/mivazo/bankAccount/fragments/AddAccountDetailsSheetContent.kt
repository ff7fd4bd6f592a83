package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet body. It shows the form while attempts remain, and the penny-drop failure message once
 * none are left.
 */
class AddAccountDetailsSheetContent(
    private val fragment: AddAccountDetailsFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, composer: Composer, p3: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p3 and 0x51) xor 0x10 != 0 || !composer.skipping) {
            val attemptsLeft: Int = fragment.viewModel.attemptsLeft.value as Int
            // Zero or negative attempts both fall through to the failure message.
            if (attemptsLeft > 0) {
                // Separate group keys keep the two bodies from sharing slot state.
                composer.startReplaceableGroup(-748893365)
                fragment.renderContent(coroutineScope, bottomSheetState, composer, 0x208)
            } else {
                composer.startReplaceableGroup(-748893270)
                fragment.renderPennyDropValidationFailedMessage(composer, 0x8)
            }
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
