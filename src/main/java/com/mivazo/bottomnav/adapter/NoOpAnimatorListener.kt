package com.mivazo.bottomnav.adapter

import android.animation.Animator

/**
 * do nothing
 *
 * */
class NoOpAnimatorListener : Animator.AnimatorListener {
    /**
     * Every callback is empty, so this can be passed wherever an AnimatorListener is required
     * without reacting.
     */
    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
