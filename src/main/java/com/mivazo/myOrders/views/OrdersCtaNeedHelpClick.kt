/*
 * Click handler that passes the need-help bean, which may be null, to
 * MyOrdersComponents.updateNeedHelpCta.
 */
package com.mivazo.myOrders.views

import com.mivazo.bean.CommonBean

class OrdersCtaNeedHelpClick(
    private val needHelpCta: CommonBean?
) : Function0<Unit> {
    override fun invoke() {
        MyOrdersComponents.updateNeedHelpCta(needHelpCta)
    }
}
