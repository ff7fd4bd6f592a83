/*
 * Draws the orders tab from MyOrdersViewModel state: a null order response shows a loader, a
 * "failure" status shows an error box, and otherwise a filter bar appears with either the order
 * cards or an empty view. The view model passed to renderSetMyOrderDetails is stored in the object
 * on every composition, and getMyOrdersViewModel and the click handlers read it from there, so
 * they need one composition first. Paging is driven from composition: drawing the last row can
 * start the next load, and a footer shows a loader while refreshLiveData is true. Each card looks
 * up its view-details and need-help CTAs in the tab's ordersDataText by key.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.viewModel.MyOrdersViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.Utility

/**
 * The orders tab: a filter bar with the order count, the paged list of orders, and the loader,
 * empty and error views.
 */
object MyOrdersComponents {

    /**
     * Reading this before renderSetMyOrderDetails has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myOrdersViewModel: MyOrdersViewModel

    fun getMyOrdersViewModel(): MyOrdersViewModel = myOrdersViewModel

    @Composable
    fun renderSetMyOrderDetails(
        mActivity: DashboardActivity,
        myOrdersViewModel: MyOrdersViewModel,
        filterCallback: OrdersAndRefundsFilterCallback,
        nestedScrollConnection: NestedScrollConnection
    ) {
        // Replaced on every recomposition, so the object always holds the most recently passed
        // view model.
        this.myOrdersViewModel = myOrdersViewModel
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .background(colorResource(R.color.order_bg_color))
                .wrapContentSize(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val mainOrders = myOrdersViewModel.ordersLiveData.value
            // -1 in either selection means that filter is unset; any other value counts as
            // filtered.
            val filtered = myOrdersViewModel.statusSelection.value != -1 || myOrdersViewModel.timeSelection.value != -1
            // The loader takes priority, so a failure status is only shown once an orders
            // response, even a failed one, is held.
            when {
                mainOrders == null -> CommonComponents.FullScreenLoader()
                myOrdersViewModel.statusLiveData.value == "failure" ->
                    CommonComponents.ErrorBox(mActivity, myOrdersViewModel.ordersDataText, filterCallback,
                        OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB)
                else -> {
                    val orderList = mainOrders.result?.orderList
                    // The filter bar stays while a filter is set, so the filter can be cleared
                    // from an empty result.
                    if (!orderList.isNullOrEmpty() || filtered) {
                        // The last argument counts the active filters: a status filter with no
                        // time filter gives 1, and both filters give 2.
                        CommonComponents.FilterTopBar(
                            myOrdersViewModel.ordersCountLiveData.value,
                            stringResource(R.string.filters),
                            filterCallback,
                            OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB,
                            (if (myOrdersViewModel.statusSelection.value != -1) 1 else 0) +
                                    (if (myOrdersViewModel.timeSelection.value != -1) 1 else 0)
                        )
                    }
                    if (orderList.isNullOrEmpty()) {
                        // Covers both a null and an empty order list; the bean changes its text
                        // and action depending on whether a filter is set.
                        CommonComponents.NoDataFound(mActivity, noOrdersBean(filtered), filterCallback,
                            OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB)
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.inbox_background))
                        ) {
                            // A top gap placed as the first list item, so it scrolls away with the
                            // cards.
                            item { Spacer(modifier = Modifier.height(16.dp)) }
                            itemsIndexed(orderList) { index, order ->
                                // The last row asks for the next page while fewer orders are held
                                // than the server counts; the view model ignores a request while
                                // one is running. Index 0 never does, so a one-order list never pages.
                                if (index != 0 && index == orderList.size - 1 &&
                                    (mainOrders.result?.totalOrderCnt ?: 0) > orderList.size &&
                                    !myOrdersViewModel.emptyStateLiveData.value
                                ) {
                                    // Setting refreshLiveData first makes the footer show its
                                    // loader while the request runs.
                                    myOrdersViewModel.refreshLiveData.value = true
                                    myOrdersViewModel.loadOrders()
                                }
                                OrdersListItem(index, order)
                            }
                            // Added after all order rows, so the loader always sits at the very
                            // end of the list.
                            invokePaginationFooter(this)
                        }
                    }
                }
            }
        }
    }

    private fun invokePaginationFooter(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // The item is always present and only draws the loader while a page is loading.
            if (myOrdersViewModel.refreshLiveData.value) {
                CommonComponents.LazyPaginationLoader()
            }
        }
    }

    /**
     * The empty view; with a filter set it offers to clear it.
     */
    @Composable
    private fun noOrdersBean(filtered: Boolean): CommonBean {
        val bean = CommonBean()
        // The title chosen depends on whether a filter is set.
        bean.title = stringResource(if (filtered) R.string.no_filtered_orders else R.string.no_orders)
        if (filtered) {
            // The "clear_filters" action link is given only when a filter is set; with no filter
            // the bean has no action.
            bean.callActionLink = "clear_filters"
            bean.accessibilityContent = stringResource(R.string.clear_filters)
        }
        return bean
    }

