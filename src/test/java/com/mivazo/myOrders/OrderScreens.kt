package com.mivazo.myOrders

import android.os.Bundle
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
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Steps the order-detail tests share: a signed-in customer at the portal stand-in, an order opened from the
 * list's row the way the list's "View details" opens it, and the Compose screens read and tapped through
 * their semantics (sheets and drop-down menus included, which sit in windows of their own).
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

    /** Opens the detail of the listed order with these SKUs, as the list row's "View details" does. */
    fun openDetail(skuCodes: String): MyOrderDetail {
        val order = listed().result.orderList.first { it.skuCodes == skuCodes }
        openedOrderId = order.orderId
        val bean = CommonBean().apply {
            actionTag = "T001"
            callActionLink = "jiomart_my_order_details"
            headerVisibility = 1
            bundle = Bundle().apply { putSerializable("order", order) }
        }
        activity.dashboardViewModel.navigateTo(bean)
        // the header's expand animation asks for a layout pass, which holds the fragment's commit until the next frame
        waitFor { activity.supportFragmentManager.fragments.any { it is MyOrderDetail } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<MyOrderDetail>().last()
        waitFor { detail.myOrderDetailViewModel.orderDetailState.value != null && texts().contains(order.orderId) }
        return detail
    }

    /** Waits until the detail, loaded again, gives the order this status and shows it. */
    fun waitForStatus(detail: MyOrderDetail, status: String) = waitFor {
        detail.myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.orderStatus == status && texts().contains(status)
    }

    /** The texts on screen, and those the screen's lists show when scrolled through. */
    fun texts(): List<String> {
        val seen = LinkedHashSet(nodes().mapNotNull { text(it) })
        scanning { seen.addAll(nodes().mapNotNull { text(it) }); null }
        return seen.toList()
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

    /** Runs find as it is, then with each of the screen's lists scrolled to each of its rows in turn. */
    private fun <T> scanning(find: () -> T?): T? {
        find()?.let { return it }
        for (list in nodes().filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }) {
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

    /** Every merged semantics node of every Compose window (the activity's and its pop-ups'). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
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
            .flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }
}
