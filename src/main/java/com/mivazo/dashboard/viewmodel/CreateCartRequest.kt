package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for calling Create Cart api
 */

suspend fun DashboardActivityViewModel.createCartRequest(headers: JSONObject?): CoroutinesResponse {
    val jioMartCoroutinesUtils = JioMartCoroutinesUtils()
    // The endpoint path is fixed; only the headers vary from call to call.
    return jioMartCoroutinesUtils.getDataAsync(mActivity, "mst/rest/v1/cart/create", "", null, headers)
}
