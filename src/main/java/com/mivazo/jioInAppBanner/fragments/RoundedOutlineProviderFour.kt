/*
 * Builds a rounded-rectangle outline for a view, extending its bottom edge radius pixels past the
 * view so the lower corners fall outside.
 */
package com.mivazo.jioInAppBanner.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProviderFour(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (outline != null) {
            outline.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }
}
