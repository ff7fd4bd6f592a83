/*
 * Checks how a running dashboard reacts to inputs other than navigation: connectivity broadcasts,
 * scroll and cart messages from a web page, touches on the home list, the version file from a
 * local server, header configs, and a repeated launch. Most tests touch the lazily built activity
 * first, which starts it, then poll with waitFor until home is on the stack. Inputs reach the
 * activity through the app's own channels: system broadcasts, the page's JavaScript bridge and the
 * config database. Views or fragmentStack are read only after the main looper has run.
 */
package com.mivazo.dashboard

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageFragment
import com.mivazo.utilities.JavascriptWebviewInterface
import java.time.Duration
import com.mivazo.AppConfig
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.db.AppDatabase
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.CoroutinesUtil
import org.json.JSONArray
import org.json.JSONObject
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.tap
import com.mivazo.utilities.OrderConstants
import com.mivazo.stubs.ConfigStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.PreferenceStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The running dashboard follows connectivity changes, offers an update the version file announces, sets its header
 * per screen and relaunches with no exception logged.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStateTest {
    /**
     * Lazy, so a test can reset the database or write files before the first access builds and
     * resumes the activity.
     */
    private val activity by lazy { Robolectric.buildActivity(DashboardActivity::class.java).setup().get() }

    /**
     * Sets both Wi-Fi and mobile to the given state and makes Wi-Fi the active network, or none
     * when disconnected. It then broadcasts the change and idles the main looper so the activity
     * has handled it before the caller asserts.
     */
    private fun network(connected: Boolean) {
        val cm = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
        }
        // The active network is read back from the service, so it is the same Wi-Fi NetworkInfo
        // registered just above.
        cm.setActiveNetworkInfo(if (connected) activity.getSystemService(ConnectivityManager::class.java)!!
            .getNetworkInfo(ConnectivityManager.TYPE_WIFI) else null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectivityLossOnANativeScreenShowsTheOfflineBarAndReturnHidesIt() {
        val offlineBar = activity.dashboardActivityBinding.includedBinding.noInternetLayout
        waitFor { activity.fragmentStack.isNotEmpty() }
        activity.dashboardViewModel.navigateTo(CommonBean().apply { actionTag = "T001"; callActionLink = "ttd_message_screen" })
        waitFor { activity.fragmentStack.lastElement() is MessageFragment }
        // Losing the network on a native screen must show the offline bar with its message.
        network(false)
        assertTrue(offlineBar.isShown)
        assertEquals("No internet connection", activity.dashboardActivityBinding.includedBinding.noInternetText.text.toString())
        // On reconnect, both the global flag and the bar follow; constraintLayout3 must also be
        // GONE afterwards.
        network(true)
        assertTrue(AppConfig.networkConnected)
        assertFalse(offlineBar.isShown)
        assertEquals(View.GONE, activity.dashboardActivityBinding.constraintLayout3.visibility)
    }

    @Test
    fun aPagesScrollPositionCollapsesAndExpandsTheHeader() {
        waitFor { activity.fragmentStack.isNotEmpty() }
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T003"; callActionLink = "temple_page"; commonActionURL = "http://localhost/temple_page"
            title = "Temple page"; headerTypeApplicable = "jiomart_back"; collapseHeader = 1
        })
        // The binding exists once the page's view is created, and the bridge lookup below needs
        // it.
        waitFor { (activity.fragmentStack.lastElement() as? BurgerMenuWebViewFragment)?.mBinding != null }
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        val bridge = shadowOf(page.mBinding!!.wvMyVoucher).getJavascriptInterface("android") as JavascriptWebviewInterface
        // Sends a Base64-encoded scrollPosition message, then advances the main looper by one
        // second so any posted header change has run before the checks.
        fun scroll(position: String) {
            val json = "{\"type\":\"scrollPosition\",\"value\":\"$position\"}"
            bridge.__externalCall(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val searchRow = activity.dashboardActivityBinding.constraintLayout1
        val tabBar = activity.dashboardActivityBinding.view2
        // "1": the page scrolled up, the header collapses (its search row shrinks, the tab bar's marker goes)
        scroll("1")
        assertFalse(tabBar.isShown)
        // Collapsed: the search row's height is fixed at view1's measured height.
        assertEquals(activity.dashboardActivityBinding.view1.measuredHeight, searchRow.layoutParams.height)
        // "0": it expands again
        scroll("0")
        assertTrue(tabBar.isShown)
        // Expanded restores WRAP_CONTENT, and the page's title is still shown in the toolbar.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, searchRow.layoutParams.height)
        assertEquals("Temple page", activity.toolbarBinding.titleText.text.toString())
        assertTrue(activity.toolbarBinding.titleText.isShown)
    }

    @Test
    fun theHomeListTakesATapAndAPull() {
        // a deeplink table with no home page and no queue pending: the dashboard's home is its own list
        val database = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // Clearing the private singleton field makes the next AppDatabase access create its
        // instance again, so the files stored below are the ones read.
        database.set(null, null)
        try {
            // The bundled table minus every entry whose callActionLink is dashboard, so no home
            // page entry is found.
            val table = JSONObject(AppHelper.readAssetFile("TtdDeeplinkV1.txt"))
            val items = table.getJSONArray("commonItems")
            table.put("commonItems", JSONArray((0 until items.length()).map { items.getJSONObject(it) }
                .filter { it.getString("callActionLink") != "dashboard" }))
            // Both files are stored as if fetched; the version file carries showQueue 0.
            CoroutinesUtil.getInstance().setFilesInDb("TtdDeeplinkV1", table.toString())
            CoroutinesUtil.getInstance().setFilesInDb("TtdFilesVersionV1",
                JSONObject(AppHelper.readAssetFile("TtdFilesVersionV1.txt")).put("showQueue", 0).toString())
            // The store is read asynchronously, so the test waits until showQueue 0 is visible
            // before launching.
            waitFor { CacheFileStore.getShowQueue() == 0 }
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            // With no home page and showQueue 0, the stack must hold only DashboardFragment.
            waitFor { dashboard.fragmentStack.singleOrNull() is DashboardFragment }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The tap and the drag both go to refreshLayout, the pull-to-refresh container around
            // the list.
            val list = (dashboard.fragmentStack.single() as DashboardFragment).getBinding()!!.refreshLayout
            tap(list)
            // a finger pulls the list down from its top (a tap or a pull crashed while the pull-to-refresh held no list)
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
                    MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
                // Each event is stamped at time 0 and placed at mid-width, with y going 10, 60,
                // 400, 800 and then release. A true return means the view consumed the event, and
                // each event is recycled after dispatch.
                MotionEvent.obtain(0, 0, action, list.width / 2f, y, 0).apply { assertTrue(list.dispatchTouchEvent(this)); recycle() }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // the list took both (its pull-to-refresh holds it) and still shows
            assertTrue(list.isShown)
        } finally {
            // Reset again so later tests do not reuse the database holding the altered table.
            database.set(null, null)
        }
    }

    /**
     * Polls up to 50 times with 200 ms sleeps, about 10 seconds in all, and idles the main looper
     * each round, since results posted from IO threads reach the activity only then. It returns
     * quietly when time runs out, so the assertion after it is what reports a state never reached.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) { if (done()) return; Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theDashboardRelaunchesWithNoExceptionLogged() {
        val log = ByteArrayOutputStream()
        val stderr = System.err
        // Redirects stderr into log with autoflush, so output from both launches can be searched
        // afterwards.
        System.setErr(PrintStream(log, true))
        try {
            // a launch, then a relaunch over the config files and the home page the launch stored
            waitFor { activity.fragmentStack.isNotEmpty() }
            // A second activity in the same process, reading the config files and home page that
            // the first launch stored.
            Robolectric.buildActivity(DashboardActivity::class.java).setup()
        } finally {
            // Restored in finally, so a failing launch does not leave stderr redirected for later
            // tests.
            System.setErr(stderr)
        }
        // The check is on logged text, since the exception can be caught and printed without
        // failing the launch.
        assertFalse(log.toString().contains("UninitializedPropertyAccessException"))
    }

    @Test
    fun newerVersionInTheVersionFileShowsTheUpdateDialog() {
        val dir = Files.createTempDirectory("config").toFile()
        // The stub serves the temporary directory; the first element of the returned pair is
        // destroyed at the end and the second is the port used in the address.
        val server = ConfigStub.start(dir)
        try {
            val address = "http://localhost:${server.second}/config_files/"
            // The bundled version file, with its server address pointed at the stub and update
            // fields added next to the empty updateVersionsArray, so the fetched file announces an
            // update.
            File(dir, "TtdFilesVersionV1.txt").writeText(AppHelper.readAssetFile("TtdFilesVersionV1.txt")
                .replace("http://localhost:8090/config_files/", address)
                .replace("\"updateVersionsArray\": []", "\"updateVersionsArray\": [], \"updateVersion\": \"2\", " +
                    "\"updateCurrentVersion\": \"99999\", \"updateTypeImmediate\": \"0\", \"customPopUp\": 1, " +
                    "\"versionUpdateMsg\": \"A new version is out\""))
            // The stored server address is where the view model fetches the version file from.
            PreferenceStore.saveAkamaizedServerAddress(activity, address)
            // as on a restart: the version file is fetched again; the home page asks for the check once loaded
            activity.dashboardViewModel.observeVersionFile(activity)
            // getVersionFileData becomes non-null once the fetched file has been read.
            waitFor { activity.dashboardViewModel.getVersionFileData() != null }
            // Called directly, in the way the loaded home page asks for the check.
            activity.showInAppUpdatePopUp()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        } finally {
            // Stops the stub even when an assertion fails.
            server.first.destroy()
        }
    }

    @Test
    fun aScreensHeaderTypeSetsTheHeaderAndTypeZeroRestoresTheDashboardHeader() {
        // Applied straight to the activity without navigating, so only the header logic runs.
        val header = DashboardHeaderUtils.getInstance()
        val toolbar = activity.toolbarBinding
        val drawer = activity.dashboardActivityBinding.drawerLayout
        fun bean(type: Int, link: String, name: String, icons: String) = CommonBean().apply {
            headerVisibility = type; callActionLink = link; title = name; headerTypeApplicable = icons
        }
        // a screen's header: its title and the icons its bean names, the drawer locked
        header.applyHeaderConfig(activity, bean(1, "temple_events", "Temple events", "jiomart_back"))
        assertEquals("Temple events", toolbar.titleText.text.toString())
        // A type 1 header naming only the back icon: back shows, the burger is gone, and the
        // drawer is locked closed.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(toolbar.backIcon.visibility, toolbar.burgerIcon.visibility))
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        // type 0, the dashboard's header: burger menu and an open-able drawer again
        header.applyHeaderConfig(activity, bean(0, "dashboard", "Home", "jiomart_burger_icon"))
        // Type 0 swaps the icons back and unlocks the drawer.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(toolbar.backIcon.visibility, toolbar.burgerIcon.visibility))
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun theBackIconOfABackHeaderScreenReturnsToTheDashboard() {
        waitFor { activity.fragmentStack.isNotEmpty() }
        // The depth before pushing My orders; back must return to exactly this depth.
        val depth = activity.fragmentStack.size
        // My orders with a back header (type 1) whose icons name the back icon
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T001"; callActionLink = OrderConstants.myOrdersKey; title = "My orders"
            headerVisibility = 1; headerTypeApplicable = "jiomart_back"
        })
        // The wait also covers the back icon, since the header is applied after the fragment is
        // pushed.
        waitFor { activity.fragmentStack.lastElement() is MyOrdersTabFragment && activity.toolbarBinding.backIcon.isShown }
        assertEquals(View.GONE, activity.toolbarBinding.burgerIcon.visibility)
        // the header laid out again with its back icon
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the laid-out back icon must pop My orders off the stack.
        tap(activity.toolbarBinding.backIcon)
        waitFor { activity.fragmentStack.size == depth }
        assertEquals(depth, activity.fragmentStack.size)
    }
}
