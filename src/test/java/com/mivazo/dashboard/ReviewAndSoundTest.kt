/*
 * Two Robolectric checks on the dashboard. In the first, Play's FakeReviewManager is swapped in
 * through AppRatingUtility, and the test counts the review flows that both rating entry points
 * launch. In the second, ShadowMediaPlayer captures the player that playSound creates, and its
 * state is checked before and after stopSound.
 */
package com.mivazo.dashboard

import com.mivazo.TestJioMartApplication
import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.tasks.Task
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppRatingUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The web page's rating and sound actions on the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class ReviewAndSoundTest {

    @Test
    fun reviewFlowRunsOnPlaysFakeReviewManager() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val launched = ArrayList<Task<Void>>()
        // The subclass records each Task that launchReviewFlow returns, so the test can count them
        // and check each result.
        val fake = object : FakeReviewManager(activity) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                super.launchReviewFlow(activity, reviewInfo).also { launched.add(it) }
        }
        AppRatingUtility.initInAppReviews(activity, fake)
        // Lets any work that initInAppReviews posted to the main looper finish before the flows
        // are triggered.
        shadowOf(Looper.getMainLooper()).idle()

        activity.showAppRating() // showRatingPopup
        activity.dashboardViewModel.launchReviewFlow() // triggerAppRating
        // the fake refuses any review info other than the one its request gave
        assertEquals(2, launched.size)
        assertTrue(launched.all { it.isSuccessful })
    }

    @Test
    fun soundPlaysAndStops() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Robolectric's media player needs media info for its data source: here a 1000 ms duration
        // and a zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        var player: MediaPlayer? = null
        // Captures the instance the activity creates; if none is created, player stays null and
        // the !! below throws.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }

        // The second argument is checked just below as looping.
        activity.playSound("ttd_audio", true)
        assertTrue(player!!.isPlaying)
        assertTrue(player!!.isLooping)

        activity.stopSound(false)
        // stopped and released: END is the state after release
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
