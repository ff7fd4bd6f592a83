/*
 * Supplies a rounded-rectangle outline that ends below the view, leaving only its top corners
 * rounded within bounds.
 */
package com.mivazo.jioInAppBanner.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProviderThree(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // A null outline is ignored.
        if (outline != null) {
            outline.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }
}
