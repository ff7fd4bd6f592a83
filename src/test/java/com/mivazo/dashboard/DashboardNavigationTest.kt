/*
 * Exercises the dashboard's navigation under Robolectric. Each test waits for the home screen,
 * then pushes CommonBeans through dashboardViewModel.navigateTo, deep links through
 * controller.newIntent, or page messages through the web view's JavaScript bridge. It then checks
 * fragmentStack, commonBeanStack and the toolbar. Navigation completes asynchronously, so every
 * step is followed by settle, which runs the main looper until the expected stack shape appears.
 * The depth right after home is recorded first, so later counts are relative to whatever home
 * itself pushed.
 */
package com.mivazo.dashboard

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.mivazo.JioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageFragment
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.utilities.JavascriptWebviewInterface
import com.mivazo.waitOnMainLooper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Beans handed to the dashboard's navigateTo open their screens through the action dispatcher (T001 native
 * screen, T003 web page) on the fragment stack, back pops them, and a deep link opens its page or screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardNavigationTest {
    /**
     * Each test instance builds its own activity through create, start and resume; the controller
     * is kept so tests can deliver new intents to that same instance.
     */
    private val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
    private val activity = controller.get()

    /** The home screen and config reads run on IO threads and come back on the main looper: waits for [done]. */
    private fun settle(done: () -> Boolean) = waitOnMainLooper(Duration.ofMillis(100), done)

    /**
     * Home is ready once anything is on the fragment stack; tests measure later depths from this
     * point.
     */
    private fun home() = settle { activity.fragmentStack.isNotEmpty() }

    /**
     * The tag picks the kind of action and the link names the screen or page. The link also serves
     * as the URL unless one is given. The title is set to the link, so every pushed screen has a
     * non-empty title.
     */
    private fun bean(tag: String, link: String, url: String = link) = CommonBean().apply {
        actionTag = tag; callActionLink = link; commonActionURL = url; title = link
    }

    @Test
    fun nativeAndWebBeansOpenAndBackPopsThem() {
        home()
        // Example: if home leaves one fragment, depth is 1, and the message screen plus the page
        // must make 3.
        val depth = activity.fragmentStack.size
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        settle { activity.fragmentStack.lastElement() is MessageFragment }
        assertTrue(activity.fragmentStack.lastElement() is MessageFragment)
        activity.dashboardViewModel.navigateTo(bean("T003", "temple_page", "http://localhost/temple_page"))
        settle { activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment }
        assertTrue(activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment)
        assertEquals(depth + 2, activity.fragmentStack.size)

        // Back must pop only the top page, which leaves the message screen on top at one more than
        // home's depth.
        activity.onBackPressed()
        settle { activity.fragmentStack.size == depth + 1 }
        assertEquals(depth + 1, activity.fragmentStack.size)
        assertTrue(activity.fragmentStack.lastElement() is MessageFragment)
    }

    @Test
    fun aScreenOpenedAgainFromItsBeanGoesBackOneScreenAtATime() {
        home()
        val depth = activity.fragmentStack.size
        // The same bean instance is reused, so opening it a second time must still push a new
        // entry instead of returning to the earlier one.
        val screen = bean("T001", "ttd_message_screen")
        // the screen, a page over it, then the same screen again from the same bean
        listOf(screen, bean("T003", "temple_page", "http://localhost/temple_page"), screen).forEachIndexed { opened, next ->
            activity.dashboardViewModel.navigateTo(next)
            // opened is the list index, so the waits expect depth+1, depth+2 and depth+3 in turn;
            // each push settles before the next one starts.
            settle { activity.fragmentStack.size == depth + opened + 1 }
        }
        assertEquals(depth + 3, activity.fragmentStack.size)
        activity.onBackPressed()
        settle { activity.fragmentStack.size == depth + 2 }
        assertEquals(depth + 2, activity.fragmentStack.size)
        // Back pops one entry from each of the two parallel stacks, so their sizes stay equal.
        assertEquals(activity.fragmentStack.size, activity.commonBeanStack.size)
    }

    @Test
    fun aPushedPageShowsItsTitleItsHeaderIconsAndThePagesCartCount() {
        home()
        activity.dashboardViewModel.navigateTo(bean("T003", "seva_tickets", "http://localhost/seva_tickets").apply {
            title = "Seva tickets"; headerVisibility = 1; headerTypeApplicable = "jiomart_back,jiomart_cart"
        })
        val toolbar = activity.toolbarBinding
        // The wait needs both conditions: the binding, so the bridge lookup below can reach the
        // web view, and the title, so the header has been applied.
        settle { (activity.fragmentStack.lastElement() as? BurgerMenuWebViewFragment)?.mBinding != null && toolbar.titleText.text.toString() == "Seva tickets" }
        assertEquals("Seva tickets", toolbar.titleText.text.toString())
        assertTrue(toolbar.backIcon.isShown)
        assertTrue(toolbar.cartLayout.isShown)
        // the page reports its cart: the count shows on the header's cart icon
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        // Calling the interface the web view registered under the name android delivers the same
        // message a script on the page would send.
        val bridge = shadowOf(page.mBinding!!.wvMyVoucher).getJavascriptInterface("android") as JavascriptWebviewInterface
        // __externalCall takes a JSON message encoded as Base64, with NO_WRAP keeping it on one
        // line; an updatedCartCount of 2 must put 2 on the badge.
        bridge.__externalCall(Base64.encodeToString("{\"type\":\"updatedCartCount\",\"value\":{\"itemsCount\":2}}".toByteArray(), Base64.NO_WRAP))
        settle { toolbar.cartBadge.isShown }
        assertTrue(toolbar.cartBadge.isShown)
        assertEquals("2", toolbar.cartBadge.text.toString())
        // the page empties its cart: the count goes rather than stay at 2
        bridge.__externalCall(Base64.encodeToString("{\"type\":\"updatedCartCount\",\"value\":{\"itemsCount\":0}}".toByteArray(), Base64.NO_WRAP))
        // A count of 0 must hide the badge rather than show 0.
        settle { !toolbar.cartBadge.isShown }
        assertFalse(toolbar.cartBadge.isShown)
    }

    @Test
    fun deepLinkInANewIntentOpensItsPage() {
        // a new intent is replayed once the home screen is on the stack
        home()
        val link = "https://storefront.example/temple_events"
        // newIntent delivers the VIEW intent to the running activity, which is the path a link
        // opened while the app is already up takes.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The bean's callActionLink holds the whole URL, so the equality shows that the page came
        // from this intent and not from an earlier bean.
        settle { activity.dashboardViewModel.commonBean.callActionLink == link && activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment }
        assertTrue(activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment)
        assertEquals(link, activity.dashboardViewModel.commonBean.callActionLink)
    }

    @Test
    fun tableDeepLinksOpenTheirPortalPageAndScreens() {
        home()
        fun open(path: String, screen: Class<*>): androidx.fragment.app.Fragment {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://storefront.example$path")))
            // The top fragment must be of the expected class with its view on screen; the
            // assertion message names the path and the fragment if it is not.
            settle { activity.fragmentStack.lastElement().let { screen.isInstance(it) && it.view?.isShown == true } }
            return activity.fragmentStack.lastElement().also { assertTrue("$path shows $it", screen.isInstance(it) && it.requireView().isShown) }
        }
        // the table names the booking page by its path on the portal (apiUrl)
        val page = open("/darshan/booking", BurgerMenuWebViewFragment::class.java) as BurgerMenuWebViewFragment
        // The page loads its address only after its view exists, so the test waits for a recorded
        // load before reading it.
        settle { shadowOf(page.mBinding!!.wvMyVoucher).lastLoadedUrl != null }
        // The loaded address starts with the application's base URL plus the table's path, and may
        // carry more after it, hence startsWith.
        assertTrue(shadowOf(page.mBinding!!.wvMyVoucher).lastLoadedUrl.startsWith(JioMartApplication.getBaseUrl() + "darshan/booking"))
        assertTrue(activity.toolbarBinding.backIcon.isShown)
        open("/profile", ProfileFragment::class.java)
        open("/my_orders", MyOrdersTabFragment::class.java)
    }

    @Test
    fun updateDialogBackAndAPagesCloseGoBackToTheRoot() {
        home()
        // single() also asserts that home is exactly one fragment.
        val root = activity.fragmentStack.single()
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        settle { activity.fragmentStack.lastElement() is MessageFragment }
        activity.showUpgradeDialog("A new version is out", "", "", "0")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Backing out of the upgrade dialog shown over the message screen must clear everything
        // above the root.
        ShadowDialog.getLatestDialog().onBackPressed()
        // The remaining fragment must be the same root instance as before.
        settle { activity.fragmentStack.size == 1 }
        assertEquals(listOf(root), activity.fragmentStack.toList())

        // the page's close button: the page starts again from its own address over the root
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        activity.dashboardViewModel.navigateTo(bean("T003", "temple_page", "http://localhost/temple_page"))
        settle { (activity.fragmentStack.lastElement() as? BurgerMenuWebViewFragment)?.mBinding != null }
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        val bridge = shadowOf(page.mBinding!!.wvMyVoucher).getJavascriptInterface("android") as JavascriptWebviewInterface
        // A close message sent from the page through the bridge.
        bridge.__externalCall(Base64.encodeToString("{\"type\":\"close\"}".toByteArray(), Base64.NO_WRAP))
        // drop(1) skips the root's bean. After the close, the stack is the root plus one page
        // whose bean is temple_page again. This means the page was rebuilt from its own address
        // instead of popping back to the message screen.
        settle { activity.commonBeanStack.drop(1).map { it.callActionLink } == listOf("temple_page") && activity.fragmentStack.size == 2 }
        assertEquals(root, activity.fragmentStack.firstElement())
        assertEquals(listOf("temple_page"), activity.commonBeanStack.drop(1).map { it.callActionLink })
    }
}
