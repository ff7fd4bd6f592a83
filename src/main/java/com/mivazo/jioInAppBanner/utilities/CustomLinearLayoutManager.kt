/*
 * Horizontal LinearLayoutManager that shrinks each child according to its distance from the
 * RecyclerView's horizontal centre. It rescales after every completed layout and after every
 * horizontal scroll. A centred child keeps scale 1, and the scale falls linearly to 1 −
 * shrinkAmount at scaleFactor × half-width from the centre, staying there beyond that.
 */
package com.mivazo.jioInAppBanner.utilities

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CustomLinearLayoutManager(
    private val context: Context,
    private val scaleFactor: Float,
    private val shrinkAmount: Float
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Example: width 1000 gives centre 500; scaleFactor 0.5 gives scaleDistance 250; with
     * shrinkAmount 0.3, a child centred at 375 scales to 1 − 0.3·125/250 = 0.85, and one at 100 is
     * capped to 0.7.
     */
    private fun scaleChildViews() {
        val center = width / 2.0f
        val scaleDistance = scaleFactor * center
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            do {
                val index = i
                i += 1
                val child: View = getChildAt(index)!!
                val childCenter = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
                val distanceFromCenter: Float = center - childCenter
                val absoluteDistance = abs(distanceFromCenter)
                val cappedScaleDistance = min(absoluteDistance, scaleDistance)
                // On the right-hand side, shrinkAmount is the constructor value; the local holds
                // the resulting scale.
                val shrinkAmount = 1.0f - shrinkAmount * cappedScaleDistance / scaleDistance
                child.scaleX = shrinkAmount
                child.scaleY = shrinkAmount
            } while (i < childCount)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Scaling here means the first items are sized before any scroll happens.
        scaleChildViews()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {

        return if (orientation == HORIZONTAL) {
            // Returns the distance actually scrolled, so RecyclerView still sees when the list
            // hits its edges.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildViews()
            scrolled
        } else {
            0
        }
    }
}
