package com.mivazo.myOrders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.Gson
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.CacheFileStore
import com.mivazo.myOrders.beans.MainOrders
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OrderConstants
import com.mivazo.utilities.OverlayPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Steps the order tests share: a signed-in customer at the portal stand-in, the dashboard's My Orders, an order
 * opened by its row's "View details", and the Compose screens read and tapped through their semantics (sheets and
 * drop-down menus included, which sit in windows of their own).
 */
class OrderScreens(private val activity: DashboardActivity) {
    private var customer = ""
    private var session = ""
    var openedOrderId = ""
        private set

    init {
        // Frames come when the clock moves, as on a device; unpaused, Robolectric runs a frame at once whenever one is
        // asked for, and a running animation (a drop-down menu's position watch) then never lets the looper idle.
        ShadowChoreographer.setPaused(true)
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        waitFor { CacheFileStore.getApiUrl().isNotEmpty() }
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

    /** The orders list as the stand-in gives it to the My Orders tab. */
    fun listed(): MainOrders =
        Gson().fromJson(call("POST", "/api/v1/myorders/getmainorders", "pageIndex=1&pageSize=10").toString(), MainOrders::class.java)

    /** The dashboard's bean for My Orders (jiomart_my_orders). */
    fun myOrders() = CommonBean().apply {
        callActionLink = OrderConstants.myOrdersKey
        actionTag = "T001"
        headerVisibility = 1
    }

    /** Opens the dashboard's My Orders and gives the list's screen. */
    fun openList(): MyOrdersTabFragment {
        waitFor { activity.fragmentStack.isNotEmpty() }     // the dashboard's start has shown its first screen
        activity.dashboardViewModel.navigateTo(myOrders())
        // the header's expand animation asks for a layout pass, which holds the fragment's commit until the next frame
        waitFor { activity.supportFragmentManager.fragments.any { it is MyOrdersTabFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<MyOrdersTabFragment>().single()
    }

    /** Opens the detail of the listed order with these SKUs from My Orders, by its row's "View details" (in the language shown). */
    fun openDetail(skuCodes: String, label: String = "View details"): MyOrderDetail {
        val orders = listed().result.orderList
        openList()
        return viewDetails(orders.first { it.skuCodes == skuCodes }, orders.indexOfFirst { it.skuCodes == skuCodes }, label)
    }

    /** Taps "View details" in the row of this order, the index-th of the list shown, and waits for its detail. */
    fun viewDetails(order: Order, index: Int, label: String = "View details"): MyOrderDetail {
        openedOrderId = order.orderId
        val row = "Order ID: ${order.orderId}  |  ${order.purchasedDate ?: ""}"
        waitFor { scrollTo(index + 1) && nodes().any { text(it) == row } }     // the list's first item is a spacer
        tapIn(row, label)
        waitFor { activity.supportFragmentManager.fragments.any { it is MyOrderDetail } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<MyOrderDetail>().last()
        waitFor { detail.myOrderDetailViewModel.orderDetailState.value != null && texts().contains(order.orderId) }
        return detail
    }

    /** Scrolls the screen's vertical list to this row; false while no list takes it. */
    fun scrollTo(index: Int): Boolean {
        val scrolled = nodes().filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .any { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isSuccess }
        settle()
        return scrolled
    }

    /** Waits until the detail, loaded again, gives the order this status and shows it. */
    fun waitForStatus(detail: MyOrderDetail, status: String) = waitFor {
        detail.myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.orderStatus == status && texts().contains(status)
    }

    /** The texts on screen, and those the screen's vertical lists show when scrolled through (the orders tab pager stays). */
    fun texts(): List<String> {
        val seen = LinkedHashSet(nodes().mapNotNull { text(it) })
        scanning { seen.addAll(nodes().mapNotNull { text(it) }); null }
        return seen.toList()
    }

    /** The texts on screen now, each on its own (no list scrolled). */
    fun shown(): List<String> = nodes(merged = false).mapNotNull { text(it) }

    /** Taps, once shown, the last tappable element holding a text that is exactly this one (a tab, a row, a dialog's choice). */
    fun tapHolding(text: String) {
        fun holds(n: SemanticsNode): Boolean = text(n) == text || n.children.any { holds(it) }
        var found: SemanticsNode? = null
        waitFor { found = nodes(merged = false).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }; found != null }
        found!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the n-th tappable element showing exactly this text (-1: the last, i.e. the one in the sheet). */
    fun tap(text: String, n: Int = 0) {
        pick(text, n).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the element showing this text inside the list row that shows itemText (e.g. one order item's action). */
    fun tapIn(itemText: String, text: String) {
        val row = scanning {
            nodes().filter { n -> walk(n).any { text(it) == itemText } && walk(n).any { isTappable(it, text) } }
                .minByOrNull { walk(it).size }
        }
        check(row != null) { "no row shows \"$itemText\" with \"$text\"" }
        walk(row).first { isTappable(it, text) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Whether a bottom sheet stands open: only an open sheet can be dismissed. */
    fun sheetOpen() = nodes().any { it.config.getOrNull(SemanticsActions.Dismiss) != null }

    fun enabled(text: String, n: Int = 0): Boolean =
        pick(text, n).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun pick(text: String, n: Int): SemanticsNode {
        val found = scanning { tappable(text).takeIf { it.size > maxOf(n, 0) } }
        check(found != null) { "nothing to tap shows \"$text\" in ${nodes().mapNotNull { text(it) }}" }
        return if (n < 0) found.last() else found[n]
    }

    /** Runs find as it is, then with each of the screen's vertical lists scrolled to each of its rows in turn. */
    private fun <T> scanning(find: () -> T?): T? {
        find()?.let { return it }
        // a horizontal one is the orders tab pager: scrolled, it would turn to My Refunds
        for (list in nodes().filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }) {
            for (i in 0 until 30) {
                if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }.isFailure) break
                settle()
                find()?.let { return it }
            }
        }
        return null
    }

    fun type(value: String) {
        nodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    fun call(method: String, path: String, form: String? = null): JSONObject {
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

    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out; the screen shows ${runCatching { texts() }.getOrNull()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun tappable(text: String) = nodes().filter { isTappable(it, text) }

    private fun isTappable(n: SemanticsNode, text: String) =
        n.config.getOrNull(SemanticsActions.OnClick) != null && text(n) == text

    private fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }

    private fun text(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Every semantics node of every Compose window (the activity's and its pop-ups'), merged as a tap sees them. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(merged: Boolean = true): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        fun roots(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return views.filterIsInstance<View>().flatMap { roots(it) }
            .onEach { it.measureAndLayoutForTest() }     // Compose lays out changes as the window draws; Robolectric draws nothing
            .flatMap { walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
