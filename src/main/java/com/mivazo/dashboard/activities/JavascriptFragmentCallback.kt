/*
 * A shared function object accepting a BurgerMenuWebViewFragment; invoking it has no effect.
 */
package com.mivazo.dashboard.activities

import com.mivazo.fragments.BurgerMenuWebViewFragment

internal object JavascriptFragmentCallback : ((BurgerMenuWebViewFragment) -> Unit) {
    override fun invoke(fragment: BurgerMenuWebViewFragment) {
    }
}
