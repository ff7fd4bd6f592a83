/*
 * Drives a PlayerStateVisibilityListener by hand with two plain views, calling its player-state
 * callback in the order buffering, ready, ended and checking after each call which of the video
 * view and the poster view is visible.
 */
package com.mivazo.jioInAppBanner

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.mivazo.jioInAppBanner.fragments.PlayerStateVisibilityListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A video banner keeps its poster until the player is ready, and shows it again when playback ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoBannerPosterTest {
    @Test
    fun posterStandsInUntilTheVideoIsReady() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        val video = View(ctx)
        val poster = View(ctx)
        // The listener gets only the two views and no player is built, so each state reaches it
        // solely through the direct calls below.
        val listener = PlayerStateVisibilityListener(video, poster)

        listener.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, poster.visibility)

        // Ready hides the poster with INVISIBLE rather than GONE, so the poster keeps its place in
        // the layout while the video shows.
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals(View.INVISIBLE, poster.visibility)

        // The play flag is false here, yet the poster returns just as after buffering, where it
        // was true.
        listener.onPlayerStateChanged(false, Player.STATE_ENDED)
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, poster.visibility)
    }
}
