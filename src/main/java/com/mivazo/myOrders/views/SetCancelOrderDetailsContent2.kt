/*
 * A composable lambda that renders the reason buttons through renderReasonCTAs, using the captured
 * scope and sheet state. It passes SubmitCancellationAction, which calls submitCancelOrder, as the
 * action.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

class SetCancelOrderDetailsContent2(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips rendering when the changed flags pass this check and the composer is skipping.
        if ((p2 and 11 xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Flags are built from shifted and masked bits of the captured dirty value combined
            // with fixed bits.
            CancelOrderComponents.renderReasonCTAs(
                coroutineScope,
                bottomState,
                SubmitCancellationAction,
                p1,
                dirty shr 3 and 112 or 4104
            )
        }
    }
}
