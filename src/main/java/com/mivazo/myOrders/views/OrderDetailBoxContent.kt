/*
 * Renders the body of an order-detail box as a vertical list of label and value rows. The order
 * comes from MyOrderDetailsComponents.orderDetails, and the label texts come from the view model
 * held there. Each row appears only when its value is present. Labels go through translatedLabel,
 * which prefers text from ordersDataText and otherwise falls back to a string resource. DetailItem
 * draws a single row with an optional divider, and a refund row and an invoice button are added at
 * the end, with their clicks going to onRefundIconClick and onInvoiceData.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.TextView

/**
 * Builds every row from the data in MyOrderDetailsComponents rather than from detail; detail is
 * only handed on to the refund click handler. Rows appear top to bottom in the fixed order written
 * here: name, order number, date, product total, delivery fee, order amount, invoice number,
 * invoice amount, shipment, payment and refund, followed by the invoice button.
 */
@Composable
internal fun OrderDetailBoxContent(detail: MyOrderDetail) {
    val vm = MyOrderDetailsComponents.myOrderDetailViewModel
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Reads the display name from OverlayPrefs under "display_name_full" with an empty
        // default, so a missing preference simply skips the name row.
        val name = OverlayPrefs.getString(LocalContext.current, "display_name_full", "")
        if (!AppUtils.isNullOrEmpty(name)) {
            DetailItem(
                lable = translatedLabel(vm, "name", "nameID", R.string.name),
                value = name,
            )
        }

        val orderDetailData = MyOrderDetailsComponents.orderDetails
        // This currency prefix is resolved once and concatenated in front of every amount row, so
        // a totalAmount of 250 shows as the prefix immediately followed by "250".
        val text = stringResource(R.string.indian_currency)

        // Each field gets its own null check on orderDetailData, so a null order skips all of
        // these rows at once.
        if (orderDetailData != null) {
            val orderNo = orderDetailData.orderId!!
            if (!AppUtils.isNullOrEmpty(orderNo)) {
                DetailItem(
                    lable = translatedLabel(vm, "orderNumber", "orderNumberID", R.string.order_number),
                    value = orderNo,
                )
            }
        }
        if (orderDetailData != null) {
            val orderDate = orderDetailData.orderTime!!
            if (!AppUtils.isNullOrEmpty(orderDate)) {
                DetailItem(
                    lable = translatedLabel(vm, "orderDate", "orderDateID", R.string.order_date),
                    value = orderDate,
                )
            }
        }

        if (orderDetailData != null) {
            val amount = orderDetailData.totalAmount!!
            // Prepending "" turns the amount into text whatever its type, which lets the same
            // string emptiness check from AppUtils be used here.
            if (!AppUtils.isNullOrEmpty("" + amount)) {
                DetailItem(
                    lable = translatedLabel(vm, "prodTotal", "prodTotalID", R.string.prod_total),
                    value = text + amount,
                )
            }
        }

        // Only the first entry of deliveryCharge is used. A null order, a null list or an empty
        // list all give 0, so the fee row is hidden, while a charge of 40 shows the prefix
        // followed by 40.
        val delCharge = orderDetailData?.deliveryCharge?.getOrNull(0)
        val charges = delCharge?.delivery_charge ?: 0
        if (charges > 0) {
            DetailItem(
                lable = translatedLabel(vm, "deliveryFee", "deliveryFeeID", R.string.delivery_fee),
                value = text + delCharge?.delivery_charge,
            )
        }

        if (orderDetailData != null) {
            val orderAmt = orderDetailData.orderAmt!!
            if (!AppUtils.isNullOrEmpty("" + orderAmt)) {
                // A null item list counts as 0 items. With orderAmt 500 and 3 items the value
                // reads as the prefix plus "500 (3 Items)", and with 1 or 0 items the suffix
                // becomes " Item)".
                val itemsSize = orderDetailData.itemDetails?.size ?: 0
                DetailItem(
                    lable = translatedLabel(vm, "orderAmt", "orderAmtID", R.string.order_amt),
                    value = text + orderAmt + " ($itemsSize" + if (itemsSize > 1) " Items)" else " Item)" + "",
                )
            }
        }

        if (orderDetailData != null) {
            val invoiceNo = orderDetailData.invoiceNo!!
            if (!AppUtils.isNullOrEmpty("" + invoiceNo)) {
                DetailItem(
                    lable = translatedLabel(vm, "invoiceNo", "invoiceNoID", R.string.invoice_no),
                    value = invoiceNo,
                )
            }
        }

        // The invoice amount needs both a non-empty amount and a non-null, non-blank status before
        // any status test runs.
        if (orderDetailData != null) {
            val invoiceAmt = orderDetailData.invoiceAmt!!
            val orderStat = orderDetailData.orderStatus
            if (!AppUtils.isNullOrEmpty("" + invoiceAmt) && orderStat != null && orderStat != "") {
                // Case-insensitive comparison, so "declined" and "Payment Confirmation Pending"
                // also hide the invoice amount row.
                if (!orderStat.equals(
                        "Declined",
                        ignoreCase = true
                    ) &&
                    !orderStat.equals(
                        "PAYMENT CONFIRMATION PENDING",
                        ignoreCase = true
                    )
                ) {
                    DetailItem(
                        lable = translatedLabel(vm, "invoiceAmt", "invoiceAmtID", R.string.invoice_amt),
                        value = text + invoiceAmt,
                    )
                }
            }
        }
        if (orderDetailData != null) {
            val shipmentId = orderDetailData.ShipmentId!!
            if (!AppUtils.isNullOrEmpty("" + shipmentId)) {
                DetailItem(
                    lable = translatedLabel(vm, "shipmentId", "shipmentIdID", R.string.shipment_id),
                    value = shipmentId,
                )
            }
        }

        if (orderDetailData != null) {
            val paymentMethod = orderDetailData.paymentMethod!!
            if (!AppUtils.isNullOrEmpty("" + paymentMethod)) {
                // The payment row omits its own divider, and one is drawn just below only when a
                // refund row will follow.
                DetailItem(
                    lable = translatedLabel(vm, "paymentStatus", "paymentStatusID", R.string.payment_status),
                    value = paymentMethod,
                    divider = false,
                )

                val refundAmt = orderDetailData.refundAmt ?: 0f
                if (refundAmt > 0f) {
                  ComposeViewHelpers.CustomDivider(0.dp, 0.dp)
                }
            }
        }

        // Recomputed here because the earlier refundAmt is scoped inside the payment block. A null
        // order or a null refundAmt becomes 0f, and only a strictly positive amount shows the
        // refund row.
        val refundAmt = orderDetailData?.refundAmt ?: 0f
        if (refundAmt > 0f) {
            val toastMap = vm.ordersDataText
            val key = "refundsDue"
            val keyID = "refundsDueID"
            // Same lookup rule as translatedLabel: the key must be present and non-empty and the
            // ID key must be present. The difference is that the translation uses
            // MyOrderDetailsComponents.mActivity instead of LocalContext.
            val title =
                if (toastMap?.containsKey(key) == true && !AppUtils.isNullOrEmpty(toastMap[key]) && toastMap.containsKey(
                        keyID
                    )
                ) {
                    LanguageUtility.translateTextOrEmpty(
                        MyOrderDetailsComponents.mActivity,
                        toastMap?.get(key),
                        toastMap!![keyID] ?: ""
                    )
                } else {
                    stringResource(R.string.refunds_due)
                }

            // Weights 0.6, 0.8 and 0.2 add up to 1.6, which gives the title, the amount and the
            // arrow 37.5%, 50% and 12.5% of the row width.
            Row(modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth()) {
                TextView.mediumText(
                    title,
                    Modifier.fillMaxWidth().weight(0.6f),
                    colorResource(R.color.black_color_txt_80),
                    14.sp,
                    textAlign = TextAlign.Left,
                )
                TextView.mediumText(
                    text + refundAmt,
                    Modifier.fillMaxWidth().weight(0.8f),
                    colorResource(R.color.blue_bnb_text),
                    12.sp,
                    textAlign = TextAlign.Left,
                )

                // Arrangement.End pushes the arrow button to the right edge of its 12.5% slot.
                Row(
                    modifier = Modifier.fillMaxWidth(1f).weight(0.2f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // A 17dp touch target around a 14dp icon. The click passes the box's detail to
                    // the refund handler.
                    IconButton(
                        onClick = {
                            onRefundIconClick.invoke(detail)
                        },
                        modifier = Modifier.size(17.dp),
                    ) {
                        Icon(
                            modifier = Modifier.size(14.dp),
                            painter = painterResource(id = R.drawable.ic_arrow),
                            contentDescription = "",
                        )
                    }
                }
            }
        }

        // The invoice button is shown only when invData passes the AppUtils emptiness check. Its
        // click invokes onInvoiceData with no arguments.
        if (orderDetailData != null && !AppUtils.isNullOrEmpty(orderDetailData.invData)) {
            Row(
                modifier = Modifier.padding(vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Button(
                    onClick = {
                        onInvoiceData.invoke()
                    },
                    modifier = Modifier.height(32.dp),
                    border = BorderStroke(
                        1.dp,
                        colorResource(id = R.color.blue_bnb_text),
                    ),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    // The icon is tinted with the same blue as the border and the text, so the
                    // button reads as a single outlined unit.
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.dash_gct_certificate),
                        tint = colorResource(id = R.color.blue_bnb_text),
                        contentDescription = "",
                    )
                    Spacer(Modifier.width(6.dp))
                    TextView.mediumText(
                        text = stringResource(R.string.invoice),
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.blue_bnb_text),
                    )
                }
            }
        }
    }
}

