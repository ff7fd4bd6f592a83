/*
 * Runs the dashboard under Robolectric against a local config server that serves copies of the
 * app's bundled assets. Each test drives the drawer's menu by taps, then checks which screen tops
 * the activity's fragment stack and what the header shows. withConfigServer wraps every test, so
 * each starts and stops its own server; startAtHome then builds the activity and waits until the
 * menu has loaded and home is the only screen. drawFrames idles the main looper and draws the
 * decor view after each step that moves the drawer or header.
 */
package com.mivazo.menu

import com.mivazo.rows
import com.mivazo.tapRow
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import com.mivazo.color.parser.LanguageChangeDialog
import org.junit.Rule
import com.mivazo.tap
import com.mivazo.texts
import com.mivazo.titles
import com.mivazo.waitOnMainLooper
import com.mivazo.TestJioMartApplication
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.mivazo.messageCurtainVirtualQueue.fragments.VirtualQueueFragment
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.utilities.OverlayPrefs
import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.AppDatabase
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.menu.fragment.SecondLevelMenuFragment
import com.mivazo.bankAccount.fragments.AddAccountDetailsFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import org.robolectric.shadows.ShadowDialog
import com.mivazo.stubs.ConfigStub
import com.mivazo.utilities.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The dashboard fetches the burger-menu file from the config server at start; the header's menu button opens
 * the drawer, which shows that menu; a tap on a row with a sub-menu opens the second-level menu screen, whose
 * item opens its page on the portal, each under a header with a back icon; the profile row and the rows of the
 * bank account form, the scanner and sign out open theirs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class BurgerMenuTest {
    /**
     * An empty compose rule launches no activity of its own, so the profile test can query the
     * Compose nodes of the activity it builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun freshDatabase() {
        // Clears the private static instance field of AppDatabase by reflection before each test,
        // so the next access builds a new database rather than reusing one left by an earlier test
        // in the same JVM.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The config server serves the bundled files, its version file naming the server itself. */
    private fun withConfigServer(test: () -> Unit) {
        // The relative path resolves against the test run's working directory, and the !! fails
        // the test if that directory is missing; the copies let the version file be rewritten
        // without touching the source tree.
        val dir = Files.createTempDirectory("config").toFile()
        File("../src/main/assets").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        // The returned pair's first is what the finally block destroys and its second is the port
        // that goes into the address.
        val server = ConfigStub.start(dir)
        val address = "http://localhost:${server.second}/config_files/"
        File(dir, "TtdFilesVersionV1.txt").writeText(
            File(dir, "TtdFilesVersionV1.txt").readText().replace("http://localhost:8090/config_files/", address))
        // Saved before test() runs, so the dashboard built inside it already reads the stub's
        // address at start.
        PreferenceStore.saveAkamaizedServerAddress(JioMartApplication.getInstance(), address)
        // The finally block stops the server even when an assertion inside the test throws.
        try { test() } finally { server.first.destroy() }
    }

    /** The drawer slides on drawn frames, which Robolectric draws only when asked. */
    private fun drawFrames(activity: DashboardActivity) {
        // A simulated second lets queued animation steps post; drawing the decor into a bitmap of
        // the window's size runs the draw pass that moves the drawer, and the last idle runs
        // whatever that draw posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDrawer(activity: DashboardActivity) {
        tap(activity.toolbarBinding.burgerIcon)
        drawFrames(activity)
    }

    @Test
    fun drawerShowsTheConfigMenuAndATapOpensItsSubMenu() = withConfigServer { showsMenuAndOpensSubMenu() }

    /** The dashboard started, its drawer's menu read and a queue wait left from an earlier start over: the home shows. */
    private fun startAtHome(): DashboardActivity {
        // A remaining queue wait of 500 ms is stored before the activity starts, so the queue
        // screen can come up first and the home must appear once the wait runs out.
        OverlayPrefs.setLong(JioMartApplication.getInstance(), "rem_wait_time", 500L)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu_list)!!
        // Waits until the menu adapter holds more than one item and the fragment stack holds
        // exactly one fragment that is not a VirtualQueueFragment.
        waitOnMainLooper { (menu.adapter?.itemCount ?: 0) > 1 && activity.fragmentStack.size == 1 &&
            activity.fragmentStack.single() !is VirtualQueueFragment }
        // One more second lets delayed work posted during start run before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun showsMenuAndOpensSubMenu() {
        val activity = startAtHome()
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu_list)!!
        val drawer = activity.dashboardActivityBinding.drawerLayout
        openDrawer(activity)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // The titles must match the served burger-menu file exactly and in its order.
        assertEquals(listOf("Darshan", "My orders", "Bank account for refunds", "Scan a QR code", "Language", "Sign out"), titles(menu))

        clickRow(menu, "Darshan")
        // A second of looper time rather than a plain idle, so delayed fragment transactions
        // started by the tap also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.fragmentStack.lastElement()
        assertTrue("top screen is $screen", screen is SecondLevelMenuFragment)
        // The second-level fragment's root view is itself the RecyclerView; the cast fails if the
        // layout wraps it.
        val subMenu = (screen as SecondLevelMenuFragment).requireView() as RecyclerView
        assertEquals(listOf("Special entry darshan"), titles(subMenu))
        assertHeaderWithBack(activity, "Darshan")

        // the item names only its page's path: the page loads from the portal (apiUrl)
        clickRow(subMenu, "Special entry darshan")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = activity.fragmentStack.lastElement()
        assertTrue("top screen is $page", page is BurgerMenuWebViewFragment)
        // The web view's shadow records the last loaded URL, and only its prefix is checked, so
        // anything the fragment appends after the path does not affect the result.
        assertTrue(shadowOf((page as BurgerMenuWebViewFragment).mBinding!!.wvMyVoucher).lastLoadedUrl.startsWith(JioMartApplication.getBaseUrl() + "darshan/special"))
        assertHeaderWithBack(activity, "Special entry darshan")
    }

    /** The header shows, with the screen's title and a back icon. */
    private fun assertHeaderWithBack(activity: DashboardActivity, title: String) {
        // Drawing first makes the header's layout heights real; a height above zero shows the app
        // bar is laid out.
        drawFrames(activity)
        assertTrue(activity.dashboardActivityBinding.appBarLayout.height > 0)
        assertEquals(title, activity.toolbarBinding.titleText.text.toString())
        assertTrue(activity.toolbarBinding.backIcon.isShown)
    }

    /** The dashboard at home, its drawer opened from the header and its row [title] tapped. */
    private fun openFromDrawer(title: String): DashboardActivity {
        val activity = startAtHome()
        openDrawer(activity)
        clickRow(activity.findViewById(R.id.rv_menu_list)!!, title)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun theDrawersProfileRowOpensTheProfile() = withConfigServer {
        val activity = startAtHome()
        openDrawer(activity)
        // The profile row is a separate TextView in the drawer, not a row of the menu list.
        val row = activity.findViewById<TextView>(R.id.btn_profile_navigation)!!
        assertTrue(row.isShown)
        assertEquals("My profile", row.text.toString())
        tap(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.fragmentStack.lastElement()
        // Because of the &&, screen is smart-cast to ProfileFragment before requireView is called.
        assertTrue("top screen is $screen", screen is ProfileFragment && screen.requireView().isShown)
        assertHeaderWithBack(activity, "Profile")
        // as a guest, as from the bar: the profile could not be loaded, with a retry
        compose.onNodeWithText("Your profile could not be loaded. Please try again.").assertIsDisplayed()
        compose.onNodeWithText("Retry").assertIsDisplayed()
    }

    @Test
    fun theBankAccountFormsBackIconReturnsHome() = withConfigServer {
        val activity = startAtHome()
        // Kept before navigating, so the later check compares against this same fragment instance.
        val home = activity.fragmentStack.single()
        openDrawer(activity)
        clickRow(activity.findViewById(R.id.rv_menu_list)!!, "Bank account for refunds")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.fragmentStack.lastElement()
        assertTrue("top screen is $screen", screen is AddAccountDetailsFragment && screen.requireView().isShown)
        assertHeaderWithBack(activity, "Bank account for refunds")
        tap(activity.toolbarBinding.backIcon)
        drawFrames(activity)
        // After the back icon the stack holds only the home fragment kept earlier.
        assertEquals(listOf(home), activity.fragmentStack.toList())
        assertTrue(activity.toolbarBinding.burgerIcon.isShown)
    }

    @Test
    fun theLanguageRowsPickChangesTheAppsTexts() = withConfigServer {
        val activity = openFromDrawer("Language")
        val dialog = activity.supportFragmentManager.findFragmentByTag("Language") as LanguageChangeDialog
        // The Hindi row is tapped inside the dialog's own list, found through the dialog rather
        // than the activity.
        tapRow(dialog.requireDialog().findViewById(R.id.language_recycler_view)!!, "Hindi")
        val bar = activity.getBottomNavigationView()!!.recyclerView
        // The bar's titles change asynchronously after the pick, so this waits until they include
        // the first expected string of the check below.
        waitOnMainLooper { "\u0939\u094b\u092e" in titles(bar) }
        drawFrames(activity)
        assertTrue(bar.isShown)
        // All three bar titles must match, in order.
        assertEquals(listOf("\u0939\u094b\u092e", "\u0911\u0930\u094d\u0921\u0930", "\u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932"), titles(bar))
    }

    @Test
    fun theScannerRowOpensTheScanner() = withConfigServer {
        val activity = openFromDrawer("Scan a QR code")
        val screen = activity.fragmentStack.lastElement()
        assertTrue("top screen is $screen", screen is UniversalQRScannerFragment && screen.requireView().isShown)
        // Only the back icon is checked here; the scanner screen's title is not.
        assertTrue(activity.toolbarBinding.backIcon.isShown)
    }

    @Test
    fun theSignOutRowAsksToSignOut() = withConfigServer {
        openFromDrawer("Sign out")
        // The confirmation is read from the latest dialog Robolectric recorded, not through the
        // fragment manager.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Do you want to log out?", dialog.findViewById<TextView>(R.id.tv_dialog_content)!!.text.toString())
    }


    @Test
    fun backFromADrawerScreenReachesTheFullHome() = withConfigServer {
        val activity = startAtHome()
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu_list)!!
        val home = activity.fragmentStack.single()
        openDrawer(activity)
        clickRow(menu, "My orders")
        // Waited on, because the orders screen is added to the stack asynchronously after the tap.
        waitOnMainLooper { activity.fragmentStack.lastElement() is MyOrdersTabFragment }
        drawFrames(activity)
        val toolbar = activity.toolbarBinding
        assertEquals("My orders", toolbar.titleText.text.toString())
        assertTrue(toolbar.backIcon.isShown)

        // the back key
        activity.onBackPressed()
        drawFrames(activity)
        assertEquals(listOf(home), activity.fragmentStack.toList())
        // home as it was: header with the menu button, tab strip, bottom bar, a drawer that opens
        assertTrue(toolbar.burgerIcon.isShown)
        assertFalse(toolbar.backIcon.isShown)
        assertTrue(activity.dashBoardTabFragment!!.mainLayout!!.isShown)
        assertTrue(activity.getBottomNavigationView()!!.recyclerView.isShown)
        // An unlocked mode means the drawer can be swiped or opened again from home.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.dashboardActivityBinding.drawerLayout.getDrawerLockMode(GravityCompat.START))
        openDrawer(activity)
        assertTrue(activity.dashboardActivityBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    private fun clickRow(list: RecyclerView, title: String) {
        // first throws if no row contains the title; a row matches when any of its texts equals
        // it, and performClick returns true only if a click listener ran.
        assertTrue(rows(list).first { title in texts(it) }.performClick())
    }
}
