/*
 * Scrolls the order detail to index 1 only when invoked for the last item: with size 4, only index
 * 3 scrolls.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.fragments.MyOrderDetail

class ReasonsListItemScroll(
    private val index: Int,
    private val size: Int,
    private val myOrderDetail: MyOrderDetail
) : () -> Unit {
    override fun invoke() {
        if (index == size - 1) {
            myOrderDetail.scrollToIndex(1)
        }
    }
}
