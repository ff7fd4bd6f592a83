/*
 * Captures an activity and one item. Invoking it with no arguments calls
 * MyOrderDetailsComponents.openProductPageFrom with both.
 */
package com.mivazo.myOrders.views

import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.orderDetailBeans.ItemDetail

class ProductPageOpener constructor(
    private val mActivity: DashboardActivity,
    private val itemDetail: ItemDetail
) : Function0<Unit> {
    override operator fun invoke() = MyOrderDetailsComponents.openProductPageFrom(mActivity, itemDetail)
}
