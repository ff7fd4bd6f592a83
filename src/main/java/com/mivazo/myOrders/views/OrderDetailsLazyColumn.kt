/*
 * Builds the rows of the order detail list by adding items to a LazyListScope in a fixed order:
 * the lambda1 content from ComposableSingletons, an optional tracking item, the detail box, the
 * order items and the address. Each row after the first wraps one of the item classes in this
 * package with composableLambdaInstance and its own integer key, passing on only the constructor
 * values that class needs. Only the tracking row depends on data read here.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.composableLambdaInstance

import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
internal class OrderDetailsLazyColumn(private val dividerColor: Long, private val myOrderDetail: MyOrderDetail, private val mActivity: DashboardActivity,
                                      private val coroutineScope: CoroutineScope, private val bottomState: ModalBottomSheetState,
                                      private val dirty: Int) : Function1<LazyListScope, Unit> {

    override operator fun invoke(
        lazyColumn: LazyListScope,
    ) {
        lazyColumn.item(
            content = `ComposableSingletons$MyOrderDetailsComponentsKt`.instance.lambda1()
        )

        // Read once each time this builder runs, so an empty or null orderTracking adds four items
        // and one or more entries add five.
        val orderDetails = MyOrderDetailsComponents.instance.getOrderDetails()
        // The tracking section is shown only when there is tracking data
        if (orderDetails != null
                    && !orderDetails
                .orderTracking.isNullOrEmpty()
        ) {
            lazyColumn.item(
                content = composableLambdaInstance(-985535071, true, TrackOrderDividerItem(dividerColor))
            )
        }
        lazyColumn.item(
            content = composableLambdaInstance(-985535346, true, OrderDetailBoxItem(dividerColor, myOrderDetail))
        )
        lazyColumn.item(
            content = composableLambdaInstance(
                -985534497, true,
                OrderDetailItemsItem(dividerColor, mActivity, coroutineScope, bottomState, dirty)
            )
        )

        lazyColumn.item(
            content = composableLambdaInstance(-985534774, true, OrderDetailAddressItem(dividerColor))
        )
    }

}
