/*
 * On click, passes the captured need-help CTA to the view model's handleCta; a null CTA does
 * nothing.
 */
package com.mivazo.myOrders.views

import com.mivazo.bean.CommonBean

internal class NeedHelpCtaHandler(private val needHelpCta: CommonBean?) :Function0<Unit> {
    override fun invoke() {
        val myOrderDetailViewModel=MyOrderDetailsComponents.getMyOrderDetailViewModel()
        needHelpCta?.let(myOrderDetailViewModel::handleCta)
    }


}
