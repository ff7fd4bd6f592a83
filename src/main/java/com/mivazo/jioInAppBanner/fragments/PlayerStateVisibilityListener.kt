/*
 * Toggles two views from player state: the first shows when playback is ready, the second
 * otherwise.
 */
package com.mivazo.jioInAppBanner.fragments

import android.view.View
import com.google.android.exoplayer2.Player

class PlayerStateVisibilityListener(
    private val firstView: View,
    private val secondView: View
) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                firstView.visibility = View.VISIBLE
                secondView.visibility = View.INVISIBLE
            }
            Player.STATE_BUFFERING,
            Player.STATE_IDLE,
            Player.STATE_ENDED -> {
                // GONE removes the first view from layout; the second, when hidden above, stays
                // INVISIBLE and keeps its space.
                firstView.visibility = View.GONE
                secondView.visibility = View.VISIBLE
            }
        }
    }

}
