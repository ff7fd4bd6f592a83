/*
 * Image view that draws a filled overlay on top of its image and clears a rectangular window
 * through it. The window spans 10% to 90% of screen width and 10% to 70% of screen height, so a
 * 1080x2400 screen gives Rect(108, 240, 972, 1680).
 */
package com.mivazo.qrscanner.universalQR.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mivazo.R

class CustomImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    private var screenHeight: Int ?= null
    private var screenWidth: Int? = null
    private var maskRect:Rect ?= null
    private var maskPaint:Paint ?=null

    init {
        // Drawing goes through a software layer, where CLEAR erases this view's pixels to
        // transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        screenHeight = context.resources.displayMetrics.heightPixels
        screenWidth = context.resources.displayMetrics.widthPixels
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // The window uses the screen's size, not the view's, and is computed on the first draw
        // only.
        if (maskRect == null) {
            val left = (screenWidth !!* 0.1).toInt()
            val top = (screenHeight!!* 0.1).toInt()
            val right = (screenWidth!! * 0.9).toInt()
            val bottom = (screenHeight!! * 0.7).toInt()
            maskRect = Rect(left, top, right, bottom)
        }


        // The paint is created once; overlay and window are drawn on every pass.
        if(maskPaint == null) {
            maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskPaint!!.color = resources.getColor(R.color.transparent_colour)
            maskPaint!!.style = Paint.Style.FILL
        }
        // The previous draw left CLEAR set, so without this reset drawPaint would erase the whole
        // view instead of filling it with the overlay color.
        maskPaint!!.xfermode = null

            canvas?.drawPaint(maskPaint!!)
            maskPaint!!.xfermode =
                PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            canvas?.drawRect(maskRect!!, maskPaint!!)



    }
}
