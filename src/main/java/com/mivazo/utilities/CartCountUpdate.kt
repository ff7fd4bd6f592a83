package com.mivazo.utilities

import android.content.Context
import android.view.View
import com.mivazo.dashboard.activities.DashboardActivity
import org.json.JSONObject

/**
 * This method is used to set cart count
 *
 * @param items cart data holding the items count
 */
fun JavascriptWebviewInterface.cartCountUpdate(
    items: JSONObject, context: Context
) {
    // optInt gives 0 for a missing or non-numeric count, so only a positive count shows the badge
    // (3 shows "3"). The badge copies the cart icon's visibility.
    if (items.has("itemsCount") && items.optInt("itemsCount") > 0) {
        (context as DashboardActivity).toolbarBinding.cartBadge.text = items.optInt("itemsCount").toString()
        (context as DashboardActivity).toolbarBinding.cartBadge.visibility = (context as DashboardActivity).toolbarBinding.cartIcon.visibility
    } else (context as DashboardActivity).toolbarBinding.cartBadge.visibility = View.GONE
}
