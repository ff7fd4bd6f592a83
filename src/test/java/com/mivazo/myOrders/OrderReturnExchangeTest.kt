package com.mivazo.myOrders

import com.mivazo.TestJioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Return and exchange for a chosen replacement from the order-detail screen: each changes the
 * order at the portal stand-in, the sheet closes and the detail and the list show the new state; a unit
 * returned is not offered for exchange, and an item with no replacement offers none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class, qualifiers = "w400dp-h1600dp")
class OrderReturnExchangeTest {

    @Test
    fun returnOneDiyaExchangeTheOtherAndFindNoReplacementForTheLaddu() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screens = OrderScreens(activity)
        val detail = screens.openDetail("490002,490031")
        val vm = detail.myOrderDetailViewModel

        screens.tapIn("Brass diya, medium", "Return / Exchange")     // one of the two diyas
        screens.tap("Return")
        screens.tap("Submit")
        screens.waitFor { vm.isSecondaryVisible.value }
        assertFalse(screens.enabled("Return item"))                  // no reason chosen yet
        screens.tap("Item damaged")
        screens.tap("Return item")
        screens.waitForStatus(detail, "Return requested")
        screens.settle()
        assertFalse(screens.sheetOpen())

        screens.tapIn("Brass diya, medium", "Return / Exchange")     // the other diya, for a large one
        screens.tap("Exchange")
        screens.tap("Submit")
        screens.waitFor { vm.isQuaternaryVisible.value }
        screens.settle()                              // the exchange sheet opens with its menus closed
        vm.isQtyDropDownExpanded.value = true         // the quantity field's tap (the menu is a pop-up window)
        screens.settle()
        assertFalse(screens.texts().contains("2"))    // the returned diya is not offered
        screens.tap("1")
        screens.tap("Size does not fit")
        // the replacement menu opens in a pop-up window of its own; the test writes what a pick there
        // writes: the chosen variant with its exchange code
        loadReplacements(screens, vm)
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
        assertEquals(1.0, diya.getDouble("requestExchangeQty"), 0.0)
        assertEquals("Return requested", status(screens))

        screens.tapIn("Prasadam laddu box", "Return / Exchange")     // no other laddu to exchange it for
        screens.tap("Exchange")
        screens.tap("Submit")
        screens.waitFor { vm.isQuaternaryVisible.value }
        loadReplacements(screens, vm)
        vm.isReplaceable.value = true                 // the replacement field's next tap opens its menu
        screens.settle()
        assertTrue(screens.texts().contains("No replacement is available"))
        assertFalse(screens.texts().contains("Brass diya, large"))    // none of the diya's replacements
    }

    /** What the replacement field's first tap does: asks the portal for the item's replacements. */
    private fun loadReplacements(screens: OrderScreens, vm: MyOrderDetailViewModel) {
        screens.settle()
        vm.isBusy.value = true
        vm.getReplacementList()
        screens.waitFor { vm.isPrimaryVisible.value }
        screens.settle()
    }

    /** The order's state as the list shows it. */
    private fun status(screens: OrderScreens) =
        screens.listed().result.orderList.first { it.orderId == screens.openedOrderId }.displayStatus
}
