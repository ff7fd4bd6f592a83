package com.mivazo.dashboard.activities

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import org.json.JSONObject

// Requests the cart so the cart count can be shown
suspend fun DashboardActivity.getCartCountResponse(header: JSONObject?): CoroutinesResponse {
    // getActivity() must return non-null here, or the `!!` throws before any request starts.
    return  JioMartCoroutinesUtils().
    getCartCountDataAsync(this@getCartCountResponse!!.getActivity()!!, "mst/rest/v1/cart/get","",null,header)

}
