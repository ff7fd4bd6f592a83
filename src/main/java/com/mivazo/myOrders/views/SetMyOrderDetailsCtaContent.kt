/*
 * Calls MyOrderDetailsComponents.ordersStatusCtasFrom with the coroutine scope and bottom sheet
 * state only when orderDetailApiCalled matches successStatus, ignoring case; any other status adds
 * nothing but its composer.e call before the shared composer.K().
 */
package com.mivazo.myOrders.views

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer

import com.mivazo.coroutines.JioMartCoroutinesUtils

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class SetMyOrderDetailsCtaContent( private val orderDetailApiCalled: String, private val coroutineScope: CoroutineScope,
                                            private val bottomState: ModalBottomSheetState, private val dirty: Int) :
    Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Uses mask 0xb and value 0x2, unlike the 0x51 and 0x10 of the Function3 classes in this
        // package: changed = 0x2 gives 0, so composer.r() decides.
        if (changed and 0xb xor 0x2 != 0 || !composer.r()) {
            if (orderDetailApiCalled.equals(JioMartCoroutinesUtils.instance.successStatus, true)) {
                composer.e(773703766)
                // The final argument is ((dirty shr 6) and 112) or 520, so dirty = 0x1C00 shifts
                // to 112 and 632 is passed.
                MyOrderDetailsComponents.instance.ordersStatusCtasFrom(
                    coroutineScope,
                    bottomState,
                    composer, (dirty shr (2 * 3)) and 112 or 520)
            } else {
                composer.e(773703859)
            }
            composer.K()
        } else {
            composer.z()
        }
    }
}
