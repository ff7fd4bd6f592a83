/*
 * Drives a DashboardActivity under Robolectric. setUp syncs two config files, builds the activity
 * and waits until the start has put the home page on the fragment stack. `openPage` stores Hindi
 * as the selected language, navigates to a T003 bean and idles the main looper until a
 * BurgerMenuWebViewFragment is current. The tests compare the page WebView's last loaded URL with
 * `pageUrl`. They switch connectivity through the shadow ConnectivityManager plus a
 * CONNECTIVITY_ACTION broadcast, and call the page's JavaScript bridge to open an error screen.
 * The compose rule creates no content of its own; it only finds Compose nodes inside the activity,
 * such as Retry.
 */
package com.mivazo.fragments

import com.mivazo.TestJioMartApplication
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.preference.PreferenceManager
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.JavascriptWebviewInterface
import com.mivazo.waitOnMainLooper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A web-page bean (T003) opens its page in the dashboard with its URL, parameters, version suffix and
 * language; going offline shows the error view, which goes with the page's reload once the network is back;
 * a page after a page with parameters loads its own URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class WebPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        AppHelper.syncConfigFile("TtdCommonContentsV1")
        activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // the home page reaches the stack from the IO threads of the start
        waitOnMainLooper(Duration.ofMillis(100)) { activity.fragmentStack.isNotEmpty() }
    }

    private fun openPage(): BurgerMenuWebViewFragment {
        // commit() writes synchronously, so the language is stored before navigateTo builds the
        // URL that ends in lang=hi.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("Language.Helper.Selected.Language", "hi").commit()
        val bean = CommonBean().apply {
            actionTag = "T003"
            callActionLink = "seva_booking"
            commonActionURL = "http://localhost/seva/booking"
            webUrlSuffix = "os=android&version="
            langCodeEnable = "1"
            bundle = Bundle().apply { putString("Q_PARAMS", "date=2027-01-01") }
        }
        // navigateTo posts work to the main looper, so the idle below is needed before the
        // fragment becomes current.
        activity.dashboardViewModel.navigateTo(bean)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity.getCurrentFragment() as BurgerMenuWebViewFragment
    }

    private val pageUrl get() = "http://localhost/seva/booking?date=2027-01-01&os=android&version=" +
            JioMartApplication.versionName + "&accesstype=mobile&lang=hi"

    @Test
    fun beanPageOpensWithParametersVersionAndLanguage() {
        val page = openPage()
        assertEquals(pageUrl, shadowOf(page.mBinding!!.wvMyVoucher).lastLoadedUrl)
    }

    @Test
    fun offlineShowsTheErrorViewUntilTheNetworkReturns() {
        val page = openPage()
        val webView = page.mBinding!!.wvMyVoucher
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))

        // A null active network reads as offline, and the broadcast is what lets the page notice
        // the change. The idle delivers the broadcast.
        connectivity.setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.mBinding!!.errorLayout.visibility)

        // Retry while still offline only raises the toast; the error view stays.
        compose.onNodeWithText("Retry").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, page.mBinding!!.errorLayout.visibility)

        // Blanking the WebView first means the later URL check proves a fresh reload, not the
        // leftover first load.
        webView.loadUrl("about:blank")
        // Arguments are the detailed state, the Wi-Fi type, subtype 0, isAvailable true and the
        // coarse state CONNECTED.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.mBinding!!.errorLayout.visibility)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageAfterAParameterPageLoadsItsOwnUrl() {
        openPage()
        // This bean has no bundle, suffix or language flag. The exact-URL assertion therefore
        // shows that nothing from the previous page's Q_PARAMS is carried over.
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T003"; callActionLink = "order_help"; commonActionURL = "http://localhost/help/orders"
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val help = activity.getCurrentFragment() as BurgerMenuWebViewFragment
        assertEquals("http://localhost/help/orders", shadowOf(help.mBinding!!.wvMyVoucher).lastLoadedUrl)
    }

    @Test
    fun errorScreenSentByThePageRetriesThePageBeneath() {
        val page = openPage()
        val webView = page.mBinding!!.wvMyVoucher
        // The bridge message is JSON with type articleClick and a data object shaped like a bean.
        // Its subTitle becomes the error screen's text.
        val article = JSONObject().put("type", "articleClick").put("data", JSONObject()
            .put("actionTag", "T001").put("callActionLink", "negative_cases_screen_handling").put("subTitle", "The seva list could not be loaded."))
        // The page's JavaScript bridge is registered under the name "android".
        val bridge = shadowOf(webView).getJavascriptInterface("android") as JavascriptWebviewInterface
        // __externalCall takes the message as single-line Base64 (NO_WRAP) of its JSON text.
        bridge.__externalCall(Base64.encodeToString(article.toString().toByteArray(), Base64.NO_WRAP))
        shadowOf(Looper.getMainLooper()).idle()
        val errorScreen = activity.getCurrentFragment() as NegativeCasesScreenHandlingFragment
        assertEquals("The seva list could not be loaded.",
            errorScreen.requireView().findViewById<TextView>(R.id.failutre_text)!!.text.toString())

        // Blanked again, so the assertion below can only pass if Retry reloaded the page beneath.
        webView.loadUrl("about:blank")
        errorScreen.requireView().findViewById<View>(R.id.button_retry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        // assertSame shows that Retry returns to the same page instance at the top of the stack,
        // not a newly built one.
        assertSame(page, activity.fragmentStack.lastElement())
    }
}
