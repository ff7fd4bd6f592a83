/*
 * Runs a real DashboardActivity under TestJioMartApplication: each test clears the database
 * singleton, starts the activity, syncs the bottom-bar config and waits until the tab strip has
 * items. Rows are found by their visible text through the shared list helpers, then clicked
 * through performClick or tapped through touch events that must reach the view on screen. Results
 * are read from the activity's fragmentStack, its toolbar binding, dialog fragments and the
 * intents Robolectric records as started. After each navigation the main looper's clock moves a
 * second so fragment transactions and animations finish before the asserts.
 */
package com.mivazo.bnb

import com.mivazo.rows
import com.mivazo.tap
import com.mivazo.texts
import com.mivazo.titles
import com.mivazo.waitOnMainLooper
import com.mivazo.TestJioMartApplication
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.assertShowsHome
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.DashBoardTab.TabMoreItemDetailsFragment
import com.mivazo.db.AppDatabase
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.utilities.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * From the running dashboard, once the bundled bottom-bar file is stored: the bottom bar and the
 * tab strip show its items and a tap navigates; the "More" dialog lists the tabs and the partner
 * apps split into installed and not installed, and a tap launches the app or opens its store page and closes
 * the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class DashboardTabsTest {

    @Before
    fun freshDatabase() {
        // Clears the private static instance so the database is built anew for this test's
        // application instead of reusing the one an earlier test left.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun startDashboard(): DashboardActivity {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Synced after setup; waitOnMainLooper then runs the looper for up to 15 s until the
        // strip's adapter holds at least one item.
        AppHelper.syncConfigFile("TtdBottomNavigationBarV1")
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_rv)!!
        waitOnMainLooper { (tabs.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun bottomBarAndTabStripShowTheirItemsAndTapsNavigate() {
        val activity = startDashboard()
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_rv)!!
        assertTrue("the tab strip shows on home", tabs.isShown)
        // The expected titles and their order are those of the bundled bottom-bar file.
        assertEquals(listOf("Home", "Orders", "Profile"), titles(bar))
        assertEquals(listOf("Darshan", "Seva"), titles(tabs))

        click(rowWith(tabs, "Seva"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // lastElement is the top screen, the one the tap just opened.
        val page = activity.fragmentStack.lastElement()
        assertTrue("top screen is $page", page is BurgerMenuWebViewFragment)
        assertEquals("seva", (page as BurgerMenuWebViewFragment).commonBean?.callActionLink)
        // the tab names only the page's path: it loads from the portal (apiUrl)
        assertTrue(shadowOf(page.mBinding!!.wvMyVoucher).lastLoadedUrl.startsWith(JioMartApplication.getBaseUrl() + "seva"))

        click(rowWith(bar, "Orders"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("top screen is ${activity.fragmentStack.lastElement()}",
            activity.fragmentStack.lastElement() is MyOrdersTabFragment)

        // a later bar list that comes back empty keeps the bar's three columns
        val bottomNavigation = activity.getBottomNavigationView()!!
        // All five lists are empty; the grid must keep the span count of 3 it had instead of
        // taking the empty list's size.
        bottomNavigation.setBnbData(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        bottomNavigation.refreshNavigation()
        assertEquals(3, (bar.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun homeOnTheBottomBarReturnsHomeAndBackWorksAfterIt() {
        val activity = startDashboard()
        waitOnMainLooper { activity.fragmentStack.isNotEmpty() }
        // single also asserts that home is the only screen at the start.
        val home = activity.fragmentStack.single()
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        click(rowWith(bar, "Orders"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(rowWith(bar, "Home"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(home), activity.fragmentStack.toList())
        assertTrue("home shows", home.requireView().isShown)

        // the Home item's bean handed on by a page or a banner does the same
        click(rowWith(bar, "Orders"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A bean with the same action tag and links as the bar's Home item, handed straight to the
        // view model instead of through the bar.
        activity.dashboardViewModel.navigateTo(CommonBean().apply { actionTag = "T001"; callActionLink = "dashboard"; commonActionURL = "dashboard" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(home), activity.fragmentStack.toList())

        click(rowWith(bar, "Orders"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.fragmentStack.lastElement().requireView().isShown)
        // Back from the Orders page pops just that page, leaving home alone on the stack.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(home), activity.fragmentStack.toList())
        assertTrue("home shows", home.requireView().isShown)
    }

    @Test
    fun moreDialogSplitsPartnerAppsAndATapLaunchesOrOpensTheStoreAndCloses() {
        val app = JioMartApplication.getInstance()
        val packages = shadowOf(app.packageManager)
        // The partner app is installed with a launcher activity so it counts as installed and can
        // be launched; the store activity below handles the market scheme so the other app's tap
        // resolves to a store page.
        packages.installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.Main")
        packages.addActivityIfNotPresent(maps)
        packages.addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val store = ComponentName("com.android.vending", "com.android.vending.Store")
        packages.addActivityIfNotPresent(store)
        packages.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        val activity = startDashboard()

        click(activity.findViewById<View>(R.id.tab_more)!!)
        shadowOf(Looper.getMainLooper()).idle()
        // The More dialog is looked up by the tag it is shown under.
        val dialog = activity.supportFragmentManager.findFragmentByTag("Tab Bar Data") as DialogFragment
        val view = dialog.requireView()
        val installed = view.findViewById<RecyclerView>(R.id.recycler_view_for_jio_apps)!!
        val notInstalled = view.findViewById<RecyclerView>(R.id.recycler_view_for_yet_installed_jio_apps)!!
        // The installed list gets its adapter only once the partner apps are split, so the asserts
        // below wait for that.
        waitOnMainLooper { installed.adapter != null }
        assertEquals(listOf("Darshan", "Seva"), titles(view.findViewById<RecyclerView>(R.id.recycler_view_for_tab)!!))
        assertEquals(listOf("Maps"), titles(installed))
        assertEquals(listOf("YouTube"), titles(notInstalled))

        val mapsRow = rowWith(installed, "Maps")
        val youTubeRow = rowWith(notInstalled, "YouTube")
        // nextStartedActivity takes the recorded intents in order, so each assert reads the intent
        // started by its own tap.
        click(mapsRow)
        assertEquals("com.google.android.apps.maps", shadowOf(activity).nextStartedActivity.component?.packageName)
        click(youTubeRow)
        assertEquals("market://details?id=com.google.android.youtube", shadowOf(activity).nextStartedActivity.dataString)
        // A second lets the exit animation run to its end, where the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the exit reveal shrinks the dialog back to the tab and dismisses it", dialog.isAdded)
    }


    /** The strip's More control shows a word a finger can reach: a tap on it opens the More dialog, whose close control closes it. */
    @Test
    fun theStripsMoreControlOpensTheMoreDialogAndItsCloseControlClosesIt() {
        val activity = startDashboard()
        val more = activity.findViewById<View>(R.id.tab_more)!!
        assertTrue("More shows", more.isShown)
        assertEquals(listOf("More"), texts(more))
        assertTrue("More has a size: ${more.width}x${more.height}", more.width > 0 && more.height > 0)
        // A touch at the control's centre, so it fails if another view lies on top of it or it has
        // no size.
        tap(more)
        waitOnMainLooper { activity.supportFragmentManager.findFragmentByTag("Tab Bar Data")?.isAdded == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("Tab Bar Data") as TabMoreItemDetailsFragment
        val close = dialog.requireView().findViewById<ImageView>(R.id.cross_btn)!!
        assertTrue("the close control shows a picture", close.isShown && close.drawable != null)
        // Narrower than the dialog, so a close control stretched across the whole dialog fails.
        assertTrue("the close control has a size: ${close.width}x${close.height}", close.width in 1 until dialog.requireView().width && close.height > 0)
        tap(close)
        waitOnMainLooper { !dialog.isAdded }
        assertShowsHome(activity)
        assertTrue("the strip shows", activity.findViewById<View>(R.id.tab_rv)!!.isShown)
    }

    /** On a tab's page and on Orders from the bar, the header and the strip's white labels sit on home's red. */
    @Test
    fun theStripsLabelsSitOnTheHomeRedOnTabPagesAndOrders() {
        val activity = startDashboard()
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_rv)!!
        fun assertRedHeader(page: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue("the strip shows on $page", tabs.isShown)
            val red = Color.parseColor("#AA2D23")
            // The cast expects a plain color background; any other drawable throws
            // ClassCastException.
            assertEquals("header on $page", red, (activity.toolbarBinding.headerRoot.background as ColorDrawable).color)
            assertEquals("strip on $page", red, (activity.findViewById<View>(R.id.tab_main)!!.background as ColorDrawable).color)
        }
        click(rowWith(tabs, "Darshan"))
        assertRedHeader("Darshan")
        click(rowWith(activity.findViewById<RecyclerView>(R.id.recycler_view)!!, "Orders"))
        assertRedHeader("Orders")
    }

    /** A tab's icon from the portal goes to Glide through the app's own request manager (ImageLoader3). */
    @Test
    fun tabIconsLoadThroughGlide() {
        val tabs = startDashboard().findViewById<RecyclerView>(R.id.tab_rv)!!
        val icon = rowWith(tabs, "Seva").findViewById<View>(R.id.tab_img)!!
        // Glide sets this tag on a view it has taken as a load target, so a non-null tag shows the
        // icon's load reached it.
        assertTrue("the icon's load reached Glide", icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null)
    }

    /** A tab's page keeps the tab strip and a back icon: another tab opens from it, the back key and the icon return home. */
    @Test
    fun aTabsPageKeepsTheStripAndItsBackReturnsHome() {
        val activity = startDashboard()
        waitOnMainLooper { activity.fragmentStack.isNotEmpty() }
        val home = activity.fragmentStack.single()
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_rv)!!
        val toolbar = activity.toolbarBinding
        fun open(tab: String) {
            assertTrue("the tab strip shows", tabs.isShown)
            click(rowWith(tabs, tab))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(tab, toolbar.titleText.text.toString())
            assertTrue("the tab's page shows its back icon", toolbar.backIcon.isShown)
        }
        fun assertHome() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(home), activity.fragmentStack.toList())
            assertTrue("home shows", home.requireView().isShown)
            assertEquals("Home", toolbar.titleText.text.toString())
        }

        open("Seva")
        // Checked on a tab's page: the strip's container keeps a laid-out height there, not only
        // on home.
        assertTrue("the strip has its height", activity.findViewById<View>(R.id.tab_fragment)!!.height > 0)
        open("Darshan")
        // Home plus one page: opening Darshan from Seva's page replaces that page instead of
        // stacking on it.
        assertEquals(2, activity.fragmentStack.size)
        activity.onBackPressed()
        assertHome()
        // the tab left opens again (a tap on it is no back of a page no longer shown)
        open("Darshan")
        // The back icon is tapped through a touch, so it must be shown and reachable on the page.
        tap(toolbar.backIcon)
        assertHome()
        // Returning home through the icon must not finish the dashboard.
        assertFalse(activity.isFinishing)
    }

    /**
     * first throws NoSuchElementException when no row shows the title.
     */
    private fun rowWith(list: RecyclerView, title: String) = rows(list).first { title in texts(it) }

    /** Taps the view, or the first view inside it that listens for taps. */
    private fun click(v: View) {
        // Depth-first in child order, so the outermost listening view wins and, among siblings,
        // the first one.
        fun listening(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listening(g.getChildAt(it)) } }
        // Fails with NullPointerException when nothing inside listens, and the assert fails when
        // performClick reports no listener ran.
        assertTrue(listening(v)!!.performClick())
    }
}
