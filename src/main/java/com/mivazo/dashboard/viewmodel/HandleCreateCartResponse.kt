package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for handling the Create Cart api response, storing the new cart id and loading the cart
 */

fun DashboardActivityViewModel.handleCreateCartResponse(coroutinesResponse: CoroutinesResponse) {
    try {
        if (isSuccessResponse(coroutinesResponse)) {
            val result = JSONObject(coroutinesResponse.responseDataString!!).optJSONObject("result")
            // A missing, zero or negative cart_id leaves the stored id unchanged and loads no
            // cart.
            if (result != null && result.has("cart_id") && result.optLong("cart_id") > 0) {
                val cartId = result.optLong("cart_id")
                OverlayPrefs.setLong(mActivity, "jiomart_user_cart_id", result.optLong("cart_id"))
                getCurrentCart(cartId)
            }
        } else {
            isFailureResponse(coroutinesResponse)
        }

    } catch (ex: Exception) {
        // Parse failures, including a null response body, are only logged and never reach the
        // caller.
        ExceptionLogger.logException(ex)
    }
}
