/*
 * Outlines a view as a rounded rectangle reaching radius past its bottom, so its lower corners lie
 * outside the view.
 */
package com.mivazo.jioInAppBanner.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProviderTwo(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (outline != null) {
            outline.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }
}
