/*
 * Renders the refunds tab in Compose. The screen picks a full-screen loader, an error box, an
 * empty state or a lazily built list of refund cards from the view model's loading state, with a
 * filter bar above the list. SetMyRefundDetails stores the view model and its filterParams label
 * map in this object's fields, and the other composables read those fields, so it has to run
 * before them. Refund clicks, filter actions and paging go back through the two callback
 * interfaces passed in. Composing the last row of the list asks for the next page.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.interfaces.RefundsCallback
import com.mivazo.myOrders.viewModel.RefundsViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.Utility
import com.mivazo.utilities.compose.custom.TextView

/**
 * Because this is a singleton, its two fields are shared by every caller and hold whatever view
 * model was bound most recently.
 */
object MyRefundsComponents {
    /**
     * Reading this before bindViewModel has run throws UninitializedPropertyAccessException, so
     * MyRefundsFilter depends on SetMyRefundDetails having bound it.
     */
    private lateinit var mRefundsViewModel: RefundsViewModel
    /**
     * Label lookups pair a key with the same key plus "ID" (such as "rrn" and "rrnID"), and both
     * go to formatRefundMessage. It starts empty, so unbound lookups find nothing and fall back to
     * defaults.
     */
    private var labels: HashMap<String, String> = HashMap()

    /**
     * Runs on every recomposition of SetMyRefundDetails, so the fields always follow the latest
     * view model passed in.
     */
    private fun bindViewModel(viewModel: RefundsViewModel){
        mRefundsViewModel = viewModel
        labels = viewModel.filterParams
    }

