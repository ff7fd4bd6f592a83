/*
 * TextureView that sizes itself to the full display width and height in pixels, whatever the
 * parent's measure specs ask for.
 */
package com.mivazo.qrscanner.universalQR.customViews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.WindowManager

class AutoFitTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TextureView(context, attrs, defStyle) {

    var dim: Rect? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size super computes is discarded, because setMeasuredDimension below replaces it
        // with the display metrics.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        setMeasuredDimension(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
