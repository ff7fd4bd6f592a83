package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for calling Get Cart api
 */

suspend fun DashboardActivityViewModel.getCartRequest(headers: JSONObject?): CoroutinesResponse {
    val jioMartCoroutinesUtils = JioMartCoroutinesUtils()
    // Same call shape as the create-cart request; only the endpoint path differs.
    return jioMartCoroutinesUtils.getDataAsync(mActivity, "mst/rest/v1/cart/get", "", null, headers)
}
