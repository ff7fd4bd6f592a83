package com.mivazo.jioInAppBanner

import com.mivazo.TestJioMartApplication
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.utilities.CoroutinesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A campaign that reaches the tables opens the banner dialog in the layout of its type on the dashboard; a click
 * runs its action (here: the dialer with the campaign's number) and is recorded against the campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class InAppBannerDialogTest : BannerDashboard() {
    @Test
    fun imageBannerShowsAndItsClickDialsAndIsRecorded() {
        val dialog = show("middle_banner", "1001")
        assertEquals(listOf("middleBannerSmall"), visibleLayouts(dialog))

        dialog.binding.middleBannerSmall.root.performClick()
        assertEquals("tel:1001", dialled()?.data.toString())
        assertTrue(local("c_1001")!!.isClicked)
    }

    @Test
    fun topStripeClickDialsAndIsRecorded() {
        val dialog = show("top_stripe_banner", "1002")
        assertEquals(listOf("topStripeBanner"), visibleLayouts(dialog))

        dialog.binding.topStripeBanner.root.performClick()
        assertEquals("tel:1002", dialled()?.data.toString())
        assertTrue(local("c_1002")!!.isClicked)
    }

    @Test
    fun scrollCarouselShowsItsItemsAndAnItemClickIsRecorded() {
        val items = """{"itemId":5,"title":"Seva","serviceTypes":"gest","orderNo":1,"actionTag":"T019","callActionLink":"item_2001","commonActionURL":"2001",
            "whiteListingArray":[{"headerTypeApplicable":"default"}]},
            {"itemId":5,"title":"Darshan","serviceTypes":"gest","orderNo":2,"actionTag":"T019","callActionLink":"item_2002","commonActionURL":"2002",
            "whiteListingArray":[{"headerTypeApplicable":"default"}]}"""
        // the campaign gives no page-dot colours
        val dialog = show("scroll_banner", "1003", items)
        assertEquals(listOf("fullscreenWithScrollBanner"), visibleLayouts(dialog))
        val recycler: RecyclerView = dialog.binding.fullscreenWithScrollBanner.itemRecycler
        waitFor { recycler.adapter?.itemCount == 2 && recycler.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true }
        assertTrue(recycler.findViewHolderForAdapterPosition(0)!!.itemView.isShown && dialog.binding.fullscreenWithScrollBanner.bannerClose.isShown)

        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("tel:2002", dialled()?.data.toString())
        waitFor { local("c_1003")!!.itemCountList == "[1]" }
        assertEquals("[1]", local("c_1003")!!.itemCountList)
    }

    @Test
    fun videoBannerPlaysInItsPlayer() {
        val dialog = show("middle_banner", "1004", url = "http://localhost:8090/config_files/in_app_banner.mp4")
        assertEquals(listOf("middleBannerSmall"), visibleLayouts(dialog))
        val middle = dialog.binding.middleBannerSmall
        assertNotNull(middle.videoPlayer.player)
        // the poster stands in for the video until it is ready to play; the picture steps aside
        waitFor { middle.videoImg.isShown && middle.videoImg.height > 0 }
        assertTrue(middle.videoImg.height > 0 && middle.closeButton.isShown && !middle.bannerImage.isShown)
    }

    @Test
    fun floatingBannerShowsInItsCorner() {
        assertEquals(listOf("floatingRightBottomBanner"), visibleLayouts(show("floating_right_bottom_banner", "1005")))
    }

    @Test
    fun fullScreenBannerShowsLarge() {
        assertEquals(listOf("middleBannerLarge"), visibleLayouts(show("fullscreen_single_banner", "1006")))
    }

    /** Campaign file in the tables, then the dashboard's banner observer as the version check starts it. */
    private fun show(viewType: String, number: String, items: String = "",
                     url: String = "http://localhost:8090/config_files/in_app_banner.png"): InAppBannerDialogFragment {
        val file = """{"InAppBanners":[{"id":5,"campaign_id":"c_$number","viewType":"$viewType","bannerUrl":"$url",
            "serviceTypes":"gest","count":3,
            "whiteListingArray":[{"headerTypeApplicable":"default"}],"actionTag":"T019","callActionLink":"banner_$number",
            "commonActionURL":"$number","items":[$items]}]}"""
        io { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", file) }
        activity.dashboardViewModel.setHeaderEnabled(false)
        activity.dashboardViewModel.observeInAppBanner(false)
        waitFor { dialog()?.view != null && dialog()!!.banner.campaign_id == "c_$number" && local("c_$number") != null }
        return dialog()!!
    }

    private fun visibleLayouts(dialog: InAppBannerDialogFragment): List<String> {
        val b = dialog.binding
        return mapOf("middleBannerSmall" to b.middleBannerSmall.root, "bottomBanner" to b.bottomBanner.root,
            "floatingLeftBottomBanner" to b.floatingLeftBottomBanner.root, "floatingRightBottomBanner" to b.floatingRightBottomBanner.root,
            "bottomStripeBanner" to b.bottomStripeBanner.root, "topStripeBanner" to b.topStripeBanner.root,
            "middleBannerLarge" to b.middleBannerLarge.root, "fullscreenWithScrollBanner" to b.fullscreenWithScrollBanner.root,
            "middleBannerWithScrollBanner" to b.middleBannerWithScrollBanner.root)
            .filterValues { it.visibility == View.VISIBLE }.keys.toList()
    }

    private fun dialled(): Intent? {
        var dial: Intent? = null
        waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }?.let { dial = it }
            dial != null
        }
        return dial
    }
}
