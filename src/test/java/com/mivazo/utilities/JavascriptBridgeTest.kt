/*
 * Each test opens the temple_store web page in a DashboardActivity and then plays the page's side.
 * It Base64-encodes a JSON message with a type, a value and optional extra string fields, and
 * passes it to the android JavaScript interface. Handler effects are read from several places: the
 * WebView shadow's last evaluated JavaScript or loaded URL, the toolbar badges, stored
 * preferences, the shadow DownloadManager, started intents and requested permissions. Sign-in,
 * cart and pin-code actions go through the portal stub, which setUp starts before syncing the
 * config and building the activity.
 */
package com.mivazo.utilities

import com.mivazo.TestJioMartApplication
import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.media.MediaPlayer
import android.webkit.MimeTypeMap
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.stubs.PortalStub
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The page's part is played by calling the bridge's __externalCall with the Base64 JSON a page sends;
 * each action reaches its native handler, and what the app evaluates back into the page is read from the WebView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class JavascriptBridgeTest {

    /**
     * Both are set again in setUp before every test; page is whatever fragment the dashboard shows
     * after navigation.
     */
    private lateinit var activity: DashboardActivity
    private lateinit var page: BurgerMenuWebViewFragment

    @Before
    fun setUp() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Idling 500 ms of looper time lets the navigation and fragment transaction complete
        // before getCurrentFragment is read and cast.
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T003"; callActionLink = "temple_store"; commonActionURL = "http://localhost/store"
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        page = activity.getCurrentFragment() as BurgerMenuWebViewFragment
    }

    /**
     * Read through the binding on each use, so it always gives the page's current WebView; a null
     * binding throws.
     */
    private val webView get() = page.mBinding!!.wvMyVoucher

    /**
     * value may be null, a string or a JSONObject. JSONObject.put with a null value removes the
     * key, so a null value sends only the type and any extras.
     */
    private fun send(type: String, value: Any? = null, vararg extra: Pair<String, String>) {
        val json = JSONObject().put("type", type).put("value", value)
        extra.forEach { json.put(it.first, it.second) }
        // This is the object the page reaches under the name android; calling __externalCall
        // directly skips only the JavaScript side.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as JavascriptWebviewInterface
        bridge.__externalCall(Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP))
    }

    /**
     * Polls done every 20 ms for up to 15 seconds, idling the main looper each round. It returns
     * without failing on timeout, so each caller asserts afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs a new customer in on the stand-in and keeps the session as the sign-in screen does. */
    private fun signIn(): Pair<String, String> {
        val mobile = "9" + (100_000_000..999_999_999).random()
        val repository = AuthenticationRepositoryImpl()
        // The LiveData's value pairs the session id (first) with the customer id (second), which
        // is how the two preference writes below use it.
        val session = runBlocking {
            val rk = repository.loginWithMobileNumber(mobile).value!!
            repository.completeSessionWithMobileAndOtp(JSONObject().put("mobile_no", mobile).put("rk", rk)
                .put("otp", PortalStub.lastOtp(mobile)).put("channel", "app-android"))
        }.value!!
        // Both ids are stored Base64-encoded, and gestureTagPrimary is set to logTag to mark the
        // signed-in state.
        OverlayPrefs.setString(activity, "jiomart_customer_id", AppUtils.encodeBase64(session.second))
        OverlayPrefs.setString(activity, "jiomart_user_session_id", AppUtils.encodeBase64(session.first))
        AppConstants.gestureTagPrimary = AppConstants.logTag
        // The pair is returned swapped, customer id first and session id second, to match portal's
        // userid and authtoken headers.
        return session.second to session.first
    }

    /**
     * Calls the stub directly as the signed-in user to set up server-side state such as the cart,
     * with no timeouts or error handling.
     */
    private fun portal(path: String, user: Pair<String, String>): JSONObject {
        val connection = URL(PortalStub.BASE + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("userid", user.first)
        connection.setRequestProperty("authtoken", user.second)
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    @Test
    fun sessionCartAndPinCodeActionsAnswerFromTheStandIn() {
        val user = signIn()
        // The app stores a session response that contains the customer id and evaluates
        // sendAuthToken with that same stored string.
        send("getAuthenticationToken")
        shadowOf(Looper.getMainLooper()).idle()
        val stored = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_session_response_data", ""))
        assertTrue(stored.contains(user.second))
        assertEquals("javascript:sendAuthToken ('$stored')", shadowOf(webView).lastEvaluatedJavascript)

        // The page put two products in the cart; it reports the count itself, or the app reads the cart.
        portal("/mst/rest/v1/cart/create", user)
        // The cart gets sku 490001 with quantity 2 and sku 490021 with quantity 1, so the page
        // reports item_count 3 (2 + 1).
        portal("/mst/rest/v1/cart/add?sku=490001&qty=2", user)
        val cart = portal("/mst/rest/v1/cart/add?sku=490021&qty=1", user).getJSONObject("result").getJSONObject("cart")
        // There are two different badges: cartBadge shows the count the page sends, and badgeText
        // shows the count the app fetches itself.
        val badge = activity.toolbarBinding.cartBadge
        send("updatedCartCount", JSONObject().put("itemsCount", cart.getInt("item_count")))
        waitFor { badge.text == "3" }
        assertEquals("3", badge.text)
        // With fetchCartCountFromJS true, the page's itemsCount of 0 is not shown; the app reads
        // the cart itself, and the expected value is 2, one for each of the two products.
        OverlayPrefs.setBoolean(activity, "fetchCartCountFromJS", true)
        send("updatedCartCount", JSONObject().put("itemsCount", 0))
        // the app's own cart read sets the header's other badge (DashboardActivity.setBadgeCount)
        val fetched = activity.toolbarBinding.badgeText
        waitFor { fetched.text == "2" }
        assertEquals("2", fetched.text)

        // Saving pin code 500001 stores it under pinCodeSelected and refreshes the white-listed
        // verticals. Waiting for BOOKS, the last entry, is enough, because the whole list is
        // compared afterwards.
        send("saveDetailsForSearchEndpoint", JSONObject().put("pincode", "500001"))
        val verticals = DbDashboardUtil.getInstance().getWhiteListedVerticals()
        waitFor { verticals.contains("BOOKS") }
        assertEquals(listOf("GROCERIES", "FASHION", "HOMEANDKITCHEN", "BOOKS"), verticals.toList())
        assertEquals("500001", OverlayPrefs.getString(activity, "pinCodeSelected", ""))
    }

    /**
     * Collects the requests stored under ids 0 through 9, in id order, and drops ids that have
     * none; the tests enqueue at most two.
     */
    private fun enqueued(downloads: ShadowDownloadManager) = (0L..9L).mapNotNull { downloads.getRequest(it) }

    @Test
    fun downloadsAreEnqueuedWithTheirHeadersOnceStorageIsGranted() {
        // A receipt URL opened through the WebView client first asks for storage permission with
        // code 113. The download is enqueued only after the grant, with an Accept header of
        // application/pdf.
        val pdf = "http://localhost/seva/receipts/downloadPdf?booking=17"
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pdf)
        assertEquals(113, shadowOf(activity).lastRequestedPermission.requestCode)
        // The shadow grant makes later permission checks pass; onRequestPermissionsResult then
        // tells the activity, as the system would after the dialog.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(113, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        val invoice = shadowOf(enqueued(downloads)[0])
        assertEquals(Uri.parse(pdf), invoice.uri)
        assertEquals(listOf(android.util.Pair("Accept", "application/pdf")), invoice.requestHeaders)

        // Registering the pdf mapping lets the app derive application/pdf from the ticket URL's
        // extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        // downloadContent carries the title as its value and the file address in an extra url
        // field.
        send("downloadContent", "Darshan ticket", "url" to "http://localhost/seva/tickets/darshan-17.pdf")
        waitFor { downloads.requestCount == 2 }
        val ticket = shadowOf(enqueued(downloads)[1])
        assertEquals(Uri.parse("http://localhost/seva/tickets/darshan-17.pdf"), ticket.uri)
        assertEquals("application/pdf", ticket.mimeType)
    }

    @Test
    fun orderConfirmedPlaysTheCheckoutSound() {
        // Every MediaPlayer created gets 1000 ms of media and no preparation delay, and the create
        // listener keeps the last one so the test can check that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        send("orderConfirmed")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun pageAndDeviceActionsReachTheirHandlers() {
        // sendNoda returns the token stored under FCM_TOKEN to the page inside a setNoda call,
        // with deviceType android.
        OverlayPrefs.setString(activity, "FCM_TOKEN", "device-token-1")
        send("sendNoda")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:setNoda ('{\"noda\":\"device-token-1\",\"deviceType\":\"android\"}')",
            shadowOf(webView).lastEvaluatedJavascript)

        // The toolbar title is taken from menuTitle.
        send("updateNavigationDetails", JSONObject().put("menuTitle", "Seva booking").put("previousPageURL", "http://localhost/store"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Seva booking", activity.toolbarBinding.toolbarTitle.text.toString())

        // After showPgCloseButton, a click on the page's close image loads the URL given as the
        // value.
        send("showPgCloseButton", "http://localhost/store/payment/retry")
        shadowOf(Looper.getMainLooper()).idle()
        page.mBinding!!.imageView.performClick()
        assertEquals("http://localhost/store/payment/retry", shadowOf(webView).lastLoadedUrl)

        // share starts a chooser that wraps an intent whose EXTRA_TEXT is the desc field.
        send("share", null, "desc" to "Book a seva at the temple store")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("Book a seva at the temple store",
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // makeCall starts an intent whose data is a tel: URI built from the value.
        send("makeCall", "1800425111111")
        assertEquals(Uri.parse("tel:1800425111111"), shadowOf(activity).nextStartedActivity.data)

        // The camera request uses code 1020. After the grant result, the app reports
        // isPermissionEnabled true to the page through SendDataToWebApp.
        send("cameraPermission")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1020, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(1020, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("SendDataToWebApp({\"intent\":\"cameraPermission\",\"data\":{\"isPermissionEnabled\":true}});",
            shadowOf(webView).lastEvaluatedJavascript)
    }
}
