/*
 * A shared function object accepting an event string; invoking it has no effect.
 */
package com.mivazo.dashboard.activities

internal object JavascriptStringCallback : ((String) -> Unit) {
    override fun invoke(event: String) {
    }
}
