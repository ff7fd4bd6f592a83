package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Label slot that draws only while showLabel is true. The hidden branch still opens and closes an
 * empty group.
 */
class HintLabelContent(
    private val showLabel: MutableState<Boolean>,
    private val fragment: AddAccountDetailsFragment,
    private val label: String,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p2 and 0xb) xor 0x2 != 0 || !composer.skipping) {
            if (showLabel.value) {
                composer.startReplaceableGroup(1454290164)
                // Keeps the 0xe bits of dirty and adds 0x40. For example, dirty 0x7 gives 0x46.
                fragment.renderLabel(label, composer, dirty and 0xe or 0x40)
            } else {
                composer.startReplaceableGroup(1454290188)
            }
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
