/*
 * Supplies the content of the detail box item in OrderDetailsLazyColumn: the same DividerKt.a call
 * as the other item classes, then OrderDetailBox for the MyOrderDetail passed in at construction.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

import com.mivazo.myOrders.fragments.MyOrderDetail

@ExperimentalMaterialApi
internal class OrderDetailBoxItem(private val dividerColor: Long, private val myOrderDetail: MyOrderDetail) : Function3<LazyItemScope, Composer, Int, Unit> {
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
            // myOrderDetail is held from construction, so this item uses whichever MyOrderDetail
            // OrderDetailsLazyColumn was given; the constant 72 goes through as the final
            // argument.
            MyOrderDetailsComponents.instance.OrderDetailBox(
                myOrderDetail, composer,
                72
            )
        } else {
            composer.z()
        }
    }
}
