/*
 * Lazy list item content that renders the cancel reasons list for the captured order detail
 * through renderCancelReasonsListItems.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.mivazo.myOrders.fragments.MyOrderDetail

class SetCancelOrderDetailsListItems(
    private val myOrderDetail: MyOrderDetail
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // If the changed flags pass this check and the composer is skipping, the item keeps its
        // previous output and is not re-rendered.
        if ((p3 and 81 xor 16) == 0 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            CancelOrderComponents.renderCancelReasonsListItems(
                myOrderDetail,
                p2,
                72
            )
        }
    }
}
