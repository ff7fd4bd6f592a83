/*
 * A composable lambda that renders the filter top section through
 * CancelOrderComponents.renderFilterTop, passing along the captured coroutine scope and bottom
 * sheet state.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

class SetCancelOrderDetailsContent1(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips rendering when the changed flags pass this check and the composer reports that it
        // is skipping.
        if ((p2 and 11 xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The flags passed on combine bits taken from the captured dirty value with fixed
            // bits.
            CancelOrderComponents.renderFilterTop(
                coroutineScope,
                bottomState,
                p1,
                dirty shr 3 and 112 or 520
            )
        }
    }
}
