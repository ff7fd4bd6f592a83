/*
 * Click handler for view details. It first stores the row's list index as the view model's
 * pageCounter, then hands the order and the possibly null bean to handleViewDetailsClick.
 */
package com.mivazo.myOrders.views

import com.mivazo.bean.CommonBean
import com.mivazo.myOrders.beans.Order

class OrdersCtaViewDetailsClick(
        private val index: Int,
        private val order: Order,
        private val viewDetailsCta: CommonBean?
) : Function0<Unit> {
    override fun invoke() {
        with(MyOrdersComponents.getMyOrdersViewModel()) {
            pageCounter = index
        }
        MyOrdersComponents.handleViewDetailsClick(order, viewDetailsCta)
    }
}