    @Composable
    fun SetMyRefundDetails(
        mActivity: DashboardActivity,
        mRefundsViewModel: RefundsViewModel,
        refundClickInterface: RefundsCallback,
        filterCallback: OrdersAndRefundsFilterCallback,
        nestedScrollConnection: NestedScrollConnection
    ){
        // Binding must come before any child composable below reads mRefundsViewModel or labels.
        bindViewModel(mRefundsViewModel)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .background(colorResource(R.color.order_bg_color))
                .wrapContentSize(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Codes handled: -2 shows the loader, -1 shows the error box, and 0 shows the loader
            // only while no header exists yet. Any other value, or 0 once a header exists, shows
            // the list.
            val loadingState = mRefundsViewModel.loadingState.value
            when {
                // Example: the first fetch has state 0 and a null header, so the loader fills the
                // screen. A later page fetch, also at state 0, keeps the existing list on screen
                // instead.
                loadingState == -2 || (loadingState == 0 && mRefundsViewModel.headerResponse == null) -> {
                    CommonComponents.FullScreenLoader()
                }
                loadingState == -1 -> {
                    CommonComponents.ErrorBox(mActivity, labels, filterCallback, OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB)
                }
                else -> {
                    // Plain let rather than ?.let, so this block also runs when headerResponse is
                    // null, and refundList can then be null. The filter bar is hidden only when
                    // the list is empty and timeFilter is -1. When a time filter has emptied the
                    // list, the bar stays so the filter can still be changed.
                    mRefundsViewModel.headerResponse?.refundList.let { refundList ->
                        if (refundList.isNullOrEmpty() && mRefundsViewModel.timeFilter == -1) {

                        }else{
                            MyRefundsFilter(refundClickInterface, filterCallback)
                        }
                        if (refundList.isNullOrEmpty()) {
                            // The flag picks the "noFilteredRefundsFound" label instead of
                            // "noRefundsFound" when a time filter is active.
                            NoRefundsFound(mActivity, mRefundsViewModel.timeFilter != -1, filterCallback)
                        } else {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.inbox_background))
                            ) {
                                // Leading 16dp gap before the first card.
                                item {
                                    Spacer(modifier = Modifier.height(16.dp))
                                }

                                // Paging trigger: composing the row at lastIndex calls
                                // onNextItemLoad. With 10 refunds, index 9 fires it. Recomposing
                                // that row can call it again, so the callback has to tolerate
                                // repeated calls.
                                itemsIndexed(refundList) { index, refundItem ->
                                    if (index == refundList.lastIndex) {
                                        refundClickInterface.onNextItemLoad()
                                    }
                                    RefundsListItem(refundItem, refundClickInterface)
                                    Divider(
                                        color = Color.White,
                                        thickness = 8.dp
                                    )
                                }
                                // A trailing 16dp spacer is added only while the state is 0, which
                                // is while a further page is loading beneath the existing rows.
                                if (mRefundsViewModel.loadingState.value == 0) {
                                    item {
                                        Spacer(modifier = Modifier.height(16.dp))
                                    }
                                }
                            }


                        }
                    }
                }
            }


        }
    }

    @Composable
    fun MyRefundsFilter(refundClickInterface: RefundsCallback,filterCallback: OrdersAndRefundsFilterCallback){
        // A null or empty result falls back to the literal "Filters" on the right side of the bar.
        val rightFilterText = refundClickInterface.formatRefundMessage(labels["filters"],labels["filtersID"])
        // The last argument is 1 when a time filter is set and 0 otherwise.
        CommonComponents.FilterTopBar(mRefundsViewModel.refundCountText.value,if (AppUtils.isNullOrEmpty(rightFilterText)) "Filters" else rightFilterText!!,filterCallback,OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB,if (mRefundsViewModel.timeFilter != -1) 1 else 0)
    }

    @Composable
    fun NoRefundsFound(mActivity: DashboardActivity,isTimeFilterSelected:Boolean,ordersAndRefundsFilterCallback: OrdersAndRefundsFilterCallback) {
        // getFromMap's result is compared with false. Any other value is converted with
        // toCommonBean, and false sends null to NoDataFound.
        val noRefundsData = Utility.getFromMap(labels, if (isTimeFilterSelected) "noFilteredRefundsFound" else "noRefundsFound")
        CommonComponents.NoDataFound(
            mActivity, if (noRefundsData != false) Utility.toCommonBean(noRefundsData)
            else null,ordersAndRefundsFilterCallback,OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB
        )
    }

    @Composable
    fun RefundsHelpTextBar(){
        val helpBarData = Utility.getFromMap(labels, "refundsHelpBar")
        // A false lookup result means no help bar is drawn at all.
        if (helpBarData != false) {
            Utility.toCommonBean(helpBarData)?.let {
                // Each color is parsed only if the string contains "#", otherwise a color resource
                // is used. parseColor throws IllegalArgumentException on a malformed string such
                // as "#zz". bGColor is checked null-safely, while iconTextColor is read directly.
                CommonComponents.HelpBar(
                    it.title,
                    if (it.bGColor?.contains("#") == true)
                        Color(
                            android.graphics.Color.parseColor(
                                it.bGColor
                            )
                        ) else colorResource(R.color.refunds_help_bg_color),
                    if (it.iconTextColor.contains("#"))
                        Color(
                            android.graphics.Color.parseColor(
                                it.iconTextColor
                            )
                        ) else colorResource(R.color.refunds_help_text_color),
                )
                // Thin white divider under the help bar.
                Divider(
                    color = Color.White,
                    thickness = 1.dp
                )
            }
        }

    }

    @Composable
    fun RefundsListItem(item: Refund,refundClickInterface: RefundsCallback){
        // Both labels are formatted again for every card that is composed.
        val orderIdText = refundClickInterface.formatRefundMessage(labels["orderId"],labels["orderIdID"])
        val rrnText = refundClickInterface.formatRefundMessage(labels["rrn"],labels["rrnID"])
        // Fixed 92dp height. The optional RRN row adds content inside the same height rather than
        // making the card taller.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(92.dp)
                .border(1.dp, colorResource(R.color.white), shape = RectangleShape),
            elevation = 0.dp,
            backgroundColor = colorResource(R.color.white)
        ) {
            // Only this top row is clickable, and a click passes the whole Refund to
            // onRefundReceived. The interaction source is remembered per card so it survives
            // recomposition, and the ripple is unbounded.
            Row(modifier = Modifier.fillMaxWidth().clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = false)) {
                refundClickInterface.onRefundReceived(item)
            }.padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 5.dp), verticalAlignment = Alignment.Top) {
                // Falls back to the hard-coded "Order ID:" prefix when the formatted label is
                // empty.
                TextView.boldText(
                    if (!AppUtils.isNullOrEmpty(orderIdText)) "$orderIdText ${item.orderId}" else "Order ID: ${item.orderId}",
                    fontSize = 14.sp)
                // The amount is shown with two decimals after the currency string and a space. For
                // example, 150.5 becomes "150.50".
                TextView.boldText(
                    stringResource(R.string.indian_currency) + " %.2f".format(item.refundAmount),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp, textAlign = TextAlign.End)
            }

            // The RRN line is drawn only for refunds whose rrn is non-empty. It uses the "RRN:"
            // prefix when no label is available.
            if(!AppUtils.isNullOrEmpty(item.rrn)) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextView.mediumText(if (!AppUtils.isNullOrEmpty(rrnText)) "$rrnText ${item.rrn}" else "RRN: ${item.rrn}", color = colorResource(
                            R.color.order_details_grey
                        ), fontSize = 12.sp)
                }
            }
            // Weights of 4 and 1 give the status text four fifths of the row width and the arrow
            // one fifth.
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 5.dp, bottom = 16.dp), verticalAlignment = Alignment.Bottom) {
                Column(modifier = Modifier.weight(4f)) {
                    TextView.mediumText(item.refundStatus,color = colorResource(
                            R.color.order_details_grey
                        ), fontSize = 12.sp)
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // Decorative arrow tinted with the primary color. It has no content
                    // description, so accessibility services skip it.
                    Image(painter = painterResource(id = R.drawable.bg_next), contentDescription = null, contentScale = ContentScale.Crop, colorFilter = ColorFilter.tint(colorResource(R.color.primary)), modifier = Modifier
                        .size(24.dp)
                        .padding(start = 7.dp, bottom = 3.dp, top = 3.dp, end = 7.dp))
                }

            }

        }
    }

}
