package com.mivazo.dashboard.viewmodel

import com.google.gson.Gson
import com.mivazo.bean.Cart
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for handling the Get Cart api response, creating a cart when none is found
 */

fun DashboardActivityViewModel.handleGetCartResponse(coroutinesResponse: CoroutinesResponse) {
    try {
        if (isSuccessResponse(coroutinesResponse)) {
            val result = JSONObject(coroutinesResponse.responseDataString!!).optJSONObject("result")
            // With no result this is null; with no cart it is an empty string. Both skip parsing.
            val cartString = result?.optString("cart")
            if (!AppUtils.isNullOrEmpty(cartString)) {
                setCart(Gson().fromJson(cartString, Cart::class.java))
                AppLogger.logDebug("cart", cartString.toString())
                // Writes the same key as the create-cart handler, so both paths keep one stored
                // cart id.
                OverlayPrefs.setLong(mActivity, "jiomart_user_cart_id", getCart()!!.cartId)
            }
        } else if (isFailureResponse(coroutinesResponse)) {
            // This runs only when isFailureResponse returns true. Any reason code other than
            // CART_NOT_FOUND is ignored.
            val error = JSONObject(coroutinesResponse.responseDataString!!).optJSONObject("reason")
            if (error != null
                    && error.has("reason_code")
                    && !AppUtils.isNullOrEmpty(error.optString("reason_code"))
                    && ((error.optString("reason_code") == "CART_NOT_FOUND"))
            ) {
                createCart()
            }
        }

    } catch (ex: Exception) {
        ExceptionLogger.logException(ex)
    }
}
