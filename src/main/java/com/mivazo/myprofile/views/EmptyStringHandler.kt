/*
 * Shared string callback that ignores every value it receives.
 */
package com.mivazo.myprofile.views

internal object EmptyStringHandler: (String) -> Unit {
    override fun invoke(value: String) {}
}
