/*
 * Models the tabs of the orders and refunds screen as a closed set of types, each carrying a title
 * and the composable that draws its page. Each subclass passes its constructor arguments into a
 * content lambda handed to the base class. When the tab is drawn, that lambda delegates to
 * MyOrdersComponents or MyRefundsComponents. Only MyOrders and MyRefunds extend it.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.interfaces.RefundsCallback
import com.mivazo.myOrders.viewModel.MyOrdersViewModel
import com.mivazo.myOrders.viewModel.RefundsViewModel

sealed class TabItem(
    val title: String,
    val content: @Composable () -> Unit
) {
    /**
     * constructor for my orders screen
     */
    class MyOrders(
        private val mActivity: DashboardActivity,
        private var myOrdersViewModel: MyOrdersViewModel,
        private var filterCallback: OrdersAndRefundsFilterCallback,
        private var orderTitle: String,
        private val nestedScrollConnection: NestedScrollConnection
    ) : TabItem(orderTitle,{
        /**
         * The lambda captures this tab's activity, view model, callback and scroll connection, and
         * runs each time the tab's content is composed.
         */
        MyOrdersComponents.renderSetMyOrderDetails(mActivity,myOrdersViewModel,
            filterCallback,nestedScrollConnection)
    })

    /**
     * constructor for my refunds screen
     */
    class MyRefunds(
        private val mActivity: DashboardActivity,
        private val mRefundsViewModel: RefundsViewModel,
        private val clickInterface: RefundsCallback,
        private val filterCallback: OrdersAndRefundsFilterCallback,
        refundTitle: String,
        private val nestedScrollConnection: NestedScrollConnection
    ) : TabItem(refundTitle,{
        // Refunds also pass a click callback that the orders tab does not take. The title is a
        // plain constructor parameter, used only for the base class.
        MyRefundsComponents.SetMyRefundDetails(mActivity,mRefundsViewModel,clickInterface,
            filterCallback,nestedScrollConnection)
    })
}
