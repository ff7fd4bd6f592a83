/*
 * Supplies the list item shown after the reasons by passing the stored fragment, the current
 * Composer and the fixed value 72 to exchangeReasonsOtherReasonEntry.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.mivazo.myOrders.fragments.MyOrderDetail

/**
 * Item added after the exchange reasons while "refreshing" is set.
 */
internal class SetExchangeOrderDetailsOther(myOrderDetail : MyOrderDetail): (LazyItemScope, Composer, Int) -> Unit {

    val detailsFragment = myOrderDetail

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        exchangeReasonsOtherReasonEntry(detailsFragment, p2, 72)
    }

}
