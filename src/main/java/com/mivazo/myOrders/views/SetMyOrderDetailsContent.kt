/*
 * Builds a Scaffold for the order detail screen whose bar slot holds SetMyOrderDetailsTopBar and
 * whose body holds SetMyOrderDetailsBodyContent, each wrapped in a keyed composableLambda.
 * Constructor values pass straight through. The API-called string, coroutine scope, sheet state
 * and dirty flags reach both parts. The filter callback, divider colour, fragment and activity go
 * only to the body.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.l
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import kotlinx.coroutines.CoroutineScope

class SetMyOrderDetailsContent(
    private val orderDetailApiCalled: String,
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val dirty: Int,
    private val filterCallback: OrdersAndRefundsFilterCallback,
    private val dividerColor: Long,
    private val myOrderDetail: MyOrderDetail,
    private val mActivity: DashboardActivity,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The Scaffold is rebuilt unless the masked changed flags show no change while the
        // composer is skipping; otherwise skipToGroupEnd keeps the previous layout.
        if (changed and 0xB != 2 || !composer.skipping) {
            Scaffold(
                modifier = Modifier.l(),
                bottomBar = composableLambda(
                    composer,
                    -819891903,
                    true,
                    SetMyOrderDetailsTopBar(
                        orderDetailApiCalled = orderDetailApiCalled,
                        coroutineScope = coroutineScope,
                        bottomState = bottomState,
                        dirty = dirty,
                    )
                ),
                content = composableLambda(
                    composer,
                    -819888581,
                    true,
                    SetMyOrderDetailsBodyContent(
                        orderDetailApiCalled = orderDetailApiCalled,
                        filterCallback = filterCallback,
                        dirty = dirty,
                        dividerColor = dividerColor,
                        myOrderDetail = myOrderDetail,
                        activity = mActivity,
                        coroutineScope = coroutineScope,
                        bottomState = bottomState
                    )
                ),
                composer,
                2100230,
                12582912
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
