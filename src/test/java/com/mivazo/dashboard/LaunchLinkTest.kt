/*
 * Drives the launcher path under Robolectric: the image splash is set up with a given intent, a
 * dashboard is then built on its own, and the test waits until that dashboard's fragment stack
 * holds a screen over home. The URL that screen's WebView last loaded is then read back. One test
 * passes a "dl" extra and checks that a later navigation replaces that page. The other stores two
 * shortcut-flagged menu items in Room, waits for two dynamic shortcuts, and launches each
 * shortcut's intent through the same helper.
 */
package com.mivazo.dashboard

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import com.mivazo.JioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.splash.SplashImageActivity
import com.mivazo.utilities.ShortcutHelper
import com.mivazo.waitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The launcher's "dl" extra (stored by the image splash) opens its page once over the dashboard's home, and the
 * launcher shortcuts made from the menu's shortcut items each open their item.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchLinkTest {

    /** The launcher is started with [intent]; the dashboard it reaches once its home screen is on the stack. */
    private fun launch(intent: Intent): DashboardActivity {
        // The splash runs first so that whatever it records from the intent is in place before the
        // dashboard below is created; the activity it starts next is not followed.
        Robolectric.buildActivity(SplashImageActivity::class.java, intent).setup()
        // The dashboard gets no intent of its own, so the link has to reach it through state the
        // splash left behind.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Home is the first stack entry, so a size above one means the linked screen has been
        // pushed over it.
        waitOnMainLooper { activity.fragmentStack.size > 1 }
        // One second of looper time lets the pushed fragment attach its view and start its WebView
        // load before callers read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * The cast throws if the top screen is not the web fragment, and the !! throws if its binding
     * is already gone.
     */
    private fun loadedUrl(activity: DashboardActivity) =
        shadowOf((activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment).mBinding!!.wvMyVoucher).lastLoadedUrl

    @Test
    fun launchWithADlOpensThatPageOnce() {
        val activity = launch(Intent(Intent.ACTION_MAIN).putExtra("dl", "http://localhost/darshan"))
        assertTrue(activity.fragmentStack.lastElement().requireView().isShown)
        // The URL doubles as the failure message, and the trailing "?" requires a query part after
        // the linked path.
        assertTrue(loadedUrl(activity), loadedUrl(activity).startsWith("http://localhost/darshan?"))

        // A second web navigation must load its own page, which shows the "dl" page is not opened
        // again over it.
        activity.dashboardViewModel.navigateTo(CommonBean().apply {
            actionTag = "T003"; callActionLink = "order_help"; commonActionURL = "http://localhost/help/orders" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exact equality: this absolute URL is expected to load with nothing appended.
        assertEquals("http://localhost/help/orders", loadedUrl(activity))
    }

    @Test
    fun eachShortcutOpensItsItem() {
        // the stored menu's items marked as launcher shortcuts
        val items = listOf(
            ViewContent().apply { id = 11; title = "Temple events"; actionTag = "T003"; callActionLink = "temple_events"
                // A relative path; the check further down expects it joined to the application's
                // base URL.
                commonActionURL = "temple/events"; appShortcutVisibility = 1; appShortcutOrder = 1 },
            ViewContent().apply { id = 12; title = "My orders"; actionTag = "T001"; callActionLink = "jiomart_my_orders"
                commonActionURL = "jiomart_my_orders"; appShortcutVisibility = 1; appShortcutOrder = 2 })
        val app = JioMartApplication.getInstance()
        // Room rejects queries on the main thread by default, so the insert runs on a worker
        // thread that is joined before going on.
        Thread { app.getDatabase().menuDao().insertMenu(items) }.apply { start(); join() }
        ShortcutHelper.getInstance().clearBurgerMenu(app)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // Two matches the two inserted items; fewer means the shortcuts were not rebuilt from the
        // stored menu.
        waitOnMainLooper { shortcuts.dynamicShortcuts.size == 2 }
        // Keyed by short label, so the lookups rely on distinct titles; a shortcut without an
        // intent fails here.
        val byLabel = shortcuts.dynamicShortcuts.associate { it.shortLabel.toString() to it.intent!! }

        val events = launch(byLabel.getValue("Temple events"))
        assertTrue(events.fragmentStack.lastElement().requireView().isShown)
        assertTrue(loadedUrl(events), loadedUrl(events).startsWith(JioMartApplication.getBaseUrl() + "temple/events"))

        val orders = launch(byLabel.getValue("My orders"))
        // "jiomart_my_orders" with T001 is expected to open a native screen rather than a web
        // page, hence the type check with the top fragment named in the message.
        assertTrue("top screen is ${orders.fragmentStack.lastElement()}", orders.fragmentStack.lastElement() is MyOrdersTabFragment)
        assertTrue(orders.fragmentStack.lastElement().requireView().isShown)
    }
}
