/*
 * Supplies the content of the order items item in OrderDetailsLazyColumn: the DividerKt.a call,
 * then OrderItemsDescription with the activity, coroutine scope and bottom sheet state this class
 * was built with. The dirty value from the enclosing screen is reshaped into that call's final
 * integer.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

import com.mivazo.dashboard.activities.DashboardActivity

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class OrderDetailItemsItem(private val dividerColor: Long, private val mActivity: DashboardActivity, private val coroutineScope: CoroutineScope,
                                    private val bottomState: ModalBottomSheetState, private val dirty: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            DividerKt.a(
                null,
                dividerColor,
                Dp.f(8f),
                0.0f,
                composer,
                384, 9
            )
            // The final argument is ((dirty shr 3) and 0x380) or 0x1048, so dirty = 0x1C00 gives
            // 0x380 and 0x13C8 is passed; any dirty bits outside 0x1C00 are dropped.
            MyOrderDetailsComponents.instance.OrderItemsDescription(mActivity, coroutineScope, bottomState, composer,
                (dirty shr 3 and 0x380) or 0x1048)

        } else {
            composer.z()
        }
    }
}
