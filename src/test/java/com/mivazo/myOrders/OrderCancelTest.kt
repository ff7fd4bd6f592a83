package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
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
 * Cancel (J20) from the order-detail screen, one item and then the whole order: each changes the order at the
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

    /** The order's state as the list shows it. */
    private fun status(screens: OrderScreens) =
        screens.listed().result.orderList.first { it.orderId == screens.openedOrderId }.displayStatus
}
