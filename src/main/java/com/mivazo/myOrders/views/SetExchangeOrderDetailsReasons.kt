/*
 * Supplies the exchange reasons item by calling exchangeReasonsListItemsEntry with the fragment,
 * the current Composer and the fixed value 72, the same value the other-reason item passes.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.mivazo.myOrders.fragments.MyOrderDetail

/**
 * Item listing the exchange reasons.
 */
internal class SetExchangeOrderDetailsReasons(private val myOrderDetail: MyOrderDetail): (LazyItemScope, Composer, Int) -> Unit{

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        exchangeReasonsListItemsEntry(myOrderDetail, p2, 72)
    }

}
