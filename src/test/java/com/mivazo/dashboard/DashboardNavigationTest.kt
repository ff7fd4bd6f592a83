package com.mivazo.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.mivazo.JioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageFragment
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.utilities.JavascriptWebviewInterface
import java.time.Duration
import org.junit.Assert.assertEquals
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
    private val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
    private val activity = controller.get()

    private fun settle() {
        // the home screen and config reads run on IO threads and come back on the main looper
        repeat(3) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun bean(tag: String, link: String, url: String = link) = CommonBean().apply {
        actionTag = tag; callActionLink = link; commonActionURL = url; title = link
    }

    @Test
    fun nativeAndWebBeansOpenAndBackPopsThem() {
        settle()
        val depth = activity.fragmentStack.size
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        settle()
        assertTrue(activity.fragmentStack.lastElement() is MessageFragment)
        activity.dashboardViewModel.navigateTo(bean("T003", "temple_page", "http://localhost/temple_page"))
        settle()
        assertTrue(activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment)
        assertEquals(depth + 2, activity.fragmentStack.size)

        activity.onBackPressed()
        settle()
        assertEquals(depth + 1, activity.fragmentStack.size)
        assertTrue(activity.fragmentStack.lastElement() is MessageFragment)
    }

    @Test
    fun aPushedPageShowsItsTitleItsHeaderIconsAndThePagesCartCount() {
        settle()
        activity.dashboardViewModel.navigateTo(bean("T003", "seva_tickets", "http://localhost/seva_tickets").apply {
            title = "Seva tickets"; headerVisibility = 1; headerTypeApplicable = "jiomart_back,jiomart_cart"
        })
        settle()
        val toolbar = activity.toolbarBinding
        assertEquals("Seva tickets", toolbar.titleText.text.toString())
        assertTrue(toolbar.backIcon.isShown)
        assertTrue(toolbar.cartLayout.isShown)
        // the page reports its cart: the count shows on the header's cart icon
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        val bridge = shadowOf(page.mBinding!!.wvMyVoucher).getJavascriptInterface("android") as JavascriptWebviewInterface
        bridge.__externalCall(Base64.encodeToString("{\"type\":\"updatedCartCount\",\"value\":{\"itemsCount\":2}}".toByteArray(), Base64.NO_WRAP))
        settle()
        assertTrue(toolbar.cartBadge.isShown)
        assertEquals("2", toolbar.cartBadge.text.toString())
    }

    @Test
    fun deepLinkInANewIntentOpensItsPage() {
        // a new intent is replayed once the home screen is on the stack
        repeat(20) { if (activity.fragmentStack.isEmpty()) settle() }
        val link = "https://storefront.example/temple_events"
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        repeat(3) { settle() }
        assertTrue(activity.fragmentStack.lastElement() is BurgerMenuWebViewFragment)
        assertEquals(link, activity.dashboardViewModel.commonBean.callActionLink)
    }

    @Test
    fun tableDeepLinksOpenTheirPortalPageAndScreens() {
        repeat(20) { if (activity.fragmentStack.isEmpty()) settle() }
        fun open(path: String): androidx.fragment.app.Fragment {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://storefront.example$path")))
            repeat(3) { settle() }
            return activity.fragmentStack.lastElement().also { assertTrue("$path shows $it", it.requireView().isShown) }
        }
        // the table names the booking page by its path on the portal (apiUrl)
        val page = open("/darshan/booking") as BurgerMenuWebViewFragment
        assertTrue(shadowOf(page.mBinding!!.wvMyVoucher).lastLoadedUrl.startsWith(JioMartApplication.getBaseUrl() + "darshan/booking"))
        assertTrue(activity.toolbarBinding.backIcon.isShown)
        assertTrue(open("/profile") is ProfileFragment)
        assertTrue(open("/my_orders") is MyOrdersTabFragment)
    }

    @Test
    fun updateDialogBackAndAPagesCloseGoBackToTheRoot() {
        repeat(20) { if (activity.fragmentStack.isEmpty()) settle() }
        val root = activity.fragmentStack.single()
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        settle()
        activity.showUpgradeDialog("A new version is out", "", "", "0")
        settle()
        ShadowDialog.getLatestDialog().onBackPressed()
        settle()
        assertEquals(listOf(root), activity.fragmentStack.toList())

        // the page's close button: the page starts again from its own address over the root
        activity.dashboardViewModel.navigateTo(bean("T001", "ttd_message_screen"))
        activity.dashboardViewModel.navigateTo(bean("T003", "temple_page", "http://localhost/temple_page"))
        settle()
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        val bridge = shadowOf(page.mBinding!!.wvMyVoucher).getJavascriptInterface("android") as JavascriptWebviewInterface
        bridge.__externalCall(Base64.encodeToString("{\"type\":\"close\"}".toByteArray(), Base64.NO_WRAP))
        settle()
        assertEquals(root, activity.fragmentStack.firstElement())
        assertEquals(listOf("temple_page"), activity.commonBeanStack.drop(1).map { it.callActionLink })
    }
}
