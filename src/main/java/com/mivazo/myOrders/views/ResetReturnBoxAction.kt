/*
 * Stateless singleton callback that calls ReturnOrderComponents.resetReturnBox when invoked.
 */
package com.mivazo.myOrders.views

internal object ResetReturnBoxAction : () -> Unit {
    override fun invoke() {
        ReturnOrderComponents.resetReturnBox()
    }
}
