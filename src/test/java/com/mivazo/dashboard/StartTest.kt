package com.mivazo.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.splash.SplashActivity
import com.mivazo.splash.SplashImageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's image splash hands over to the video splash, whose end opens the dashboard (guest user). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The screen [from] starts next; the splash timer runs in real time, the video on the looper's clock. */
    private fun nextScreen(from: Activity): Intent {
        repeat(15) {
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

    @Test
    fun launcherStartReachesTheDashboard() {
        val image = Robolectric.buildActivity(SplashImageActivity::class.java).setup().get()
        val toVideo = nextScreen(image)
        assertEquals(SplashActivity::class.java.name, toVideo.component!!.className)
        val video = Robolectric.buildActivity(SplashActivity::class.java, toVideo).setup().get()
        val toDashboard = nextScreen(video)
        assertEquals(DashboardActivity::class.java.name, toDashboard.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, toDashboard).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dashboard, DashboardActivity.getInstance())
    }
}
