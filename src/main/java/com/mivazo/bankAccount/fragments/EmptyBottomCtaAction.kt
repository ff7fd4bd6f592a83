/*
 * Singleton no-argument action whose invoke does nothing.
 */
package com.mivazo.bankAccount.fragments

object EmptyBottomCtaAction : Function0<Unit> {
    override fun invoke() {}
}
