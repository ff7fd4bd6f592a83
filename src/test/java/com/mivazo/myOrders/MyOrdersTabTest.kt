package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProviders
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.CacheFileStore
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myOrders.fragments.OrderFiltersDialogFragment
import com.mivazo.myOrders.fragments.RefundDetailsFragment
import com.mivazo.myOrders.viewModel.MyOrdersViewModel
import com.mivazo.myOrders.viewModel.RefundsViewModel
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.LocaleHelper
import com.mivazo.utilities.OrderConstants
import com.mivazo.utilities.OverlayPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My Orders (J1, J2, J5, J6), opened through jiomart_my_orders from the dashboard against the portal stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class MyOrdersTabTest {

    private var customer = ""
    private var session = ""

    @Before
    fun setUp() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        waitFor { CacheFileStore.getApiUrl().isNotEmpty() }
    }

    /** Compose's frame clock is one per thread: a screen still animating when a test ends would hold the next test's frames. */
    @After
    fun closeScreens() {
        shadowOf(Looper.getMainLooper()).idle()
        (activity?.window?.decorView as? ViewGroup)?.removeAllViews()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun ordersListPageByPageAndTheCacheShowsFirstOnALaterStart() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        signIn(activity)
        repeat(8) { placeOrder() }                      // 4 seeded + 8 = 12 orders: two pages of 10
        val fragment = openMyOrders(activity)!!
        val orders = fragment.myOrdersViewModel
        waitFor { orders.ordersLiveData.value?.result?.totalOrderCnt == 12 }
        assertEquals(10, orders.ordersLiveData.value!!.result.orderList.size)
        val view = fragment.view as ComposeView
        waitFor { view.texts().contains("12 Orders") }

        scrollToLastOrder(view, orders)                  // the last row asks for the next page
        assertTrue(view.texts().containsAll(listOf("View details", "Need help")))   // the portal's row CTAs
        waitFor { orders.ordersLiveData.value!!.result.orderList.size == 12 }
        val firstPage = orders.ordersLiveData.value!!.result.orderList.take(10).map { it.orderId }

        // a later start: the cached first page is on screen before the stand-in's newer list replaces it
        placeOrder()
        val later = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        openMyOrders(later, idle = false)
        // one main-thread task at a time: the stand-in is asked only after the cached list is shown
        val until = System.currentTimeMillis() + 15_000
        var laterFragment: MyOrdersTabFragment? = null
        while (laterFragment?.myOrdersViewModel?.ordersLiveData?.value == null) {
            check(System.currentTimeMillis() < until) { "nothing shown" }
            shadowOf(Looper.getMainLooper()).let { if (it.isIdle) Thread.sleep(10) else it.runOneTask() }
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
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        signIn(activity)
        val fragment = openMyOrders(activity)!!
        val orders = fragment.myOrdersViewModel
        waitFor { orders.ordersLiveData.value?.result?.orderList?.size == 4 }

        chooseInFilterDialog(activity, fragment, "Delivered", "Apply")
        val delivered = listed(orders)
        assertEquals(3, delivered.size)
        assertTrue(delivered.all { it == "Delivered" })

        chooseInFilterDialog(activity, fragment, "Delivered", "Last 30 Days", "Apply")   // status off, time on
        assertEquals(2, listed(orders).size)

        chooseInFilterDialog(activity, fragment, "Clear filters")
        assertEquals(4, listed(orders).size)
    }

    /** Opens the filter dialog from the orders tab's Filters bar and taps the given rows and buttons. */
    private fun chooseInFilterDialog(activity: DashboardActivity, fragment: MyOrdersTabFragment, vararg taps: String) {
        waitFor { (fragment.view as ComposeView).texts().contains("Filters") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))   // the dialog ignores taps within 300 ms of the last
        clickText(fragment.view as ComposeView, "Filters")
        var dialog: OrderFiltersDialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.findFragmentByTag("Filters") as? OrderFiltersDialogFragment
            dialog?.view != null
        }
        taps.forEach { clickText(dialog!!.view as ComposeView, it) }
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun refundsTabListsRefundsAndARefundOpensItsDetail() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        signIn(activity)
        val cancelled = cancelNewestOrder()                    // its two prepaid items are refunded
        val fragment = openMyOrders(activity)!!
        val view = fragment.view as ComposeView
        waitFor { view.texts().contains("My Refunds") }
        clickText(view, "My Refunds")
        val refunds = ViewModelProviders.of(fragment).get(RefundsViewModel::class.java)
        waitFor { refunds.loadingState.value == 1 && refunds.headerResponse?.refundList?.size == 2 }
        assertTrue(refunds.headerResponse!!.refundList!!.all { it.orderId == cancelled })

        scrollTo(view, 1)
        waitFor { view.texts().any { it.endsWith(" $cancelled") } }
        clickText(view, view.texts().first { it.endsWith(" $cancelled") })   // the refund's row
        waitFor { refunds.detailLoadingState.value == 1 }
        assertEquals(cancelled, refunds.refundDetail!!.refundDetails.orderId)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RefundDetailsFragment && it.isVisible })
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun aStatusChangeAfterViewingDetailsRefreshesTheListWithoutDuplicates() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screens = OrderScreens(activity)
        repeat(21) {                                     // 4 seeded + 21 = 25 orders: pages of 10, 10 and 5
            screens.call("GET", "/sdn/rest/v1/cart/create")
            screens.call("GET", "/sdn/rest/v1/cart/add?sku=490031&qty=1")
            screens.call("POST", "/sdn/rest/v1/cart/checkout")
        }
        val fragment = openMyOrders(activity)!!
        val orders = fragment.myOrdersViewModel
        val view = fragment.view as ComposeView
        for ((held, shown) in listOf(10 to 20, 20 to 25)) {
            waitFor { orders.ordersLiveData.value?.result?.orderList?.size == held && !orders.refreshLiveData.value }
            scrollToLastOrder(view, orders)
            waitFor { orders.ordersLiveData.value!!.result.orderList.size == shown }
        }
        val all = orders.ordersLiveData.value!!.result.orderList.map { it.orderId }

        // the 21st order (placed, so it can be cancelled): its details, cancelled there, then back to the list
        fun isRow(n: SemanticsNode) =
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.startsWith("Order ID: ${all[20]} ") == true
        waitFor { scrollTo(view, 21); view.nodes().any { n -> n.children.any { isRow(it) } } }   // once the last page has settled
        val row = view.nodes().first { n -> n.children.any { isRow(it) } }.children
        row.drop(row.indexOfFirst { isRow(it) }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()     // its View details
        waitFor { activity.supportFragmentManager.fragments.any { it is MyOrderDetail } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<MyOrderDetail>().last()
        screens.waitFor { detail.myOrderDetailViewModel.orderDetailState.value != null }
        screens.tap("Cancel order")
        screens.tap("Ordered by mistake")
        screens.tap("Cancel order", -1)
        screens.waitForStatus(detail, "Cancelled")
        activity.onBackPressed()
        val list = fragment.view as ComposeView                 // the list's view, made again
        clickText(list, "My Orders")      // OrderScreens' search through lists turned the hidden pager as well

        // the list keeps page 1 and fetches page 2 again, then page 3 as before, once each
        waitFor { OverlayPrefs.getBoolean(activity, "jiomart_order_status_updated", true).not() && !orders.refreshLiveData.value }
        // (page 3 may follow at once: the list shows the rows where it was left, near its end)
        assertEquals(all.take(20), orders.ordersLiveData.value!!.result.orderList.map { it.orderId }.take(20))
        scrollToLastOrder(list, orders)
        waitFor { orders.ordersLiveData.value!!.result.orderList.size == 25 }
        assertEquals(all, orders.ordersLiveData.value!!.result.orderList.map { it.orderId })
        assertEquals("Cancelled", orders.ordersLiveData.value!!.result.orderList[20].displayStatus)
    }

    @Test
    fun viewDetailsShowsTheServersCtaTitle() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        signIn(activity)
        LocaleHelper.setLocale(activity, "hi")        // the title is the portal's, translated by its titleID
        try {
            val view = openMyOrders(activity)!!.view as ComposeView
            waitFor { view.texts().contains("विवरण देखें") }
        } finally {
            LocaleHelper.setLocale(activity, "en")
        }
    }

    // --- helpers

    /** Scrolls the orders list to its last row (the list's first item is a spacer). */
    private fun scrollToLastOrder(view: ComposeView, orders: MyOrdersViewModel) =
        scrollTo(view, orders.ordersLiveData.value!!.result.orderList.size)

    private fun scrollTo(view: ComposeView, index: Int) {
        waitFor { view.nodes().filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .any { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isSuccess } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openMyOrders(activity: DashboardActivity, idle: Boolean = true): MyOrdersTabFragment? {
        this.activity = activity
        val bean = CommonBean().apply {
            callActionLink = OrderConstants.myOrdersKey
            actionTag = "T001"
            headerVisibility = 1
        }
        activity.dashboardViewModel.navigateTo(bean)
        if (!idle) return null
        waitFor { activity.supportFragmentManager.fragments.any { it is MyOrdersTabFragment } }   // commit waits for a frame
        return activity.supportFragmentManager.fragments.filterIsInstance<MyOrdersTabFragment>().single()
    }

    /** The display status of each order listed once the reload that the filter started has answered. */
    private fun listed(orders: MyOrdersViewModel): List<String?> {
        waitFor { orders.ordersLiveData.value != null }
        return orders.ordersLiveData.value!!.result.orderList.map { it.displayStatus }
    }

    private fun clickText(view: ComposeView, text: String) {
        fun has(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == text || n.children.any { has(it) }
        view.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun ComposeView.nodes(): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        val root = getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()     // as OrderScreens: Compose lays out changes as the window draws; Robolectric draws nothing
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun ComposeView.texts() =
        nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    /** Signs in a new customer at the stand-in and stores the session the way the sign-in screen does. */
    private fun signIn(activity: DashboardActivity) {
        val mobile = "9" + (100_000_000..999_999_999).random()
        val rk = call("GET", "/sdn/rest/v1/initiate_login_after_checks?mobile_no=$mobile")
            .getJSONObject("result").getJSONObject("otp_details").getString("random_key")
        val s = call("GET", "/sdn/rest/v1/session/complete/using_mobileno_n_otp?mobile_no=$mobile&rk=$rk&otp=" +
                PortalStub.lastOtp(mobile) + "&channel=app-android").getJSONObject("result").getJSONObject("session")
        customer = s.get("user_id").toString()
        session = s.getString("id")
        OverlayPrefs.setString(activity, "jiomart_customer_id", AppUtils.encodeBase64(customer))
        OverlayPrefs.setString(activity, "jiomart_user_session_id", AppUtils.encodeBase64(session))
    }

    /** Puts one product in the cart and checks it out, as the portal's web pages do. */
    private fun placeOrder() {
        call("GET", "/sdn/rest/v1/cart/create")
        call("GET", "/sdn/rest/v1/cart/add?sku=490031&qty=1")
        call("POST", "/sdn/rest/v1/cart/checkout")
    }

    private fun cancelNewestOrder(): String {
        val list = call("POST", "/api/v1/myorders/getmainorders", "pageIndex=1&pageSize=10")
            .getJSONObject("result").getJSONArray("orderList")
        val orderId = (0 until list.length()).map { list.getJSONObject(it) }
            .first { it.getString("displayStatus") == "Order placed" }.getString("orderId")
        call("POST", "/api/v1/myorders/ordercancel", "orderId=$orderId&reason=0")
        return orderId
    }

    private fun call(method: String, path: String, form: String? = null): JSONObject {
        val connection = URL(PortalStub.BASE + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("userid", customer)
        connection.setRequestProperty("authtoken", session)
        if (method == "POST") {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write((form ?: "").toByteArray()) }
        }
        try {
            return JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }

    private var activity: DashboardActivity? = null

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" + runCatching { (activity?.supportFragmentManager?.fragments
                ?.firstOrNull { it is MyOrdersTabFragment }?.view as? ComposeView)?.texts() }.getOrNull() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
