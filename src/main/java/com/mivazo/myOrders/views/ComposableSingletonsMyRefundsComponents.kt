/*
 * Holds two composable lazy-list item lambdas, created once with the object, that delegate to
 * myRefundsItemLambda and myRefundsButtonLambda.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMyRefundsComponents {
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    myRefundsItemLambda()
  }

  val buttonLambda: @Composable LazyItemScope.() -> Unit = {
    myRefundsButtonLambda()
  }
}
