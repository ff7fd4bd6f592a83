/*
 * Supplies the content of the address item in OrderDetailsLazyColumn: DividerKt.a with
 * dividerColor and Dp.f(8f), then OrderAddressDetails from MyOrderDetailsComponents, unless the
 * changed test and composer.r() send it to composer.z().
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

@ExperimentalMaterialApi
internal class OrderDetailAddressItem(private val dividerColor: Long) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        itemScope: LazyItemScope, composer: Composer, changed: Int,
    ) {
        // The test is ((changed and 0x51) xor 0x10) != 0, so changed = 0 gives 0x10 and draws,
        // while changed = 0x10 gives 0 and leaves the choice to composer.r().
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            DividerKt.a(
                null,
                dividerColor, Dp.f(8f), 0.0f,
                composer, 384, 9
            )
            MyOrderDetailsComponents.instance.OrderAddressDetails(composer, 8)
        } else {
            composer.z()
        }
    }
}
