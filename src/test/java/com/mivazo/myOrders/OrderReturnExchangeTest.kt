package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Return (J21) and exchange for a chosen replacement (J22) from the order-detail screen: each changes the
 * order at the portal stand-in and the detail and the list show the new state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class OrderReturnExchangeTest {

    @Test
    fun returnAnItemAndExchangeAnotherForAChosenReplacement() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screens = OrderScreens(activity)
        val detail = screens.openDetail("490002,490031")
        val vm = detail.myOrderDetailViewModel

        screens.tapIn("Prasadam laddu box", "Return / Exchange")
        screens.tap("Return")
        screens.tap("Submit")
        screens.waitFor { vm.isSecondaryVisible.value }
        screens.tap("Item damaged")
        screens.tap("Return item")
        screens.waitForStatus(detail, "Return requested")

        screens.tapIn("Brass diya, medium", "Return / Exchange")     // both diyas, for large ones
        screens.tap("Exchange")
        screens.tap("Submit")
        screens.waitFor { vm.isQuaternaryVisible.value }
        screens.settle()                              // the exchange sheet opens with its menus closed
        // the quantity and replacement menus open in pop-up windows of their own; the test writes what a
        // pick there writes: the quantity text, and the chosen variant with its exchange code
        vm.messageText.value = "Qty 2"
        screens.tap("Size does not fit")
        vm.isBusy.value = true                        // the replacement field's first tap
        vm.getReplacementList()
        screens.waitFor { vm.replacementVariants.value != null }
        val variants = vm.replacementVariants.value!!.result.varientsList
        val large = variants.indexOfFirst { it.productName == "Brass diya, large" }
        vm.intState.value = large
        vm.descriptionText.value = variants[large].productName
        vm.exchangedSku.value = variants[large].exchangeCode
        vm.isReplaceable.value = false
        screens.settle()
        screens.tap("Submit")
        screens.waitFor { screens.texts().contains("Exchange for Brass diya, large requested") }

        val diya = screens.call("POST", "/api/v1/myorders/getorderdetails", "orderId=" + vm.getOrder()!!.orderId)
            .getJSONObject("result").getJSONObject("orderDetails").getJSONArray("itemDetails").getJSONObject(0)
        assertEquals(2.0, diya.getDouble("requestExchangeQty"), 0.0)
        assertEquals("Return requested", status(screens))
    }

    /** The order's state as the list shows it. */
    private fun status(screens: OrderScreens) =
        screens.listed().result.orderList.first { it.orderId == screens.openedOrderId }.displayStatus
}
