package com.mivazo.jioInAppBanner

import android.content.Intent
import android.view.View
import com.mivazo.TestJioMartApplication
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.tap
import com.mivazo.utilities.CoroutinesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The large banners open a picture campaign as a user sees it: its picture (or the panel its binding paints), texts
 * and close icon where the layout's binding has them, at the banner's place, and no video player. The close icon
 * closes the banner; shown again, a tap on it opens the campaign's web address (in a browser tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w360dp-h740dp-xhdpi")
class InAppBannerFullScreenTest : BannerDashboard() {
    @Test
    fun fullScreenBannerShowsItsPictureAndTextsInTheMiddle() {
        val large = show("fullscreen_single_banner", "3001").binding.middleBannerLarge
        waitFor { large.headerText.isShown && large.root.height > 0 }
        assertTrue(large.iconImage.isShown && large.iconImage.drawable != null && large.closeButton.isShown && !large.videoPlayer.isShown)
        assertEquals(listOf(TITLE, SUBTITLE), listOf(large.headerText.text.toString(), large.subText.text.toString()))
        assertCentred(large.root)
        closesAndOpensItsAddress("fullscreen_single_banner", { it.binding.middleBannerLarge.closeButton }) { it.binding.middleBannerLarge.root }
    }

    @Test
    fun centreLargeBannerShowsItsTextsAndButtonInTheMiddle() {
        val panel = show("fullscreen_with_scroll_banner", "3002").binding.middleBannerWithScrollBanner
        waitFor { panel.titleText.isShown && panel.root.height > 0 }
        assertTrue(panel.topImage.isShown && panel.actionButton.isShown && panel.closeButton.isShown && !panel.videoPlayer.isShown)
        assertEquals(listOf(TITLE, SUBTITLE, BUTTON), listOf(panel.titleText.text.toString(),
            panel.subtitleText.text.toString(), panel.actionButton.text.toString()))
        assertCentred(panel.root)
        closesAndOpensItsAddress("fullscreen_with_scroll_banner", { it.binding.middleBannerWithScrollBanner.closeButton }) {
            it.binding.middleBannerWithScrollBanner.headerFrame }
    }

    @Test
    fun centreLargeBannersButtonOpensTheCampaign() {
        val shown = show("fullscreen_with_scroll_banner", "3004")
        val button = shown.binding.middleBannerWithScrollBanner.actionButton
        waitFor { button.isShown && button.height > 0 }
        tap(button)                                     // a finger on "Book now"
        opensItsAddress(shown)
    }

    @Test
    fun fullScreenCarouselFillsTheScreenWithItsTexts() {
        val dialog = show("scroll_banner", "3003")
        val screen = dialog.binding.fullscreenWithScrollBanner
        waitFor { screen.headerText.isShown && screen.root.height > 0 }
        assertTrue(screen.headerFrame.isShown && screen.submitButton.isShown && screen.bannerClose.isShown && screen.itemRecycler.isShown)
        assertEquals(listOf(TITLE, SUBTITLE, BUTTON), listOf(screen.headerText.text.toString(),
            screen.subText.text.toString(), screen.submitButton.text.toString()))
        assertEquals(dialog.binding.root.width to dialog.binding.root.height, screen.root.width to screen.root.height)
        closesAndOpensItsAddress("scroll_banner", { it.binding.fullscreenWithScrollBanner.bannerClose }) {
            it.binding.fullscreenWithScrollBanner.contentFrame }
    }

    /** A picture campaign of this type with texts, a button and a web address; the dashboard's banner observer opens it. */
    private fun show(viewType: String, number: String): InAppBannerDialogFragment {
        val file = """{"InAppBanners":[{"id":5,"campaign_id":"c_$number","viewType":"$viewType",
            "bannerUrl":"http://localhost:8090/config_files/in_app_banner.png","serviceTypes":"gest","count":3,
            "largeText":"$TITLE","smallText":"$SUBTITLE","buttonText":"$BUTTON",
            "whiteListingArray":[{"headerTypeApplicable":"default"}],"actionTag":"T010","callActionLink":"offer_$number",
            "commonActionURL":"$ADDRESS","items":[]}]}"""
        io { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", file) }
        activity.dashboardViewModel.setHeaderEnabled(false)
        activity.dashboardViewModel.observeInAppBanner(false)
        waitFor { dialog()?.view != null && dialog()!!.banner.campaign_id == "c_$number" && local("c_$number") != null }
        return dialog()!!
    }

    private fun assertCentred(banner: View) {
        val root = dialog()!!.binding.root
        assertTrue(banner.width in 1 until root.width && banner.height in 1 until root.height)
        assertEquals((root.width - banner.width) / 2f, banner.x, 1f)
        assertEquals((root.height - banner.height) / 2f, banner.y, 1f)
    }

    /** The close icon closes the banner; on the next start a new campaign of the type shows, and a tap on it opens its address. */
    private fun closesAndOpensItsAddress(viewType: String, close: (InAppBannerDialogFragment) -> View,
                                         tap: (InAppBannerDialogFragment) -> View) {
        val first = dialog()!!
        close(first).performClick()
        waitFor { first.dialog?.isShowing != true }
        assertFalse(first.dialog?.isShowing == true)

        freshDashboard()
        val again = show(viewType, "4004")
        tap(again).performClick()
        opensItsAddress(again)
    }

    /** The campaign, tapped, opens its web address (in a browser tab) and its banner closes. */
    private fun opensItsAddress(shown: InAppBannerDialogFragment) {
        var opened: Intent? = null
        waitFor {
            opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        assertEquals(ADDRESS, opened?.data.toString())
        waitFor { shown.dialog?.isShowing != true }
        assertFalse(shown.dialog?.isShowing == true)
    }

    private companion object {
        const val TITLE = "Darshan tickets"
        const val SUBTITLE = "Book your visit online"
        const val BUTTON = "Book now"
        const val ADDRESS = "https://example.org/darshan"
    }
}
