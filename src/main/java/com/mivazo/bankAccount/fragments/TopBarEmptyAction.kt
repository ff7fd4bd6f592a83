/*
 * A shared no-op callback, usable wherever a () -> Unit action is required.
 */
package com.mivazo.bankAccount.fragments

internal object TopBarEmptyAction : Function0<Unit> {
    override fun invoke()  {
        // Intentionally does nothing
    }
}