/**
 *
 * detail item view
 * */
@Composable
private fun DetailItem(lable: String, value: String, divider: Boolean = true) {
    // Label weight 0.6 against value weight 1 gives the label 37.5% and the value 62.5% of the
    // row.
    Row(modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth()) {
        TextView.mediumText(
            lable,
            Modifier.fillMaxWidth().weight(0.6f),
            colorResource(R.color.black_color_txt_80),
            14.sp,
            textAlign = TextAlign.Left,
        )
        TextView.mediumText(
            value,
            Modifier.weight(1f),
            colorResource(R.color.black),
            12.sp,
            textAlign = TextAlign.Left,
        )
    }
    // The divider is on by default, and callers pass false when a following element decides
    // whether a separator belongs there.
    if (divider) {
        ComposeViewHelpers.CustomDivider(0.dp, 0.dp)
    }
}

/**
 * Resolves a row label from ordersDataText. It translates the text stored under key, using the
 * value under idKey, only when key holds non-empty text and idKey exists. For example, with "name"
 * present but "nameID" missing, it falls back to R.string.name. It must run inside composition
 * because it reads LocalContext and stringResource.
 */
@Composable
internal fun translatedLabel(
  vm: MyOrderDetailViewModel,
  key: String,
  idKey: String,
  fallbackResId: Int,
): String {
  val toastMap = vm.ordersDataText
  val defaultText =
      if (toastMap?.containsKey(key) == true &&
              !AppUtils.isNullOrEmpty(toastMap[key]) &&
              toastMap.containsKey(idKey)
      ) {
        LanguageUtility.translateTextOrEmpty(
            LocalContext.current,
            toastMap[key],
            toastMap[idKey] ?: "",
        )
      } else {
        // Also used when ordersDataText itself is null, because the safe call makes the first
        // condition false.
        stringResource(fallbackResId)
      }
  return defaultText
}
