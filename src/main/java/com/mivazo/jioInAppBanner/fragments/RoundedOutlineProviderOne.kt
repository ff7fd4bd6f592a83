/*
 * Outlines a view as a rounded rectangle whose bottom sits radius pixels below the view.
 */
package com.mivazo.jioInAppBanner.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProviderOne(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (outline != null) {
            // Height 200 with radius 16.5 gives bottom 216, since toInt truncates 216.5.
            outline.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }
}
