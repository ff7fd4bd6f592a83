/*
 * Fills a lazy list with one row per loaded order, then a trailing item that shows a pagination
 * loader while the view model reports refreshing. When the last loaded row is composed, it may set
 * refreshing and call loadOrders, so reaching the end of the list drives paging. Each row is drawn
 * by MyOrdersComponents.invokeOrdersListItem.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.mivazo.myOrders.beans.MainOrders
import com.mivazo.myOrders.viewModel.MyOrdersViewModel

class SetMyOrderDetailsLazyContent(
        private val mainOrder: MainOrders?, private val myOrdersViewModel: MyOrdersViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Throws if mainOrder, its result or its orderList is null; the list captured here fixes
        // the row count and the indexing below.
        val orderList = mainOrder?.result?.orderList!!
        lazyListScope.items(
                count = orderList.size,
                key = null,
                itemContent = composableLambdaInstance(-985536724, true) { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                    var flags = changed
                    // When the caller did not state whether itemScope changed, the composer
                    // compares it with the last value and marks the flags changed or unchanged;
                    // the index is handled the same way below.
                    if (changed and 0xE == 0) {
                        flags = changed or (if (composer.changed(itemScope)) 4 else 2)
                    }
                    if (changed and 0x70 == 0) {
                        flags = flags or (if (composer.changed(index)) 32 else 16)
                    }
                    if (flags and 0x2DB == 0x92 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        val order = orderList[index]
                        val dirty = (flags and 0x70) or (flags and 0xE)
                        // Request the next page when the last loaded order is shown and not all orders are loaded yet
                        if (index != 0) {
                            // Example: with 20 of 45 orders loaded, composing index 19 sets
                            // refreshing and calls loadOrders, while with 45 of 45 nothing
                            // happens; the request is also skipped while the empty state is true.
                            if (index == mainOrder.result?.orderList!!.size - 1) {
                                val result = mainOrder.result
                                val allLoaded = result != null &&
                                        result.totalOrderCnt == mainOrder.result?.orderList!!.size
                                // Both view-model values are cast to Boolean, so they must hold a
                                // Boolean when read here.
                                if (!allLoaded && !(myOrdersViewModel.getEmptyState().value as Boolean)) {
                                    myOrdersViewModel.getRefreshing().value = true
                                    myOrdersViewModel.loadOrders()
                                }
                            }
                        }
                        // Only the index bits survive the shift and mask: 0x70 shifted left by 6
                        // is 0x1C00, while the itemScope bits 0xE become 0x380 and are masked
                        // away, and then 0x8248 is ORed in.
                        MyOrdersComponents.invokeOrdersListItem(
                                lazyListScope,
                                order!!,
                                myOrdersViewModel,
                                index,
                                composer,
                                ((dirty shl 6) and 0x1C00) or 0x8248
                        )
                    }
                }
        )
        lazyListScope.item(
            content = composableLambdaInstance(-985538076, true) { _: LazyItemScope, composer: Composer, changed: Int ->
                if (changed and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The loader row is drawn only while refreshing is true, which the paging
                    // check above sets before calling loadOrders.
                    if ((myOrdersViewModel.getRefreshing().value as Boolean)) {
                        composer.startReplaceableGroup(1131889478)
                        CommonComponents.lazyPaginationLoader(composer, 0)
                    } else {
                        // The empty group keeps the group structure the same shape as in the
                        // loader branch, so the shared endReplaceableGroup is balanced.
                        composer.startReplaceableGroup(1131889589)
                    }
                    composer.endReplaceableGroup()
                }
            }
        )
    }
}
