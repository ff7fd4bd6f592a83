/*
 * A grid layout manager whose smooth scrolling takes a fixed time per inch: smoothScrollToPosition
 * hands the target to a SpeedScroller, which turns the shared millisecondsPerInch into
 * milliseconds per pixel for the screen density.
 */
package com.mivazo.bnb.utility

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class TabScroll(context: Context, orientation: Int, reverseLayout: Boolean, spanCount: Int) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    companion object {
        // Milliseconds needed to scroll one inch
        private var millisecondsPerInch = 150.0f

        fun getScrollSpeed(): Float {
            return millisecondsPerInch
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = SpeedScroller(recyclerView.context)
        try {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        } catch (e: java.lang.Exception) {
        }
    }

    class SpeedScroller internal constructor(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Dividing milliseconds per inch by dots per inch gives milliseconds per pixel; at 480
            // dpi, 150 / 480 = 0.3125 ms per pixel, so each inch takes 150 ms on any screen.
            return getScrollSpeed() / displayMetrics.densityDpi
        }
    }
}
