/*
 * Supplies composable lambdas, created once with the object, for the return-or-exchange
 * confirmation components, both reading the shared myOrderDetailViewModel. The item lambda renders
 * the option list through ReturnOrExhangeConfirmationComponents.showOptionListItems. The row
 * lambda shows a spinner while isDownloadableNow is true, and otherwise shows a proceed label
 * taken from ordersDataText or the bundled string.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.myOrders.views.ReturnOrExhangeConfirmationComponents.myOrderDetailViewModel
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

internal object ComposableSingletonsReturnOrExhangeConfirmationComponents {
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    ReturnOrExhangeConfirmationComponents.showOptionListItems()
  }

  val buttonLambda: @Composable RowScope.() -> Unit = {
    if (myOrderDetailViewModel.isDownloadableNow) {
      // A white spinner, 24 dp across with a 2 dp stroke, stands in for the label while the flag
      // is set.
      CircularProgressIndicator(
        Modifier.size(24.dp),
        Color.White, 2.dp
      )
    } else {
      // Use the translated label from the order texts when available, else the bundled string
      val pleaseWaitString: String =
        if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText
            .containsKey("proceed")
        ) {
          // Translation needs both a non-empty proceed value and a proceedID key. For example, a
          // map that holds only proceed falls back to R.string.proceed_btn_text.
          if (!(ViewUtils.isEmptyString(
              "" + myOrderDetailViewModel.ordersDataText.get("proceed")
            ))
            && myOrderDetailViewModel.ordersDataText.containsKey("proceedID")
          ) {
            // getCommonTitle receives the current context, the stored text and its ID. A null ID
            // value is passed as an empty string.
            MultiLanguageUtility.getCommonTitle(
              LocalContext.current!!,
              myOrderDetailViewModel.ordersDataText.get("proceed"),
              myOrderDetailViewModel.ordersDataText.get("proceedID")
                ?: ""
            )
          } else {
            stringResource(
              R.string.proceed_btn_text
            )
          }
        } else {
          stringResource(R.string.proceed_btn_text)
        }

      // The chosen label is drawn at 16 sp in the white color resource.
      TextView.mediumText(
        text = pleaseWaitString,
        fontSize = 16.sp,
        color = colorResource(R.color.white)
      )
    }
  }
}
