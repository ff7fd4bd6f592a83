/*
 * Reads the view model's current order-detail state, casts it to OrderDetail and hands its
 * orderDetails to handleOrderDetailsFrom. It passes null when the state or its result is null.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.orderDetailBeans.OrderDetail

object OrderDetailLoader : Function0<Unit> {
    override operator fun invoke() = MyOrderDetailsComponents.handleOrderDetailsFrom(MyOrderDetailsComponents.myOrderDetailViewModel
        .orderDetailState
        .value
        ?.let {
            (it as OrderDetail).result?.orderDetails
        }
    )
}
