/*
 * Shows the refund-detail screen of an order, choosing between an error box, a full-screen loader
 * and the loaded details from the RefundsViewModel's detailLoadingState and refundDetail. The
 * loaded details form one LazyColumn: a summary card first, then for each shipment a header line
 * followed by one card per refunded item. Each item card lists its refunds under dividers, and
 * every label/value pair in both card kinds goes through SummaryRow. Amounts are prefixed with the
 * indian_currency string resource and mostly shown with two decimals.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.beans.RefundDetailsResponse
import com.mivazo.myOrders.beans.RefundItemDetails
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.viewModel.RefundsViewModel

/**
 * The refund-detail screen: the order's refund summary and, per shipment, the refunded items with
 * each refund.
 */
object MyRefundDetailComponents {

    /**
     * Entry point for the screen; recomposes whenever the view model's loading state changes, and
     * owner is passed through only to the error box.
     */
    @Composable
    fun setRefundDetailsView(
        mActivity: DashboardActivity,
        refundsViewModel: RefundsViewModel,
        refund: Refund?,
        owner: OrdersAndRefundsFilterCallback
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.order_bg_color))
        ) {
            // Read once so the null check and the RefundDetails call see the same value.
            val detail = refundsViewModel.refundDetail
            when {
                // The error state -1 is checked first, so it wins even when an earlier
                // refundDetail is still held; ErrorBox gets the current filterParams, the callback
                // and the REFUND_DETAIL tag.
                refundsViewModel.detailLoadingState.value == -1 ->
                    CommonComponents.ErrorBox(mActivity, refundsViewModel.filterParams, owner,
                        OrdersAndRefundsFilterCallback.Owner.REFUND_DETAIL)
                // Only state 1 together with a non-null detail counts as loaded; any other state,
                // or state 1 with no detail yet, keeps the loader on screen.
                refundsViewModel.detailLoadingState.value != 1 || detail == null -> CommonComponents.FullScreenLoader()
                else -> RefundDetails(detail)
            }
        }
    }

    /**
     * Lays out the whole loaded response as lazy items: item 0 is the summary card, and each
     * shipment adds one header item plus one item per entry of its itemDetails.
     */
    @Composable
    private fun RefundDetails(response: RefundDetailsResponse) {
        val currency = stringResource(R.string.indian_currency)
        val summary = response.refundDetails
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    elevation = 0.dp,
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        SummaryRow(stringResource(R.string.order_number), summary.orderId)
                        SummaryRow(stringResource(R.string.order_date), summary.orderDate)
                        // " %.2f" always prints two decimals after a space, e.g. an amount of
                        // 1234.5 becomes the currency string plus " 1234.50"; the nullable amounts
                        // below fall back to 0 and so show 0.00 instead of being left out.
                        SummaryRow(stringResource(R.string.order_amt), currency + " %.2f".format(summary.orderAmt))
                        SummaryRow(stringResource(R.string.invoice_amt), currency + " %.2f".format(summary.invoiceAmt ?: 0f))
                        SummaryRow("Returns", currency + " %.2f".format(summary.returns ?: 0f))
                        // The last argument makes only the total-refund value bold.
                        SummaryRow("Total refund", currency + " %.2f".format(summary.totalRefund ?: 0f), true)
                    }
                }
            }
            // A shipment whose itemDetails is empty still gets its header line.
            response.shipments.forEach { shipment ->
                item {
                    // The shipment refund amount is appended as it stands, without the two-decimal
                    // formatting used elsewhere.
                    Text(
                        text = stringResource(R.string.shipment_id) + " " + shipment.shipmentId +
                                "   " + currency + " " + shipment.shipmentRefundAmt,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = colorResource(R.color.order_details_grey),
                        fontSize = 12.sp
                    )
                }
                items(shipment.itemDetails) { item ->
                    RefundItem(item, currency)
                }
            }
        }
    }

    /**
     * One card per refunded product: name and ordered quantity/amount, then one block for each of
     * its refunds.
     */
    @Composable
    private fun RefundItem(item: RefundItemDetails, currency: String) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            elevation = 0.dp,
            backgroundColor = colorResource(R.color.white)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(item.productName, color = colorResource(R.color.black), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Qty " + item.orderedQty + "   " + currency + " %.2f".format(item.orderedAmt),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.order_details_grey),
                    fontSize = 12.sp
                )
                // The divider is drawn before every refund, including the first, so each refund is
                // set off from the quantity line above it.
                item.itemRefunds.forEach { refund ->
                    Divider(modifier = Modifier.padding(vertical = 8.dp), color = Color.LightGray, thickness = 1.dp)
                    SummaryRow(refund.returnType ?: "", currency + " %.2f".format(refund.refundAmount ?: 0f))
                    // Joins whichever of status, date and RRN are present and non-empty, e.g.
                    // status "Processed", no date and rrn "123" give "Processed  |  RRN: 123";
                    // with none of them the Text is still drawn, empty.
                    Text(
                        listOfNotNull(refund.refundStatus, refund.refundDate, refund.rrn?.let { "RRN: $it" })
                            .filter { it.isNotEmpty() }.joinToString("  |  "),
                        color = colorResource(R.color.order_details_grey),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * Two equal-weight halves of the row: the label left in a grey tone, the value right-aligned
     * in black.
     */
    @Composable
    private fun SummaryRow(label: String, value: String, bold: Boolean = false) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, modifier = Modifier.weight(1f), color = colorResource(R.color.black_color_txt_80), fontSize = 14.sp)
            Text(
                value,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.End
            )
        }
    }
}
