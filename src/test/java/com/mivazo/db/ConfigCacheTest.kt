/*
 * Resets the AppDatabase singleton by reflection, then syncs five bundled config files through
 * AppHelper.syncConfigFile. It polls in wall-clock time until the deeplink table answers, then
 * reads values back through CacheFileStore, JioMartApplication, FlagsCache, DeeplinkHandler and
 * CoroutinesUtil. The bottom-navigation value is read only after the main looper idles, and the
 * suspend readers run inside runBlocking.
 */
package com.mivazo.db

import com.mivazo.TestJioMartApplication
import android.os.Looper
import com.mivazo.JioMartApplication
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.FlagsCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fresh install loads the bundled config files into Room, and each reader returns what they hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class ConfigCacheTest {

    /**
     * The field is static, so set() takes a null receiver.
     */
    @Before
    fun freshDatabase() {
        // Robolectric gives each test a new app and data folder, while the database singleton
        // would outlive it.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun freshInstallLoadsBundledFilesIntoRoom() {
        // the start-up syncs (DashboardActivity) plus the burger menu file
        for (name in listOf("TtdFilesVersionV1", "TtdDeeplinkV1", "TtdCommonContentsV1",
                "TtdBottomNavigationBarV1", "JioMartDynamicBurgerMenuV2")) {
            AppHelper.syncConfigFile(name)
        }
        // A deeplink lookup serves as the readiness signal; since waitFor gives up quietly, a
        // stall shows up as the null-check failure below rather than as a timeout.
        waitFor { DeeplinkHandler.getInstance().getDeeplinkMenu("darshanbooking") != null }

        assertEquals("http://localhost", CacheFileStore.getApiUrl())
        // The base URL is expected to be the API URL with a trailing slash added.
        assertEquals("http://localhost/", JioMartApplication.getBaseUrl())
        assertEquals(180000L, CacheFileStore.getQueueTimer())
        assertEquals(0, CacheFileStore.getShowQueue())
        assertEquals(1, FlagsCache.loadFlags()!!["showBnb"])
        assertEquals("darshan/booking", DeeplinkHandler.getInstance().getDeeplinkMenu("darshanbooking")!!.commonActionURL)

        val bnb = CacheFileStore.fetchBottomNavigation("default", "0")!!
        // The bottom-navigation result is read through value, and idling first lets any value
        // posted to the main thread land.
        shadowOf(Looper.getMainLooper()).idle()
        // Sorted by each item's order field, so the check does not depend on stored order.
        assertEquals(listOf("Home", "Orders", "Profile"), bnb.value!!.bnbViewContent!!.sortedBy { it.order }.map { it.title })
        assertEquals(listOf("Darshan", "Seva"), bnb.value!!.scrollHeaderContent!!.sortedBy { it.order }.map { it.title })
        // The visible actions line up with the three items' call links in the same order.
        assertEquals(listOf("dashboard", "jiomart_my_orders", "jiomart_my_profile"), bnb.value!!.bnbVisibleAction)

        // The burger-menu readers are suspend functions, so they run blocking on the test thread.
        runBlocking {
            val menu = CoroutinesUtil.getInstance().getBurgerMenuFileData("default", "menu").sortedBy { it.orderNo }
            assertEquals(listOf("Darshan", "My orders", "Bank account for refunds", "Scan a QR code", "Language", "Sign out"), menu.map { it.title })
            assertEquals(listOf("Special entry darshan"), menu[0].subMenu!!.map { it.title })
            assertEquals(listOf("Profile"), CoroutinesUtil.getInstance().getBurgerMenuHeaderFileData("default", "menu").map { it.title })
            // Throws if the first menu data entry or its extra data is null.
            assertEquals("#214796", CoroutinesUtil.getInstance().getBurgerMenuData()[0]!!.extraData!!.bgMenuColor)
        }
    }

    /**
     * Polls every 100 ms for up to 15 seconds of real time and returns without failing when time
     * runs out; callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(100)
    }
}
