package com.mivazo.dashboard

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.AppDatabase
import com.mivazo.jetpackComponents.CarouselFragment
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.waitOnMainLooper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A guest's start with show_carousal set (a first start, or one after a sign-out) opens the introduction carousel;
 * its Skip and Done return home, Done for good; a start with it cleared shows home.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on short screens the centred banner column covers Skip/Done.
@Config(qualifiers = "w360dp-h740dp")
class CarouselStartTest {
    @get:Rule
    val rule = createComposeRule()
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun freshDatabase() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A start once an earlier one stored the bundled bottom-bar file: the bar has its items. */
    private fun startDashboard(): DashboardActivity {
        AppHelper.syncConfigFile("TtdBottomNavigationBarV1")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitOnMainLooper { activity.fragmentStack.isNotEmpty() && (bar.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun startWithCarousel(show: Boolean): DashboardActivity {
        OverlayPrefs.setBoolean(context, "show_carousal", show)
        return startDashboard()
    }

    /** The carousel fills the screen: its first banner's title and Skip, no bottom bar. */
    private fun assertCarousel(activity: DashboardActivity) {
        assertTrue(activity.fragmentStack.single() is CarouselFragment)
        rule.onNodeWithText("Darshan\nBook your darshan slot").assertIsDisplayed()
        rule.onNodeWithText("Skip").assertIsDisplayed()
        assertFalse(activity.findViewById<RecyclerView>(R.id.recycler_view)!!.isShown)
    }

    @Test
    fun aGuestsStartShowsTheCarouselWhoseDoneReturnsHomeAndTheNextStartShowsHome() {
        val activity = startWithCarousel(true)
        assertCarousel(activity)
        // the carousel moves on to its last banner on its own, where Skip reads Done
        rule.mainClock.advanceTimeBy(6000L)
        rule.onNodeWithText("Seva\nTake part in a seva").assertIsDisplayed()
        rule.onNodeWithText("Done").performClick()
        assertShowsHome(activity)
        waitOnMainLooper { !OverlayPrefs.getBoolean(context, "show_carousal", true) }
        assertShowsHome(startDashboard())
    }

    @Test
    fun skipReturnsHome() {
        val activity = startWithCarousel(true)
        assertCarousel(activity)
        rule.onNodeWithText("Skip").performClick()
        assertShowsHome(activity)
    }

    @Test
    fun aStartWithTheCarouselClearedShowsHome() {
        assertShowsHome(startWithCarousel(false))
    }
}
