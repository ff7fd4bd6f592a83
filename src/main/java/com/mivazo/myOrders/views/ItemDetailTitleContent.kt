/*
 * Builds the status title for one order item and draws it inside a row. The first set flag,
 * checked in the order returnExchangeFlag, exchangeStatus, returnStatus, cancelStatus, picks the
 * title. Its text comes from the view model's ordersDataText map through MultiLanguageUtility when
 * the needed keys are present, and from a bundled string resource otherwise. The title is empty
 * when no flag is set, and the result goes to TextView with a fixed colour.
 */
package com.mivazo.myOrders.views

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.c_2
import com.mivazo.R
import com.mivazo.myOrders.orderDetailBeans.ItemDetail
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

/**
 * Captures one item so that a row can later call it as content, passing a RowScope, a Composer and
 * an Int.
 */
class ItemDetailTitleContent constructor(
    private val itemDetail: ItemDetail
) : Function3<RowScope, Composer, Int, Unit> {
    // Read anew on each access, only in the branches that need the view model
    private val myOrderDetailViewModel
        get() = MyOrderDetailsComponents.myOrderDetailViewModel

    // Skips the content when nothing changed and the composer allows skipping
    override operator fun invoke(it: RowScope, composer: Composer, i: Int) = if (i and 81 xor 16 != 0 || !composer.r()) {
        // Runs when ((i and 81) xor 16) is nonzero or composer.r() is false. For i = 0 the mask
        // gives 16, so this branch runs; for i = 16 it gives 0, and composer.r() decides.
        val firstText: String
        // Flags are checked in a fixed order, so an item with both returnExchangeFlag and
        // cancelStatus set gets the return/exchange title.
        firstText = if (itemDetail.returnExchangeFlag) {
            // The map text is used only when the map is non-null, holds a non-empty title value
            // and also contains the ID key. Prefixing "" turns a null title value into the text
            // "null" before the check. A null ID value becomes an empty string.
            if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                    "returnExchange"
                ) && !ViewUtils.isEmptyString("" + myOrderDetailViewModel.ordersDataText["returnExchange"]) && myOrderDetailViewModel.ordersDataText.containsKey("returnExchangeID")
            ) {
                // The value read through composer.A is force-unwrapped and cast to Context, so a
                // null or non-Context value throws here.
                MultiLanguageUtility.getCommonTitle(
                    composer.A(AndroidCompositionLocals_androidKt.g())!! as Context,
                    myOrderDetailViewModel.ordersDataText.get("returnExchange"),
                    myOrderDetailViewModel.ordersDataText.get("returnExchangeID") ?: ""
                )
            } else {
                // This resource is the fallback when the map lacks the keys or holds a blank
                // title. The same pattern repeats below for exchange, return and cancel.
                StringResources_androidKt.stringResource(R.string.return_exchange, composer, 0)
            }
        } else if (itemDetail.exchangeStatus) {
            if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                    "exchangeItem"
                ) && !ViewUtils.isEmptyString("" + myOrderDetailViewModel.ordersDataText["exchangeItem"]) && myOrderDetailViewModel.ordersDataText.containsKey("exchangeItemID")
            ) {
                MultiLanguageUtility.getCommonTitle(
                    composer.A(AndroidCompositionLocals_androidKt.g())!! as Context,
                    myOrderDetailViewModel.ordersDataText.get("exchangeItem"),
                    myOrderDetailViewModel.ordersDataText.get("exchangeItemID") ?: ""
                )
            } else {
                StringResources_androidKt.stringResource(R.string.exchange_item, composer, 0)
            }
        } else if (itemDetail.returnStatus) {
            if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                    "returnItem"
                ) && !ViewUtils.isEmptyString("" + myOrderDetailViewModel.ordersDataText["returnItem"]) && myOrderDetailViewModel.ordersDataText.containsKey("returnItemID")
            ) {
                MultiLanguageUtility.getCommonTitle(
                    composer.A(AndroidCompositionLocals_androidKt.g())!! as Context,
                    myOrderDetailViewModel.ordersDataText.get("returnItem"),
                    myOrderDetailViewModel.ordersDataText.get("returnItemID") ?: ""
                )
            } else {
                StringResources_androidKt.stringResource(R.string.return_item, composer, 0)
            }
        } else if (itemDetail.cancelStatus) {
            if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                    "cancelItem"
                ) && !ViewUtils.isEmptyString("" + myOrderDetailViewModel.ordersDataText["cancelItem"]) && myOrderDetailViewModel.ordersDataText.containsKey("cancelItemID")
            ) {
                MultiLanguageUtility.getCommonTitle(
                    composer.A(AndroidCompositionLocals_androidKt.g())!! as Context,
                    myOrderDetailViewModel.ordersDataText.get("cancelItem"),
                    myOrderDetailViewModel.ordersDataText.get("cancelItemID") ?: ""
                )
            } else {
                StringResources_androidKt.stringResource(R.string.cancel_item, composer, 0)
            }
        } else {
            ""
        }
        val alignment = c_2.a.a()
        val textSize = androidx.compose.ui.unit.q.d(12)
        // Draws the chosen title, even when empty, in black_color_txt_80, using the alignment and
        // size prepared just above.
        TextView.invoke(
            firstText, null,
            ColorResources_androidKt.colorResource(R.color.black_color_txt_80, composer, 0),
            textSize,
            null, null, null, 0L, null,
            c_2.g(alignment), 0L, 0, false, 0,
            null, null, composer, 1073744896, 64, 65010
        )
    } else {
        // Reached only when the mask is zero and composer.r() is true. No title lookup or TextView
        // call happens then.
        composer.z()
    }
}
