package com.mivazo.jetpackComponents

import com.mivazo.TestJioMartApplication
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.gson.Gson
import com.mivazo.utilities.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.mivazo.waitOnMainLooper
import android.graphics.Color
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardClickEventsUtility
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The carousel pages through the banners of the common-contents file on its own, and Done on
 * the last page leaves it; the bundled colours keep its white titles readable.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on short screens the centred banner column covers Skip/Done.
@Config(application = TestJioMartApplication::class, qualifiers = "w360dp-h740dp")
@OptIn(ExperimentalPagerApi::class)
class CarouselScreenTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun carouselPagesOnItsOwnAndDoneLeaves() {
        val content = Gson().fromJson(
            Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("carousalData")),
            CarousalViewContent::class.java
        )
        var left = false
        rule.setContent { TtdCarousel(carousalViewContent = content) { left = true } }
        rule.onNodeWithText("Darshan\nBook your darshan slot").assertExists()
        rule.onNodeWithText("Skip").assertExists()
        rule.mainClock.advanceTimeBy(content.bannerInterval * 1000L + 1000L)
        rule.onNodeWithText("Seva\nTake part in a seva").assertExists()
        rule.onNodeWithText("Done").performClick()
        assertTrue(left)
    }

    private fun openCarousel(): DashboardActivity {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        DashboardClickEventsUtility.getInstance().openNativeScreen(activity, CommonBean().apply { callActionLink = "ttd_carousel_screen" })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun screen(activity: DashboardActivity) =
        activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bundledColoursKeepTheWhiteTitlesReadable() {
        val activity = openCarousel()
        val title = rule.onNodeWithText("Darshan\nBook your darshan slot").fetchSemanticsNode().boundsInWindow
        val screen = screen(activity)
        // the screen behind the title, beside its shorter first line; white text needs 4.5:1 against it (WCAG)
        val bg = screen.getPixel(title.left.toInt() + 1, title.top.toInt() + 1)
        fun lum(c: Int) = (c / 255.0).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        val l = 0.2126 * lum(Color.red(bg)) + 0.7152 * lum(Color.green(bg)) + 0.0722 * lum(Color.blue(bg))
        assertTrue("contrast ${1.05 / (l + 0.05)}", 1.05 / (l + 0.05) >= 4.5)
    }

    /** Each banner shows a picture: with none of its own, the app's placeholder (the splash logo's green). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachBannerShowsAPicture() {
        val activity = openCarousel()
        for (banner in listOf("Darshan", "Seva")) {
            val centre = rule.onNodeWithContentDescription(banner).fetchSemanticsNode().boundsInWindow.center
            // the picture loads once the screen has been drawn, and fades in over the next frames
            waitOnMainLooper { rule.waitForIdle(); screen(activity).getPixel(centre.x.toInt(), centre.y.toInt()) == Color.rgb(0x53, 0x84, 0x66) }
            assertEquals("$banner's picture", Color.rgb(0x53, 0x84, 0x66), screen(activity).getPixel(centre.x.toInt(), centre.y.toInt()))
            rule.mainClock.advanceTimeBy(6000L)
        }
    }
}
