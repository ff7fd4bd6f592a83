/*
 * Opening plays a circle from the anchor's centre out to the root's diagonal while the background
 * fades from startColor to endColor. Closing plays the same circle and fade backwards and
 * dismisses the dialog at its end. Both go through centreOf, which turns screen positions into
 * root coordinates, and fadeColor, which runs as long as the circle so both finish together.
 * IconAnimator keeps no state, and one shared instance serves every caller.
 */
package com.mivazo.bnb.utility

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewAnimationUtils
import androidx.fragment.app.DialogFragment
import com.mivazo.bottomnav.adapter.NoOpAnimatorListener
import kotlin.math.hypot

/**
 * Reveal animations of the "more" dialog (a circle grown from, or shrunk back to, the view named
 * in the MoreRevealAnimationSetting) and the fade of the grid icons.
 */
object TabAnimationUtils {
    private const val REVEAL_DURATION = 300L
    private const val ICON_DURATION = 200L

    val animator = IconAnimator()

    fun startEnterAnimation(
        activity: Activity?,
        root: View,
        setting: MoreRevealAnimationSetting,
        startColor: Int,
        endColor: Int
    ) {
        // The work is posted so it runs after the current UI work, when root has normally been
        // laid out and has a width and height to measure.
        root.post {
            // createCircularReveal throws on a detached view, and root may have been detached by
            // the time the posted block runs.
            if (!root.isAttachedToWindow) return@post
            val (cx, cy) = centreOf(setting.view, root)
            // The diagonal reaches every corner from any centre inside root: a 1080 by 1920 root
            // gives about 2203 px.
            val radius = hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
            val reveal = ViewAnimationUtils.createCircularReveal(root, cx, cy, 0f, radius)
            reveal.duration = REVEAL_DURATION
            root.visibility = View.VISIBLE
            reveal.start()
            fadeColor(root, startColor, endColor)
        }
    }

    /** Shrinks the dialog back to the tab and dismisses it when the animation ends. */
    fun startExitAnimation(
        activity: Activity?,
        root: View,
        setting: MoreRevealAnimationSetting,
        startColor: Int,
        endColor: Int,
        dialog: DialogFragment
    ) {
        // A detached root cannot be animated, so the dialog is dismissed at once.
        if (!root.isAttachedToWindow) {
            dialog.dismissAllowingStateLoss()
            return
        }
        val (cx, cy) = centreOf(setting.view, root)
        val radius = hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
        val reveal = ViewAnimationUtils.createCircularReveal(root, cx, cy, radius, 0f)
        reveal.duration = REVEAL_DURATION
        reveal.addListener(object : Animator.AnimatorListener by NoOpAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Hiding root first keeps the full-size view from showing again before the
                // dismissal takes effect.
                root.visibility = View.INVISIBLE
                dialog.dismissAllowingStateLoss()
            }
        })
        reveal.start()
        fadeColor(root, endColor, startColor)
    }

    /**
     * Anchor centre relative to root: an anchor at screen (900, 1800) of size 120 by 100 in a root
     * at (0, 63) gives (960, 1787).
     */
    private fun centreOf(anchor: View, root: View): Pair<Int, Int> {
        val anchorPos = IntArray(2)
        val rootPos = IntArray(2)
        anchor.getLocationOnScreen(anchorPos)
        root.getLocationOnScreen(rootPos)
        return Pair(
            anchorPos[0] - rootPos[0] + anchor.width / 2,
            anchorPos[1] - rootPos[1] + anchor.height / 2
        )
    }

    private fun fadeColor(root: View, from: Int, to: Int) {
        val colour = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        colour.duration = REVEAL_DURATION
        colour.addUpdateListener { root.setBackgroundColor(it.animatedValue as Int) }
        colour.start()
    }

    /**
     * Grid item icons: an invisible icon fades in with its title; an icon already shown gives a
     * short pop and stays shown.
     */
    class IconAnimator {
        fun animateIn(icon: View?, title: View?) = fadeIn(icon, title)

        fun animateOut(icon: View?, title: View?) = pop(icon)

        fun animateIconIn(icon: View?, title: View?) = fadeIn(icon, title)

        fun animateIconOut(icon: View?, title: View?) = pop(icon)

        private fun fadeIn(vararg views: View?) {
            for (view in views) {
                if (view == null) continue
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(ICON_DURATION).start()
            }
        }

        private fun pop(view: View?) {
            view ?: return
            // Each half of the pop takes ICON_DURATION / 2, so 100 ms down to 90 % scale and 100
            // ms back to full size.
            view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(ICON_DURATION / 2).withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(ICON_DURATION / 2).start()
            }.start()
        }
    }
}
