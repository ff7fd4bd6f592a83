/*
 * Lazy-list item body that renders ReturnOrderComponents.invokeCancelReasonsOtherReason for the
 * held MyOrderDetail.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.mivazo.myOrders.fragments.MyOrderDetail

internal class CancelReasonsItem(private val myOrderDetail: MyOrderDetail) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, composer: Composer, dirty: Int) {
        // Renders unless the masked change bits equal 16 and the composer allows skipping, in
        // which case the whole group is skipped.
        if ((dirty and 81) != 16 || !composer.skipping) {
            ReturnOrderComponents.invokeCancelReasonsOtherReason(myOrderDetail, composer, 72)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
