/*
 * One dashboard per test, at a tall 400×1600 dp size. An order detail is opened through
 * OrderScreens, a help page is opened over it, and two backs return first to the detail and then
 * to the orders list. The profile is then opened with a web page over it, and one back must land
 * on the profile. Each step waits on which fragment's view is shown. After each test the window's
 * views are removed and the looper runs briefly.
 */
package com.mivazo.dashboard

import android.os.Looper
import android.view.ViewGroup
import com.mivazo.TestJioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.myOrders.OrderScreens
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page opened over a screen and left with back shows that screen again, its view in the window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class ScreenUnderPageTest {
    /**
     * A field initializer, so JUnit's new test instance per test method gives each test a fresh
     * dashboard.
     */
    private val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    @After
    fun closeScreens() {
        (activity.window.decorView as ViewGroup).removeAllViews()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * T001 with a call link opens a native screen; headerVisibility 1 asks for the header.
     */
    private fun open(link: String) = activity.dashboardViewModel.navigateTo(CommonBean().apply {
        actionTag = "T001"; callActionLink = link; headerVisibility = 1
    })

    @Test
    fun backFromAPageShowsTheScreenUnderIt() {
        val screens = OrderScreens(activity)
        val detail = screens.openDetail("490002,490031")     // from the dashboard's My Orders
        // single() fails unless exactly one orders tab fragment is attached.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MyOrdersTabFragment>().single()
        screens.tap("Need help?")
        screens.waitFor { activity.getCurrentFragment() is BurgerMenuWebViewFragment }

        activity.onBackPressed()
        screens.waitFor { detail.requireView().isShown }
        assertTrue(screens.texts().containsAll(listOf("Brass diya, medium", "Prasadam laddu box")))
        activity.onBackPressed()
        // Both are required: the list back in view and the detail fragment removed, not merely
        // hidden.
        screens.waitFor { list.requireView().isShown && !detail.isAdded }
        // the orders tab, as it was left (read as it shows, nothing scrolled)
        assertTrue(screens.shown().containsAll(listOf("4 Orders", "View details")))

        open("jiomart_my_profile")
        screens.waitFor { (activity.getCurrentFragment() as? ProfileFragment)?.view?.isShown == true }
        val profile = activity.getCurrentFragment() as ProfileFragment
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T003"; callActionLink = "temple_page"; commonActionURL = "http://localhost/temple_page"
        })
        screens.waitFor { (activity.getCurrentFragment() as? BurgerMenuWebViewFragment)?.view?.isShown == true }
        activity.onBackPressed()
        // Back from the page must return to the profile, not to the orders list under it.
        screens.waitFor { profile.requireView().isShown && !list.requireView().isShown }
    }
}

