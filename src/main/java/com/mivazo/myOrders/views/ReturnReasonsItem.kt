/*
 * Lazy-list item body that renders ReturnOrderComponents.invokeReturnReasonsListItems for the held
 * MyOrderDetail.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.mivazo.myOrders.fragments.MyOrderDetail

internal class ReturnReasonsItem(private val myOrderDetail: MyOrderDetail) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, composer: Composer, dirty: Int) {
        // Recomposes unless the masked change bits equal 16 and the composer allows skipping, in
        // which case the group is skipped.
        if ((dirty and 81) != 16 || !composer.skipping) {
            ReturnOrderComponents.invokeReturnReasonsListItems(myOrderDetail, composer, 72)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
