/*
 * Click action that asks the shared order-details view model to reload.
 */
package com.mivazo.myOrders.views

internal object ReloadOrderDetailsAction:Function0<Unit> {
    override fun invoke() {
        MyOrderDetailsComponents.myOrderDetailViewModel.reloadOrderDetails()
    }
}
