/*
 * Supplies the tracking item that OrderDetailsLazyColumn adds behind its orderTracking check: the
 * DividerKt.a call with dividerColor and Dp.f(8f), then OrderTrackingDetails.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

@ExperimentalMaterialApi
internal class TrackOrderDividerItem(private val dividerColor: Long) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            DividerKt.a(
                null,
                dividerColor, Dp.f(8f), 0.0f,
                composer, 384, 9
            )
            // This class passes no order data here, only composer and the constant 8.
            MyOrderDetailsComponents.instance.OrderTrackingDetails(composer, 8)
        } else {
            composer.z()
        }
    }
}
