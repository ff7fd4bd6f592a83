package com.mivazo.jioInAppBanner

import android.os.Looper
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.db.AppDatabase
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.jioInAppBanner.utilities.InAppBannerUtility
import com.mivazo.utilities.CoroutinesUtil
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the banner tests share: a dashboard over fresh singletons, its banner dialog, and the banner tables. */
abstract class BannerDashboard {
    protected lateinit var activity: DashboardActivity

    @Before
    fun freshDashboard() {
        // Robolectric gives each test a new app and data folder, while these singletons would outlive it.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CoroutinesUtil.setInstance(null)
        InAppBannerUtility.getInstance().setDialogFragment(null)
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    protected fun dialog() = activity.supportFragmentManager.findFragmentByTag("Information") as InAppBannerDialogFragment?

    protected fun local(campaignId: String) = io { DbDashboardUtil.getInstance().getLocalInAppBanner(campaignId) }

    // Room refuses the main thread, which is the test thread under Robolectric; the app calls these on IO.
    protected fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        // postValue and withContext(Main) land on the main looper, which Robolectric runs only when idled
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
}
