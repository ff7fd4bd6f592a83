/*
 * Callback that scrolls the order detail to index 1, but only when the held index is the last of
 * size items, e.g. index 4 with size 5.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.fragments.MyOrderDetail

internal class ScrollToLastReasonAction(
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
