package com.mivazo.jioInAppBanner

import com.mivazo.TestJioMartApplication
import android.os.Looper
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Display rules of the in-app banners: campaigns from the campaign file (TtdInAppBannerV1) reach the tables, the
 * dashboard shows one when its counters allow, and not while the update check holds the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class InAppBannerCampaignTest : BannerDashboard() {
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
        // the middle banner shows the picture with its texts and the close icon, no player
        val middle = dialog()!!.binding.middleBannerSmall
        waitFor { middle.titleText.isShown }
        assertTrue(middle.bannerImage.isShown && middle.closeButton.isShown && !middle.videoPlayer.isShown)
        assertEquals("Darshan tickets", middle.titleText.text.toString())
        assertEquals("Book your visit online", middle.subtitleText.text.toString())
        middle.closeButton.performClick()
        waitFor { dialog()?.dialog?.isShowing != true }
        assertFalse(middle.root.isShown)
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

    /** The campaign the next launch would pick ("" for none). */
    private fun pick(web: Boolean) = io { CoroutinesUtil.getInstance().getInAppBannerMainContentObject("gest", web) }.campaign_id
}
