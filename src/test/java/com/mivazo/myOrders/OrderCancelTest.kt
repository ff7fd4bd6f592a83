package com.mivazo.myOrders

import android.graphics.Rect
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.mivazo.TestJioMartApplication
import com.mivazo.tap
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.utilities.OverlayPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cancel from the order-detail screen, one item and then the whole order: each changes the order at the
 * portal stand-in, the sheet closes, the detail shows the new state and the list is told to refresh; an "Other"
 * reason with nothing typed is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class OrderCancelTest {

    @Test
    fun cancelOneItemThenTheWholeOrderWithATypedReason() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screens = OrderScreens(activity)
        // the order placed yesterday: a cream dhoti and 200 incense sticks
        val detail = screens.openDetail("490012,490042")

        screens.tap("Cancel item")                    // the dhoti
        screens.tap("Ordered by mistake")
        screens.tap("Cancel order", -1)
        screens.waitForStatus(detail, "Partially cancelled")
        screens.settle()
        assertFalse(screens.sheetOpen())
        assertEquals("Partially cancelled", status(screens))
        assertTrue(OverlayPrefs.getBoolean(activity, "jiomart_order_status_updated", false))

        screens.tap("Cancel order")                   // the rest of the order
        screens.tap("Other")
        assertFalse(screens.enabled("Cancel order", -1))
        screens.type("Bought it at the temple counter")
        assertTrue(screens.enabled("Cancel order", -1))
        screens.tap("Cancel order", -1)
        screens.waitForStatus(detail, "Cancelled")
        assertEquals("Cancelled", status(screens))
    }

    @Test
    fun theMessageAfterACancelLeavesTheBackIconFree() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screens = OrderScreens(activity)
        screens.openDetail("490012,490042")
        screens.tap("Cancel order")
        screens.tap("Ordered by mistake")
        screens.tap("Cancel order", -1)
        var bar: View? = null                           // the message bar, once it has slid in
        screens.waitFor {
            bar = activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)
                ?.let { action -> generateSequence(action) { it.parent as? View }.first { it.parent is CoordinatorLayout } }
            bar?.isShown == true && bar!!.height > 0 && bar!!.translationY == 0f
        }
        val back = activity.toolbarBinding.backIcon
        assertFalse(Rect.intersects(onScreen(bar!!), onScreen(back)))
        tap(back)
        screens.waitFor { activity.fragmentStack.lastElement() is MyOrdersTabFragment }
    }

    private fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The order's state as the list shows it. */
    private fun status(screens: OrderScreens) =
        screens.listed().result.orderList.first { it.orderId == screens.openedOrderId }.displayStatus
}
