/*
 * Wraps three MyOrderDetailsComponents calls as fixed composable lambdas for use as content slots;
 * the bottom-sheet one is scoped to LazyItemScope, so it is composed as a lazy list item.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMyOrderDetailsComponentsKt {

    val cancelRefundBottomSheetItem: @Composable LazyItemScope.() -> Unit = {
        MyOrderDetailsComponents.showCancelRefundBottomSheet()
    }

    val multipleOptionsContent: @Composable () -> Unit = {
        MyOrderDetailsComponents.showMultipleOptions()
    }

    val orderItemsListContent: @Composable () -> Unit = {
        MyOrderDetailsComponents.showOrderItemsList()
    }

}
