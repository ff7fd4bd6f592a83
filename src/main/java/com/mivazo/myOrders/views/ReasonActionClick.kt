/*
 * Click callback that forwards to the wrapped action with no added logic.
 */
package com.mivazo.myOrders.views

internal class ReasonActionClick(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
