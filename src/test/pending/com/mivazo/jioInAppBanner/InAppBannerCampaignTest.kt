package com.mivazo.jioInAppBanner

import android.os.Looper
import com.mivazo.JioMartApplication
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.db.AppDatabase
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Campaigns from the campaign file (TtdInAppBannerV1) reach the InAppBanner/Item tables, and the display rules pick
 * from them. Kept under src/test/pending until DbDashboardUtil and CoroutinesUtil are in the build (they wait on
 * JioMartApplication, AppHelper and DashboardFileRepository); then move it to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JioMartApplication::class)
class InAppBannerCampaignTest {

    @Before
    fun freshDatabase() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        CoroutinesUtil.setInstance(null)
    }

    @Test
    fun bundledCampaignReachesTablesAndANewCampaignWithCountOneIsPicked() {
        AppHelper.syncConfigFile("TtdInAppBannerV1")
        waitFor { CoroutinesUtil.getInstance().getInAppBannerLiveData().value == true }
        runBlocking {
            // no local record yet: the new campaign (count 1) is a candidate
            assertEquals("welcome_offer", CoroutinesUtil.getInstance().getInAppBannerMainContentObject("gest", false).campaign_id)
        }
    }

    @Test
    fun campaignShownUpToItsCountIsSkipped() {
        AppHelper.syncConfigFile("TtdInAppBannerV1")
        waitFor { CoroutinesUtil.getInstance().getInAppBannerLiveData().value == true }
        DbDashboardUtil.getInstance().saveLocalInAppBanners(arrayListOf(LocalInAppBanner(id = 1, campaign_id = "welcome_offer", count = 1)))
        runBlocking {
            assertEquals("", CoroutinesUtil.getInstance().getInAppBannerMainContentObject("gest", false).campaign_id)
        }
    }

    @Test
    fun carouselItemsKeepOnlyWhiteListedOnes() {
        val file = """{"InAppBanners":[{"id":7,"campaign_id":"seva","viewType":"scroll_banner","serviceTypes":"gest",
            "whiteListingArray":[{"headerTypeApplicable":"default"}],"items":[
            {"itemId":7,"title":"Open to all","serviceTypes":"gest","orderNo":1,"whiteListingArray":[{"headerTypeApplicable":"default"}]},
            {"itemId":7,"title":"Other vertical","serviceTypes":"gest","orderNo":2,"whiteListingArray":[{"headerTypeApplicable":"grocery"}]}]}]}"""
        runBlocking {
            CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", file)
            assertEquals(listOf("Open to all"), CoroutinesUtil.getInstance().getInAppBannerItemList("gest", 7, false).map { it.title })
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        // postValue lands on the main looper, which Robolectric runs only when idled
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }
}
