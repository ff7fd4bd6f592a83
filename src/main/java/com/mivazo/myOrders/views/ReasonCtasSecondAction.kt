/*
 * Forwards each invocation directly to the wrapped action, adding no behaviour of its own.
 */
package com.mivazo.myOrders.views

class ReasonCtasSecondAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
