package com.mivazo.messageCurtainVirtualQueue

import com.mivazo.TestJioMartApplication
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.db.AppDatabase
import com.mivazo.db.CacheFileStore
import com.mivazo.messageCurtainVirtualQueue.fragments.CurtainFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.VirtualQueueFragment
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.OverlayPrefs
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A pending queue code in the stored TtdFilesVersionV1 (showQueue, as the config server's version file sets it) routes
 * the dashboard at start: 2 opens the curtain, any other code the virtual queue, whose countdown ends in the home page;
 * the next start's queue waits its full time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class StartQueueRoutingTest {

    @Before
    fun freshDatabase() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun startWithPendingCode(code: Int): DashboardActivity {
        val versions = JSONObject(AppHelper.readAssetFile("TtdFilesVersionV1.txt")).put("showQueue", code)
        CoroutinesUtil.getInstance().setFilesInDb("TtdFilesVersionV1", versions.toString())
        AppHelper.syncConfigFile("TtdDeeplinkV1")
        val end = System.currentTimeMillis() + 15000
        while (CacheFileStore.getShowQueue() != code && System.currentTimeMillis() < end) Thread.sleep(100)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun code2OpensTheCurtain() {
        val activity = startWithPendingCode(2)
        assertTrue(activity.fragmentStack.peek() is CurtainFragment)
    }

    @Test
    fun otherCodeOpensTheQueueWhoseCountdownEndsInHome() {
        // a wait resumed from an earlier start, 3 s left
        OverlayPrefs.setLong(ApplicationProvider.getApplicationContext(), "rem_wait_time", 3000L)
        val activity = startWithPendingCode(1)
        assertTrue(activity.fragmentStack.peek() is VirtualQueueFragment)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // home: the dashboard's home page (the "dashboard" deep link, a web page), as a start with no pending code shows
        assertTrue(activity.fragmentStack.single() is BurgerMenuWebViewFragment)
        assertTrue(activity.supportFragmentManager.fragments.none { it is VirtualQueueFragment })
        assertTrue("the dashboard shows", activity.dashboardActivityBinding.root.isShown)

        // the next start (the code still pending): a fresh wait of a minute or more, not what was left of this one
        val next = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.fragmentStack.peek() is VirtualQueueFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        assertTrue(next.fragmentStack.peek() is VirtualQueueFragment)
    }
}
