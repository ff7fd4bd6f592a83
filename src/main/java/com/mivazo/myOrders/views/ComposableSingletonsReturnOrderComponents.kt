/*
 * Supplies two composable lambdas, created once with the object, for the return order components,
 * both reading ReturnOrderComponents.myOrderDetailViewModel. One renders a hint text. The other
 * fills a row with a spinner while isCancelOptionNow is true, and otherwise with a confirm-return
 * label. Each text is looked up in ordersDataText under a key plus its matching ID key and
 * translated through MultiLanguageUtility.getCommonTitle. When either is missing, or the value is
 * empty, the bundled string resource is used instead.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.myOrders.views.ReturnOrderComponents.myOrderDetailViewModel
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

internal object ComposableSingletonsReturnOrderComponents {
  /**
   * Has no receiver scope, unlike buttonLambda, which must be called inside a RowScope.
   */
  val itemLambda: @Composable () -> Unit = {
    // Use the translated hint from the order texts when available, else the bundled string
    val writeSomethingReason: String =
      if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText
          .containsKey("writeSomething")
      ) {
        // Translation needs both a non-empty writeSomething value and a writeSomethingID key. For
        // example, a map holding only writeSomething falls back to R.string.write_something.
        if (!(ViewUtils.isEmptyString(
            "" + myOrderDetailViewModel.ordersDataText.get("writeSomething")
          )
              ) && myOrderDetailViewModel.ordersDataText.containsKey("writeSomethingID")
        ) {
          // The current context is passed along with the stored text, and a null ID value becomes
          // an empty string.
          MultiLanguageUtility.getCommonTitle(
            LocalContext.current!!,
            myOrderDetailViewModel.ordersDataText.get("writeSomething"),
            myOrderDetailViewModel.ordersDataText.get("writeSomethingID")
              ?: ""
          )
        } else {
          stringResource(
            R.string.write_something
          )
        }
      } else {
        stringResource(R.string.write_something)
      }
    Text(writeSomethingReason)
  }

  /**
   * The row content switches on isCancelOptionNow, so progress shows in place of the label while
   * that flag is true.
   */
  val buttonLambda: @Composable RowScope.() -> Unit = {
    if (myOrderDetailViewModel.isCancelOptionNow) {
      // A white spinner, 24 dp across with a 2 dp stroke, replaces the label.
      CircularProgressIndicator(
        Modifier.size(24.dp),
        Color.White, 2.dp
      )
    } else {
      // Use the translated label from the order texts when available, else the bundled string
      val pleaseWaitString: String =
        if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText
            .containsKey("confReturnOrder")
        ) {
          // The same two-key rule as the hint applies: confReturnOrder must be non-empty and
          // confReturnOrderID present. Otherwise R.string.conf_return_item is shown.
          if (!(ViewUtils.isEmptyString(
              "" + myOrderDetailViewModel.ordersDataText.get("confReturnOrder")
            ))
            && myOrderDetailViewModel.ordersDataText.containsKey("confReturnOrderID")
          ) {
            MultiLanguageUtility.getCommonTitle(
              LocalContext.current!!,
              myOrderDetailViewModel.ordersDataText.get("confReturnOrder"),
              myOrderDetailViewModel.ordersDataText.get("confReturnOrderID")
                ?: ""
            )
          } else {
            stringResource(
              R.string.conf_return_item
            )
          }
        } else {
          stringResource(R.string.conf_return_item)
        }

      // The resulting label is drawn at 16 sp in the white color resource.
      TextView.mediumText(
        text = pleaseWaitString,
        fontSize = 16.sp,
        color = colorResource(R.color.white)
      )
    }
  }
}
