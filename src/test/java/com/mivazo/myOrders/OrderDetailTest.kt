package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/**
 * Order detail (J19): opened from a listed order, it shows the stand-in's items, address, tracking and
 * totals; its Invoice button downloads the invoice, which opens in a viewer, and Need help opens the order's help page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class OrderDetailTest {

    @Test
    fun detailShowsTheOrderAndGivesItsInvoiceAndHelp() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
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
        val help = activity.supportFragmentManager.fragments.filterIsInstance<BurgerMenuWebViewFragment>().single()
        assertEquals("http://localhost/help/orders?orderId=$orderId", help.commonBean!!.commonActionURL)
    }
}
