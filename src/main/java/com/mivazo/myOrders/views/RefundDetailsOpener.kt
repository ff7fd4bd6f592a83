/*
 * Invoking it opens refund details on the captured MyOrderDetail. The Refund is built from 0 and
 * the current orderId, or an empty string when none exists.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.fragments.MyOrderDetail

class RefundDetailsOpener constructor(
    private val myOrderDetail: MyOrderDetail
) : Function0<Unit> {
    override operator fun invoke() = myOrderDetail.openRefundDetails(
        Refund(0, MyOrderDetailsComponents.getOrderDetails()?.orderId ?: "")
    )
}
