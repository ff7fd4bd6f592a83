/*
 * Composable lambda that renders ReturnOrderComponents.invokeFilterTop with the held coroutine
 * scope and bottom sheet state, unless the composer may skip.
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope

internal class FilterTopContent(
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags keep the captured dirty value shifted right by three and masked to 0x70,
            // plus fixed bits 0x208; dirty 0x80 becomes 0x10, giving 0x218.
            ReturnOrderComponents.invokeFilterTop(
                coroutineScope,
                bottomState,
                composer,
                (dirty shr 3 and 0x70) or 0x208
            )
        }
    }
}
