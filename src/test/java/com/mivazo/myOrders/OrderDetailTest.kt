package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Order detail: opened from a listed order, it shows the stand-in's items, address, tracking and
 * totals; its Invoice button downloads the invoice, which opens in a viewer, and Need help opens the order's help
 * page. The portal's first CTA shows under its title and runs its task, an item opens its product page, and the
 * labels the portal sends show in the chosen language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class OrderDetailTest {
    private val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    @After
    fun closeScreens() {      // a screen still animating would hold the next test's frames (one frame clock per thread)
        (activity.window.decorView as ViewGroup).removeAllViews()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun detailShowsTheOrderAndGivesItsInvoiceAndHelp() {
        val screens = OrderScreens(activity)
        // the order delivered three months ago, one calendar paid on delivery: the shortest invoice
        val detail = screens.openDetail("490021")
        val texts = screens.texts()
        assertTrue(texts.containsAll(listOf("Temple calendar 2027", "Near the temple, Tirupati, 517501")))
        assertTrue(texts.containsAll(listOf("Order placed", "Shipped", "Delivered")))
        assertTrue(texts.containsAll(listOf("₹120.00", "₹120.0 (1 Item)")))

        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        screens.tap("Invoice")
        screens.waitFor { downloads.requestCount == 1 }
        val request = shadowOf((0L..9L).mapNotNull { downloads.getRequest(it) }.single())
        val orderId = detail.myOrderDetailViewModel.getOrder()!!.orderId
        assertEquals("http://localhost/api/v1/myorders/invoice?orderId=$orderId", request.uri.toString())
        assertTrue(request.requestHeaders.any { it.first == "authtoken" && it.second.isNotEmpty() })
        // the system's download: the stand-in's invoice, fetched with the request's headers, stored where the request names
        // (as on a device, the public Downloads folder lies in the external storage the app's file provider shares)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val fetch = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { fetch.setRequestProperty(it.first, it.second) }
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(fetch.inputStream.readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        screens.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(viewer.action, viewer.type))
        assertNull(ShadowDialog.getLatestDialog())

        screens.tap("Need help?")
        val help = activity.supportFragmentManager.fragments.filterIsInstance<BurgerMenuWebViewFragment>().last()
        assertEquals("http://localhost/help/orders?orderId=$orderId", help.commonBean!!.commonActionURL)
    }

    @Test
    fun theFirstCtaShowsTheServersTitleAndReordersTheItems() {
        val (orderId, url) = webPageOpenedBy("Reorder")
        assertEquals(listOf("/cart/reorder", orderId, "490002:2,490031:1"),
            listOf(url.path, url.getQueryParameter("orderId"), url.getQueryParameter("items")))
    }

    @Test
    fun anItemTapOpensItsProductPage() =
        assertEquals("http://localhost/product?sku=490031", webPageOpenedBy("Prasadam laddu box").second.toString())

    @Test
    fun theServersLabelsShowInTheChosenLanguage() {
        LocaleHelper.setLocale(activity, "hi")
        try {
            val screens = OrderScreens(activity)
            screens.openDetail("490002,490031", "विवरण देखें")
            // the item action, the address heading and the first CTA, by the translation ids the portal sent
            assertTrue(screens.texts().containsAll(listOf("वापसी / बदली", "डिलीवरी का पता", "फिर से ऑर्डर करें")))
        } finally {
            LocaleHelper.setLocale(activity, "en")
        }
    }

    /** The order opened and the web page that a tap on this text opens from its detail (delivered: the portal offers a reorder). */
    private fun webPageOpenedBy(text: String): Pair<String, Uri> {
        val screens = OrderScreens(activity)
        screens.openDetail("490002,490031")
        screens.tap(text)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BurgerMenuWebViewFragment>().last()
        return screens.openedOrderId to Uri.parse(page.commonBean!!.commonActionURL)
    }
}
