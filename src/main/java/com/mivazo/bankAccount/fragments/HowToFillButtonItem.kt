package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * List item for the how-to-fill button. dirty holds change flags handed down from the enclosing
 * call.
 */
class HowToFillButtonItem(
    private val fragment: AddAccountDetailsFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val dirty: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p3 and 0x51) xor 0x10 != 0 || !composer.skipping) {
            // Only the 0x70 bits of dirty are forwarded, merged with 0x208. For example, dirty
            // 0x3F gives 0x238.
            fragment.renderHowToFillButton(coroutineScope, bottomSheetState, composer, 0x208 or (dirty and 0x70))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
