/*
 * Wraps a no-argument action and runs it, unchanged, on each invocation.
 */
package com.mivazo.myOrders.views

class ReasonCtasFirstAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
