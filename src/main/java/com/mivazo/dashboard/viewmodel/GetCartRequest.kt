package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for calling Get Cart api
 */

suspend fun DashboardActivityViewModel.getCartRequest(headers: JSONObject?, queryParams: JSONObject?): CoroutinesResponse {
    val jioMartCoroutinesUtils = JioMartCoroutinesUtils()
    // Same call shape as the create-cart request; the endpoint path differs and the cart id goes as a query parameter.
    return jioMartCoroutinesUtils.getDataAsync(mActivity, "mst/rest/v1/cart/get", "", queryParams, headers)
}
