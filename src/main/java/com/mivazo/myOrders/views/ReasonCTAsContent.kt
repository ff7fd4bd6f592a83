/*
 * Composable lambda that renders ReturnOrderComponents.invokeReasonCTAs, passing
 * ResetReturnBoxAction as the reset callback along with the held scope and sheet state.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope

internal class ReasonCTAsContent(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags keep the captured dirty value shifted right by three and masked to 0x70,
            // plus fixed bits 0x1008; dirty 0 gives 0x1008.
            ReturnOrderComponents.invokeReasonCTAs(
                coroutineScope = coroutineScope,
                bottomState = bottomState,
                resetReturnBox = ResetReturnBoxAction,
                composer = composer,
                dirty = (dirty shr 3 and 0x70) or 0x1008,
            )
        }
    }
}
