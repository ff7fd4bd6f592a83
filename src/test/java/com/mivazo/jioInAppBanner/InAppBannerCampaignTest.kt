package com.mivazo.jioInAppBanner

import com.mivazo.TestJioMartApplication
import android.os.Looper
import java.time.Duration
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.db.AppDatabase
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.jioInAppBanner.utilities.InAppBannerUtility
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Display rules of the in-app banners: campaigns from the campaign file (TtdInAppBannerV1) reach the tables, the
 * dashboard shows one when its counters allow, and not while the update check holds the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class InAppBannerCampaignTest {
    private lateinit var activity: DashboardActivity

    @Before
    fun freshDashboard() {
        // Robolectric gives each test a new app and data folder, while these singletons would outlive it.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CoroutinesUtil.setInstance(null)
        InAppBannerUtility.getInstance().setDialogFragment(null)
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    @Test
    fun aNewCampaignWithCountOneShowsOnce() {
        AppHelper.syncConfigFile("TtdInAppBannerV1") // bundled: welcome_offer, count 1, native trigger
        // as the version check does when no update is due
        activity.dashboardViewModel.setHeaderEnabled(false)
        activity.dashboardViewModel.observeInAppBanner(false)

        waitFor { dialog() != null }
        assertEquals("welcome_offer", dialog()!!.banner.campaign_id)
        waitFor { local("welcome_offer") != null }
        assertEquals("", pick(web = false))
    }

    @Test
    fun aCampaignStopsWhenItsCountIsReached() {
        io { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", campaign(count = 2)) }
        // shown once on an earlier day
        io { DbDashboardUtil.getInstance().saveLocalInAppBanners(arrayListOf(LocalInAppBanner(id = 3, campaign_id = "seva_days", campaign_start_date = "01-01-2020", count = 1))) }
        // the dashboard files are read and the update dialog found nothing due: the dashboard asks for a web-triggered banner
        activity.dashboardViewModel.getLoadingLiveData().value = true
        activity.dashboardViewModel.setHeaderEnabled(false)
        activity.refreshCartData(true)

        waitFor { dialog() != null && local("seva_days")!!.count == 2 }
        assertEquals("seva_days", dialog()!!.banner.campaign_id)
        assertEquals("", pick(web = true))
    }

    @Test
    fun noBannerWhileTheUpdateCheckHoldsTheScreen() {
        AppHelper.syncConfigFile("TtdInAppBannerV1")
        activity.dashboardViewModel.setHeaderEnabled(true) // the update dialog holds the screen
        activity.dashboardViewModel.observeInAppBanner(false)

        // the campaign is picked, but neither shown nor counted
        waitFor { activity.dashboardViewModel.getInAppBannerLiveData().value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())
        assertNull(local("welcome_offer"))
    }

    @Test
    fun carouselItemsKeepOnlyWhiteListedOnes() {
        val file = """{"InAppBanners":[{"id":7,"campaign_id":"seva","viewType":"scroll_banner","serviceTypes":"gest",
            "whiteListingArray":[{"headerTypeApplicable":"default"}],"items":[
            {"itemId":7,"title":"Open to all","serviceTypes":"gest","orderNo":1,"whiteListingArray":[{"headerTypeApplicable":"default"}]},
            {"itemId":7,"title":"Other vertical","serviceTypes":"gest","orderNo":2,"whiteListingArray":[{"headerTypeApplicable":"grocery"}]}]}]}"""
        io { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", file) }
        assertEquals(listOf("Open to all"), io { CoroutinesUtil.getInstance().getInAppBannerItemList("gest", 7, false) }.map { it.title })
    }

    private fun campaign(count: Int) = """{"InAppBanners":[{"id":3,"campaign_id":"seva_days","viewType":"middle_banner",
        "triggerType":"Web","serviceTypes":"gest","count":$count,"whiteListingArray":[{"headerTypeApplicable":"default"}],"items":[]}]}"""

    private fun dialog() = activity.supportFragmentManager.findFragmentByTag("Information") as InAppBannerDialogFragment?

    private fun local(campaignId: String) = io { DbDashboardUtil.getInstance().getLocalInAppBanner(campaignId) }

    /** The campaign the next launch would pick ("" for none). */
    private fun pick(web: Boolean) = io { CoroutinesUtil.getInstance().getInAppBannerMainContentObject("gest", web) }.campaign_id

    // Room refuses the main thread, which is the test thread under Robolectric; the app calls these on IO.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        // postValue and withContext(Main) land on the main looper, which Robolectric runs only when idled
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
}
