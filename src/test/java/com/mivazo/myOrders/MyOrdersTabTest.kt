package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myOrders.fragments.OrderFiltersDialogFragment
import com.mivazo.myOrders.fragments.RefundDetailsFragment
import com.mivazo.myOrders.viewModel.MyOrdersViewModel
import com.mivazo.myOrders.viewModel.RefundsViewModel
import com.mivazo.LocaleHelper
import com.mivazo.R
import com.mivazo.tap
import com.mivazo.tapRow
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.OverlayPrefs
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.mivazo.db.AppDatabase
import com.mivazo.myOrders.beans.Filter
import com.mivazo.myOrders.beans.RefundHeaderResponse
import com.mivazo.myOrders.beans.Result
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * My Orders, opened through jiomart_my_orders from the dashboard against the portal stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class MyOrdersTabTest {

    private var activity: DashboardActivity? = null
    private lateinit var screens: OrderScreens

    /** A dashboard with a customer signed in at the portal stand-in. */
    private fun signedIn(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { activity = it; screens = OrderScreens(it) }

    /** Compose's frame clock is one per thread: a screen still animating when a test ends would hold the next test's frames. */
    @After
    fun closeScreens() {
        shadowOf(Looper.getMainLooper()).idle()
        (activity?.window?.decorView as? ViewGroup)?.removeAllViews()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun ordersListPageByPageAndTheCacheShowsFirstOnALaterStart() {
        signedIn()
        repeat(8) { placeOrder() }                      // 4 seeded + 8 = 12 orders: two pages of 10
        val orders = screens.openList().myOrdersViewModel
        waitFor { orders.ordersLiveData.value?.result?.totalOrderCnt == 12 }
        assertEquals(10, orders.ordersLiveData.value!!.result.orderList.size)
        waitFor { screens.shown().contains("12 Orders") }

        scrollToLastOrder(orders)                        // the last row asks for the next page
        assertTrue(screens.shown().containsAll(listOf("View details", "Need help")))   // the portal's row CTAs
        waitFor { orders.ordersLiveData.value!!.result.orderList.size == 12 }
        val firstPage = orders.ordersLiveData.value!!.result.orderList.take(10).map { it.orderId }

        // a later start: the cached first page is on screen before the stand-in's newer list replaces it
        placeOrder()
        val later = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { activity = it }
        waitFor { later.fragmentStack.isNotEmpty() }      // the dashboard's home shows first, as a user sees it
        later.dashboardViewModel.navigateTo(screens.myOrders())
        // one main-thread task at a time: the stand-in is asked only after the cached list is shown
        val until = System.currentTimeMillis() + 15_000
        var laterFragment: MyOrdersTabFragment? = null
        while (laterFragment?.myOrdersViewModel?.ordersLiveData?.value == null) {
            check(System.currentTimeMillis() < until) { "nothing shown" }
            // when nothing is due, the clock moves on (frames come with it) without running what then falls due
            shadowOf(Looper.getMainLooper()).let { if (it.isIdle) { Thread.sleep(10); ShadowSystemClock.advanceBy(Duration.ofMillis(10)) } else it.runOneTask() }
            laterFragment = later.supportFragmentManager.fragments.filterIsInstance<MyOrdersTabFragment>()
                .firstOrNull { it.view != null }
        }
        val laterOrders = laterFragment!!.myOrdersViewModel
        assertEquals(firstPage, laterOrders.ordersLiveData.value!!.result.orderList.map { it.orderId })
        waitFor { laterOrders.ordersLiveData.value?.result?.totalOrderCnt == 13 }
        assertEquals(firstPage.take(9), laterOrders.ordersLiveData.value!!.result.orderList.drop(1).map { it.orderId })
    }

    @Test
    fun aStatusOrTimeFilterNarrowsTheListAndClearingRestoresIt() {
        val activity = signedIn()
        val orders = screens.openList().myOrdersViewModel
        waitFor { orders.ordersLiveData.value?.result?.orderList?.size == 4 }

        chooseInFilterDialog(activity, "Delivered", "Apply")
        val delivered = listed(orders)
        assertEquals(3, delivered.size)
        assertTrue(delivered.all { it == "Delivered" })

        chooseInFilterDialog(activity, "Delivered", "Last 30 Days", "Apply")   // status off, time on
        assertEquals(2, listed(orders).size)

        chooseInFilterDialog(activity, "Clear filters")
        assertEquals(4, listed(orders).size)
    }

    /** Opens the filter dialog from the orders tab's Filters bar and taps the given rows and buttons. */
    private fun chooseInFilterDialog(activity: DashboardActivity, vararg taps: String) {
        waitFor { screens.shown().contains("Filters") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))   // the dialog ignores taps within 300 ms of the last
        screens.tapHolding("Filters")
        waitFor { (activity.supportFragmentManager.findFragmentByTag("Filters") as? OrderFiltersDialogFragment)?.view != null &&
            screens.shown().contains("Apply") }     // its choices show with its first frame
        taps.forEach { screens.tapHolding(it) }     // the dialog's window comes last
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun refundsTabListsRefundsAndARefundOpensItsDetail() {
        val activity = signedIn()
        val cancelled = screens.listed().result.orderList.first { it.displayStatus == "Order placed" }.orderId
        screens.call("POST", "/api/v1/myorders/ordercancel", "orderId=$cancelled&reason=0")   // its two prepaid items are refunded
        tapRow(bottomBar(activity), "Orders")        // My Orders from the bottom bar, as a user opens it
        waitFor { activity.fragmentStack.lastElement() is MyOrdersTabFragment && screens.shown().contains("My Refunds") }
        val fragment = activity.fragmentStack.lastElement() as MyOrdersTabFragment
        screens.tapHolding("My Refunds")
        val refunds = ViewModelProviders.of(fragment).get(RefundsViewModel::class.java)
        waitFor { refunds.loadingState.value == 1 && refunds.headerResponse?.refundList?.size == 2 }
        assertTrue(refunds.headerResponse!!.refundList!!.all { it.orderId == cancelled })

        waitFor { screens.scrollTo(1) }
        waitFor { screens.shown().any { it.endsWith(" $cancelled") } }
        screens.tapHolding(screens.shown().first { it.endsWith(" $cancelled") })   // the refund's row
        waitFor { refunds.detailLoadingState.value == 1 }
        assertEquals(cancelled, refunds.refundDetail!!.refundDetails.orderId)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RefundDetailsFragment && it.isVisible })
        // its header: the title and the back icon, which returns to the refunds
        val toolbar = activity.toolbarBinding
        assertTrue(toolbar.titleText.isShown && toolbar.backIcon.isShown)
        assertEquals("Refund details", toolbar.titleText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        tap(toolbar.backIcon)
        waitFor { activity.fragmentStack.lastElement() is MyOrdersTabFragment && screens.shown().contains("My Refunds") }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun theDetailAndAnItemsProductPageShowTheirTitleAndBackIconAndBackReturns() {
        val activity = signedIn()
        bottomBar(activity)
        val toolbar = activity.toolbarBinding
        screens.openDetail("490002,490031")
        assertTrue(toolbar.titleText.isShown && toolbar.backIcon.isShown)
        assertEquals("View details", toolbar.titleText.text.toString())

        screens.tap("Prasadam laddu box")
        val page = activity.fragmentStack.lastElement() as BurgerMenuWebViewFragment
        val web = shadowOf(page.mBinding!!.wvMyVoucher)
        web.webViewClient.onPageFinished(page.mBinding!!.wvMyVoucher, web.lastLoadedUrl)     // the page has loaded
        screens.settle()
        assertTrue(toolbar.titleText.isShown && toolbar.backIcon.isShown)
        assertEquals("Prasadam laddu box", toolbar.titleText.text.toString())

        tap(toolbar.backIcon)
        waitFor { activity.fragmentStack.lastElement() is MyOrderDetail && screens.texts().contains(screens.openedOrderId) }
        tap(toolbar.backIcon)
        waitFor { activity.fragmentStack.lastElement() is MyOrdersTabFragment && screens.shown().contains("View details") }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun aStatusChangeAfterViewingDetailsRefreshesTheListWithoutDuplicates() {
        val activity = signedIn()
        repeat(21) { placeOrder() }                      // 4 seeded + 21 = 25 orders: pages of 10, 10 and 5
        val fragment = screens.openList()
        val orders = fragment.myOrdersViewModel
        for ((held, shown) in listOf(10 to 20, 20 to 25)) {
            waitFor { orders.ordersLiveData.value?.result?.orderList?.size == held && !orders.refreshLiveData.value }
            scrollToLastOrder(orders)
            waitFor { orders.ordersLiveData.value!!.result.orderList.size == shown }
        }
        val all = orders.ordersLiveData.value!!.result.orderList.map { it.orderId }

        // the 21st order (placed, so it can be cancelled): its details, cancelled there, then back to the list
        val detail = screens.viewDetails(orders.ordersLiveData.value!!.result.orderList[20], 20)
        screens.tap("Cancel order")
        screens.tap("Ordered by mistake")
        screens.tap("Cancel order", -1)
        screens.waitForStatus(detail, "Cancelled")
        activity.onBackPressed()

        // the list keeps page 1 and fetches page 2 again, then page 3 as before, once each
        waitFor { OverlayPrefs.getBoolean(activity, "jiomart_order_status_updated", true).not() && !orders.refreshLiveData.value }
        // (page 3 may follow at once: the list shows the rows where it was left, near its end)
        assertEquals(all.take(20), orders.ordersLiveData.value!!.result.orderList.map { it.orderId }.take(20))
        scrollToLastOrder(orders)
        waitFor { orders.ordersLiveData.value!!.result.orderList.size == 25 }
        assertEquals(all, orders.ordersLiveData.value!!.result.orderList.map { it.orderId })
        assertEquals("Cancelled", orders.ordersLiveData.value!!.result.orderList[20].displayStatus)
    }

    @Test
    fun viewDetailsShowsTheServersCtaTitle() {
        val activity = signedIn()
        LocaleHelper.setLocale(activity, "hi")        // the title is the portal's, translated by its titleID
        try {
            screens.openList()
            waitFor { screens.shown().contains("विवरण देखें") }
        } finally {
            LocaleHelper.setLocale(activity, "en")
        }
    }

    // --- helpers

    /** The dashboard's bottom bar, once it shows the items of its file (stored as a start stores it). */
    private fun bottomBar(activity: DashboardActivity): RecyclerView {
        AppHelper.syncConfigFile("TtdBottomNavigationBarV1")
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { activity.fragmentStack.isNotEmpty() && (bar.adapter?.itemCount ?: 0) > 0 }
        return bar
    }

    /** Scrolls the orders list to its last row (the list's first item is a spacer). */
    private fun scrollToLastOrder(orders: MyOrdersViewModel) =
        waitFor { screens.scrollTo(orders.ordersLiveData.value!!.result.orderList.size) }

    /** The display status of each order listed once the reload that the filter started has answered. */
    private fun listed(orders: MyOrdersViewModel): List<String?> {
        waitFor { orders.ordersLiveData.value != null }
        return orders.ordersLiveData.value!!.result.orderList.map { it.displayStatus }
    }

    /** Puts one product in the cart and checks it out, as the portal's web pages do. */
    private fun placeOrder() {
        screens.call("GET", "/sdn/rest/v1/cart/create")
        screens.call("GET", "/sdn/rest/v1/cart/add?sku=490031&qty=1")
        screens.call("POST", "/sdn/rest/v1/cart/checkout")
    }

    private fun waitFor(condition: () -> Boolean) = screens.waitFor(condition)

    @Test
    fun storingOrdersKeepsTheStoredRefundTimeFilters() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).ordersAndRefundsDao()
        // Room refuses the main thread: the refunds header is cached, then a page of orders
        val refundTimes = Executors.newSingleThreadExecutor().submit(Callable {
            dao.saveRefundHeader(RefundHeaderResponse(timeFilter = listOf(Filter(0, 1, "Last 30 days"))))
            dao.saveResult(Result(mutableListOf(), mutableListOf(Filter(0, 1, "Delivered")), mutableListOf(Filter(0, 1, "2024")), 0))
            dao.getFiltersByType(0).map { it.value }
        }).get()
        assertEquals(listOf("Last 30 days"), refundTimes)
    }
}
