/*
 * Holds fixed composable lambdas that fill content slots on the exchange-order screen: two wrap
 * the submit-exchange entry inside the reason CTA block, four fill RowScope button bodies, and one
 * renders placeholder text. Label text comes from the view model's ordersDataText map when a
 * non-empty value and its ID key are present, and is resolved through MultiLanguageUtility;
 * otherwise a string resource is used. The lambdas read
 * ExchangeOrderComponents.myOrderDetailViewModel while composing, so that model must be available
 * before any of them is composed.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

object ComposableSingletonsExchangeOrderComponentsKt {

    /**
     * Passes the ExchangeOrderComponents object to reasonCTAsEntry and gives it a trailing lambda
     * that composes submitExchangeEntry as the inner content.
     */
    val exchangeCtasContent: @Composable () -> Unit = {
        ExchangeOrderComponents.reasonCTAsEntry(exchangeOrderComponents = ExchangeOrderComponents) {
            ExchangeOrderComponents.submitExchangeEntry()
        }
    }


    /**
     * Has the same body as exchangeCtasContent, so either one renders identical UI.
     */
    val reasonCtasContent: @Composable () -> Unit = {
        ExchangeOrderComponents.reasonCTAsEntry(exchangeOrderComponents = ExchangeOrderComponents) {
            ExchangeOrderComponents.submitExchangeEntry()
        }
    }


    /**
     * A 24dp spinner with a 2dp stroke in the blue text colour, used as a button body while work
     * is in progress.
     */
    val progressButtonContent: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            Modifier.size(24.dp),
            colorResource(id = R.color.blue_bnb_text), 2.dp
        )
    }


    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        // here we're showing UI for Cancel Button UI
        TextView.mediumText(stringResource(R.string.cancel),
            fontSize = 16.sp,
            color = colorResource(id = R.color.blue_bnb_text),
            textAlign = TextAlign.Companion.a()
        )
    }


    val selectButtonContent: @Composable RowScope.() -> Unit = {
        // here we're showing UI for Select Button UI
        TextView.mediumText(stringResource(R.string.select_text), fontSize = 16.sp,
            color = colorResource(id = R.color.white))
    }

    /**
     * Three cases pick the text: if the map is null or the writeSomething value is empty, the
     * resource is used; if the value is present with writeSomethingID, the localized title is
     * used; if the ID key is absent, the resource is used again.
     */
    val writeSomethingText: @Composable () -> Unit = {
        val textValue: String =
            if (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText != null && ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!.containsKey("writeSomething") && !ViewUtils.isEmptyString(
                    (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["writeSomething"]).toString()
                )
            ) {
                // If writeSomethingID is present but maps to null, the cast and elvis operator
                // pass "" as the ID rather than failing.
                if (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!.containsKey("writeSomethingID")) {
                    MultiLanguageUtility.getCommonTitle(
                        LocalContext.current,
                        ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["writeSomething"] as String?,
                        ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["writeSomethingID"] as String? ?: ""
                    )
                } else
                    stringResource(id = R.string.write_something)

            } else stringResource(id = R.string.write_something)

        Text(
            text = textValue
        )
    }


    val confirmExchangeButtonContent: @Composable RowScope.() -> Unit = {
        if (ExchangeOrderComponents.myOrderDetailViewModel.isCancelOptionNow) {
            // While isCancelOptionNow is true, the button shows only this spinner and hides its
            // label, so it recomposes back to the label when the flag changes.
            CircularProgressIndicator(
                Modifier.size(24.dp),
                Color.Companion.g(), 2.dp
            )
        } else {
            // Uses the same selection as writeSomethingText, with the confExchangeOrder and
            // confExchangeOrderID keys and conf_exchange_item as the fallback resource.
            val textValue: String =
                if (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText != null && ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!.containsKey("confExchangeOrder") && !ViewUtils.isEmptyString(
                        (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["confExchangeOrder"]).toString()
                    )
                ) {
                    if (ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!.containsKey("confExchangeOrderID")) {
                        MultiLanguageUtility.getCommonTitle(
                            LocalContext.current,
                            ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["confExchangeOrder"] as String?,
                            ExchangeOrderComponents.myOrderDetailViewModel.ordersDataText!!["confExchangeOrderID"] as String? ?: ""
                        )
                    } else
                        stringResource(R.string.conf_exchange_item)

                } else stringResource(R.string.conf_exchange_item)
            // White 16sp medium text, matching the select button's label style.
            TextView.mediumText(
                textValue, fontSize = 16.sp, color = colorResource(id = R.color.white)
            )
        }
    }

}