    @Composable
    fun OrdersListItem(index: Int, order: Order) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            elevation = 0.dp,
            backgroundColor = colorResource(R.color.white)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null status or amount prints as empty text, never as "null".
                    Text(
                        text = order.displayStatus ?: "",
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.indian_currency) + " " + (order.orderAmount ?: ""),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
                // Reads as the order_id string, then ": ", the order id, "  |  " and the purchase
                // date, with an empty date when none is sent.
                Text(
                    text = stringResource(R.string.order_id) + ": " + order.orderId + "  |  " + (order.purchasedDate ?: ""),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.order_details_grey),
                    fontSize = 12.sp
                )
                // Each item name is kept to a single line.
                order.itemDetails.forEach { item ->
                    Text(
                        text = item.productname ?: "",
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.black),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                }
                // The refund line appears only when refundText is non-empty.
                if (!order.refundText.isNullOrEmpty()) {
                    Text(
                        text = order.refundText ?: "",
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.blue_bnb_text),
                        fontSize = 12.sp
                    )
                }
                Divider(modifier = Modifier.padding(vertical = 8.dp), color = Color.LightGray, thickness = 1.dp)
                // Both CTAs are looked up in ordersDataText again for every row; they are the same
                // for each card and do not depend on the order.
                val needHelpCta = Utility.findCommonBean(myOrdersViewModel.ordersDataText, "needHelpCta")
                val viewDetailsCta = Utility.findCommonBean(myOrdersViewModel.ordersDataText, "viewDetailsCta")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(
                        onClick = OrdersCtaViewDetailsClick(index, order, viewDetailsCta),
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(4.dp),
                        border = BorderStroke(1.dp, colorResource(R.color.blue_bnb_text))
                    ) {
                        // The view-details button is always drawn, with the view_details string
                        // when the server title is empty and the translated title otherwise.
                        Text(if (AppUtils.isNullOrEmpty(viewDetailsCta?.title)) stringResource(R.string.view_details)
                            else LanguageUtility.translateTextOrEmpty(LocalContext.current, viewDetailsCta?.title, viewDetailsCta?.titleID), color = colorResource(R.color.blue_bnb_text), fontSize = 12.sp)
                    }
                    // The need-help button exists only when the tab data carries that CTA, and it
                    // then shares the row equally.
                    if (needHelpCta != null) {
                        OutlinedButton(
                            onClick = OrdersCtaNeedHelpClick(needHelpCta),
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(4.dp),
                            border = BorderStroke(1.dp, colorResource(R.color.blue_bnb_text))
                        ) {
                            Text(if (needHelpCta.title.isNotEmpty()) needHelpCta.title else stringResource(R.string.need_help_), color = colorResource(R.color.blue_bnb_text), fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }

    fun handleViewDetailsClick(order: Order, viewDetailsCta: CommonBean?) {
        // With no view-details CTA, the tap does nothing.
        if (viewDetailsCta != null) myOrdersViewModel.goToOrderDetailPage(order, viewDetailsCta)
    }

    fun updateNeedHelpCta(needHelpCta: CommonBean?) {
        // With no need-help CTA, nothing happens.
        if (needHelpCta != null) myOrdersViewModel.goToNeedHelpPage(needHelpCta)
    }
}
