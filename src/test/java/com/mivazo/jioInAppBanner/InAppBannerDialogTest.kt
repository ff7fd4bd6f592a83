/*
 * Each test puts a one-campaign banner file into the tables through `show`, turns the header off
 * and starts the dashboard's banner observer. It then waits until the dialog tagged "Information"
 * carries that campaign and the campaign's local row exists. Tests check which of the dialog's
 * nine layouts is visible and where the banner sits in its parent (`gaps`). They also check that a
 * click or tap starts an ACTION_DIAL intent for the campaign's or item's number and is written to
 * the local row. A test that shows a second campaign first calls freshDashboard to rebuild the
 * activity and reset the singletons.
 */
package com.mivazo.jioInAppBanner

import com.mivazo.TestJioMartApplication
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.utilities.CoroutinesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Number 1001 becomes campaign id c_1001, action link banner_1001 and action URL 1001,
        // which is what gets dialled.
        val dialog = show("middle_banner", "1001")
        assertEquals(listOf("middleBannerSmall"), visibleLayouts(dialog))

        // performClick on the root runs the banner's click listener directly, with no touch
        // events.
        dialog.binding.middleBannerSmall.root.performClick()
        assertEquals("tel:1001", dialled()?.data.toString())
        // The click is recorded as isClicked on the campaign's local row.
        assertTrue(local("c_1001")!!.isClicked)
    }

    @Test
    fun stripesShowTheirPictureAndCloseAtTheirEdgeAndTheTopOneDials() {
        val bottom = show("bottom_stripe_banner", "1002").binding.bottomStripeBanner
        // The picture is loaded asynchronously, so the test waits until it is shown.
        waitFor { bottom.bannerImage.isShown }
        assertTrue(seen(bottom.bannerImage, bottom.closeButton) && !bottom.videoPlayer.isShown)
        // `gaps` returns left, top, right and bottom room in that order. A bottom stripe has less
        // room below it than above.
        val (_, topGap, _, bottomGap) = gaps(bottom.root)
        assertTrue(bottomGap < topGap)
        // `tap` sends real touch events through the window, so hit testing, and not the listener
        // alone, must reach the close button.
        tap(bottom.closeButton)
        waitFor { dialog()?.dialog?.isShowing != true }

        freshDashboard() // a dashboard shows one banner; the next start shows the next campaign
        val dialog = show("top_stripe_banner", "1008")
        assertEquals(listOf("topStripeBanner"), visibleLayouts(dialog))
        val top = dialog.binding.topStripeBanner
        waitFor { top.bannerImage.isShown }
        assertTrue(seen(top.bannerImage, top.closeButton) && !top.videoPlayer.isShown)
        // Index 1 is the top gap and index 3 the bottom gap: the top stripe sits nearer the top.
        assertTrue(gaps(top.root)[1] < gaps(top.root)[3])
        tap(top.bannerImage)
        assertEquals("tel:1008", dialled()?.data.toString())
        assertTrue(local("c_1008")!!.isClicked)
    }

    @Test
    fun bottomSheetShowsPictureTextsAndCloseAtTheFootAndItsPictureDials() {
        val first = show("bottom_banner", "1007").binding.bottomBanner
        waitFor { first.titleText.isShown }
        assertTrue(seen(first.bannerImage, first.titleText, first.subText, first.secondaryImage) && !first.videoPlayer.isShown)
        assertEquals("Darshan tickets", first.titleText.text.toString())
        assertEquals("Book your visit online", first.subText.text.toString())
        val (_, topGap, _, bottomGap) = gaps(first.root)
        // Like the bottom stripe, the sheet sits nearer the bottom edge.
        assertTrue(bottomGap < topGap)
        // the close icon sits in the text row, which closes the sheet
        tap(first.secondaryImage)
        waitFor { dialog()?.dialog?.isShowing != true }
        assertFalse(first.root.isShown)

        freshDashboard() // a dashboard shows one banner; the next start shows the next campaign
        val sheet = show("bottom_banner", "1009").binding.bottomBanner
        waitFor { sheet.bannerImage.isShown }
        tap(sheet.bannerImage)
        assertEquals("tel:1009", dialled()?.data.toString())
    }

    @Test
    fun scrollCarouselShowsItsItemsAndAnItemClickIsRecorded() {
        // Two items with itemId 5, matching the campaign id 5 in the `show` template, ordered 1
        // and 2. Each item's commonActionURL is the number its click dials.
        val items = """{"itemId":5,"title":"Seva","serviceTypes":"gest","orderNo":1,"actionTag":"T019","callActionLink":"item_2001","commonActionURL":"2001",
            "whiteListingArray":[{"headerTypeApplicable":"default"}]},
            {"itemId":5,"title":"Darshan","serviceTypes":"gest","orderNo":2,"actionTag":"T019","callActionLink":"item_2002","commonActionURL":"2002",
            "whiteListingArray":[{"headerTypeApplicable":"default"}]}"""
        // the campaign gives no page-dot colours
        val dialog = show("scroll_banner", "1003", items)
        assertEquals(listOf("fullscreenWithScrollBanner"), visibleLayouts(dialog))
        val recycler: RecyclerView = dialog.binding.fullscreenWithScrollBanner.itemRecycler
        // The test waits for both items to be bound and for the second one to be laid out on
        // screen before clicking it.
        waitFor { recycler.adapter?.itemCount == 2 && recycler.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true }
        assertTrue(recycler.findViewHolderForAdapterPosition(0)!!.itemView.isShown && dialog.binding.fullscreenWithScrollBanner.bannerClose.isShown)

        // The item at position 1 is Darshan, so its click dials 2002.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("tel:2002", dialled()?.data.toString())
        // The count is written after the click, so the test waits until the row's list reads [1].
        waitFor { local("c_1003")!!.itemCountList == "[1]" }
        assertEquals("[1]", local("c_1003")!!.itemCountList)
    }

    @Test
    fun videoBannerPlaysInItsPlayer() {
        // An .mp4 banner URL sends the campaign down the video path of the same middle layout.
        val dialog = show("middle_banner", "1004", url = "http://localhost:8090/config_files/in_app_banner.mp4")
        assertEquals(listOf("middleBannerSmall"), visibleLayouts(dialog))
        val middle = dialog.binding.middleBannerSmall
        assertNotNull(middle.videoPlayer.player)
        // the poster stands in for the video until it is ready to play; the picture steps aside
        waitFor { middle.videoImg.isShown && middle.videoImg.height > 0 }
        // Once the poster has a height, the close icon shows and the still picture is hidden.
        assertTrue(middle.videoImg.height > 0 && middle.closeButton.isShown && !middle.bannerImage.isShown)
    }

    @Test
    fun floatingBannersShowPictureTextsAndCloseInTheirCorner() {
        val dialog = show("floating_right_bottom_banner", "1005")
        assertEquals(listOf("floatingRightBottomBanner"), visibleLayouts(dialog))
        val right = dialog.binding.floatingRightBottomBanner
        waitFor { right.titleText.isShown }
        assertTrue(seen(right.topImage, right.titleText, right.subtitleText, right.closeButton) && !right.videoPlayer.isShown)
        assertEquals("Darshan tickets", right.titleText.text.toString())
        assertEquals("Book your visit online", right.subtitleText.text.toString())
        val (leftGap, topGap, rightGap, bottomGap) = gaps(right.root)
        // The right-bottom banner has less room to its right than its left, and less below than
        // above.
        assertTrue(rightGap < leftGap && bottomGap < topGap)
        tap(right.closeButton)
        waitFor { dialog()?.dialog?.isShowing != true }
        assertFalse(right.root.isShown)

        freshDashboard() // a dashboard shows one banner; the next start shows the next campaign
        val left = show("floating_left_bottom_banner", "1010").binding.floatingLeftBottomBanner
        waitFor { left.topImage.isShown }
        // The left variant mirrors this: the left gap is below the right gap, and the bottom gap
        // below the top gap.
        assertTrue(gaps(left.root).let { it[0] < it[2] && it[3] < it[1] })
        tap(left.topImage)
        assertEquals("tel:1010", dialled()?.data.toString())
    }

    @Test
    fun fullScreenBannerShowsLarge() {
        // A fullscreen_single_banner campaign uses the large middle layout.
        assertEquals(listOf("middleBannerLarge"), visibleLayouts(show("fullscreen_single_banner", "1006")))
    }

    /** Campaign file in the tables, then the dashboard's banner observer as the version check starts it. */
    private fun show(viewType: String, number: String, items: String = "",
                     url: String = "http://localhost:8090/config_files/in_app_banner.png"): InAppBannerDialogFragment {
        // The template fixes id 5, count 3, the service type gest, the default white-listing and
        // both texts. Only the type, the number, the picture URL and the items vary.
        val file = """{"InAppBanners":[{"id":5,"campaign_id":"c_$number","viewType":"$viewType","bannerUrl":"$url",
            "serviceTypes":"gest","count":3,"largeText":"Darshan tickets","smallText":"Book your visit online",
            "whiteListingArray":[{"headerTypeApplicable":"default"}],"actionTag":"T019","callActionLink":"banner_$number",
            "commonActionURL":"$number","items":[$items]}]}"""
        // insertDataFile goes through `io`, because Room refuses the test thread.
        io { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", file) }
        // With the header enabled the dashboard picks a campaign but shows no dialog, so it is
        // switched off first.
        activity.dashboardViewModel.setHeaderEnabled(false)
        activity.dashboardViewModel.observeInAppBanner(false)
        // All three conditions are required: the dialog's view exists, it shows this campaign, and
        // the local row is saved so that later isClicked checks find it.
        waitFor { dialog()?.view != null && dialog()!!.banner.campaign_id == "c_$number" && local("c_$number") != null }
        return dialog()!!
    }

    /** On screen with a size a user can see. */
    private fun seen(vararg views: View) = views.all { it.isShown && it.width > 0 && it.height > 0 }

    /** Room left of, above, right of and below the banner on the banner screen. */
    private fun gaps(banner: View): List<Int> {
        // The banner's direct parent is taken as the banner screen that the gaps are measured
        // against.
        val screen = banner.parent as View
        return listOf(banner.left, banner.top, screen.width - banner.right, screen.height - banner.bottom)
    }

    /** A finger's tap on the middle of the view, delivered to the banner screen's window. */
    private fun tap(view: View) {
        // Window coordinates of the view's top-left corner; x and y below are its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events use down and event times 0 and no meta state. They go to the root view so
            // that normal dispatch picks the view under the point.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Idling runs anything the touch posted, such as the click or the dismissal.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun visibleLayouts(dialog: InAppBannerDialogFragment): List<String> {
        val b = dialog.binding
        // mapOf keeps insertion order, so the result lists visible layouts in this fixed order. A
        // single match gives a one-element list.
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
            // Each pass drains every activity started so far and keeps the first ACTION_DIAL
            // intent. Other intents in the drained queue are discarded.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }?.let { dial = it }
            dial != null
        }
        // Null when no dial intent appeared within the wait's 15 seconds.
        return dial
    }
}
