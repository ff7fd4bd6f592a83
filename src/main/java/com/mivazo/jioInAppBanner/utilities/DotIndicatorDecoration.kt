/*
 * Draws a page indicator under a horizontal RecyclerView: one short rounded line per adapter item
 * in the inactive colour, with a segment in the active colour that slides from the current item's
 * line to the next as the list scrolls. getItemOffsets reserves a strip below every item, and
 * onDraw centres the row of lines inside that strip. Colours are parsed once in init, and sizes
 * are dp values converted with the system display density. The RecyclerView must have an adapter
 * and a LinearLayoutManager.
 */
package com.mivazo.jioInAppBanner.utilities

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotIndicatorDecoration(
        context: Context, private val colorInac: String,
        private val colorAc: String) : RecyclerView.ItemDecoration() {

    private var mContext: Context
    private val activeColor: Int
    private val inactiveColor: Int
    private val density: Float
    private val bottomOffset: Int
    private val strokeWidth: Float
    private val dotSize: Float
    private val dotSpacing: Float
    private val interpolator: AccelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
    private val paint: Paint = Paint()
    private val maxDistance: Float

    /**
     * As offset grows, the active line is trimmed from its left end and the next line fills from
     * its left end by the same length, so the highlight always totals dotSize. Example: dotSize 48
     * and offset 0.25 highlight cx+12..cx+48 on the current line and 12 px of the next.
     */
    private fun drawActiveDot(c: Canvas, startX: Float, startY: Float, activePosition: Int, offset: Float, dotCount: Int) {

       paint.color = activeColor

        val itemWidth = dotSize + dotSpacing

        if (offset == 0f) {
            // Entire active dot shown on current page
            val cx = startX + itemWidth * activePosition
            c.drawLine(cx, startY,  cx + dotSize, startY, paint)

        } else {
            // Left part shown on current page
            var cx = startX + itemWidth * activePosition
            val currentPageSlide = dotSize * offset
            c.drawLine(cx + currentPageSlide, startY,  cx + dotSize, startY, paint)

            // Right part shown on next page
            if (activePosition < dotCount - 1) {
                cx += itemWidth
                val nextPageSlide = dotSize * offset
                c.drawLine(cx, startY,  cx + nextPageSlide, startY, paint)
            }
        }
    }

    private fun drawInactiveDots(c: Canvas, xStart: Float, yStart: Float, itemCount: Int) {
        paint.color = inactiveColor


        var cx = xStart
        val itemWidth = dotSize + dotSpacing
        for (i in 0 until itemCount) {
            c.drawLine(cx, yStart,  cx + dotSize, yStart, paint)
            cx += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the same bottom inset, which leaves the strip the indicator is drawn in.
        outRect.bottom = bottomOffset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Round caps extend each line by half the stroke width past both ends.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE

        val dotCount = parent.adapter!!.itemCount

        // Center horizontally, calculate width and subtract half from center
        val totalLength = dotSize * dotCount
        // Example at density 3: dots of 48 and gaps of 24; five items give 240 + 96 = 336 px, so
        // on a 1080 px parent the row starts at x = 372.
        val paddingBetweenItems = Math.max(0, dotCount - 1) * dotSpacing
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // Center vertically in the allotted space
        val indicatorPosY = parent.height - bottomOffset / 2f

        drawInactiveDots(c, indicatorStartX, indicatorPosY, dotCount)

        // Find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        var activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            // Mid-swipe no item may be fully visible, so the first partly visible one is used; if
            // no item is visible, only the inactive lines are drawn.
            activePosition = layoutManager.findFirstVisibleItemPosition()
        }
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        val activeChild = layoutManager.findViewByPosition(activePosition)
        val left = activeChild!!.left
        val width = activeChild.width

        val scrolled: Float = (-left).toFloat()

        // Progress is the fraction of the active child that has scrolled past the left edge, e.g.
        // left −270 with width 1080 gives 0.25, which the accelerate-decelerate curve eases to
        // about 0.146.
        val progress = scrolled / width
        val interpolatedProgress = interpolator.getInterpolation(progress)

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, interpolatedProgress, dotCount)
    }

    init {
        mContext = context
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // construction fails.
        activeColor = Color.parseColor(colorAc)
        inactiveColor = Color.parseColor(colorInac)
            // Density comes from the system display metrics, not from the given context.
            density = Resources.getSystem().displayMetrics.density
            bottomOffset = (25 * density).toInt()
            strokeWidth = 2 * density
            dotSize = 16 * density
            dotSpacing = 8 * density


        maxDistance = 300 * density
    }
}
