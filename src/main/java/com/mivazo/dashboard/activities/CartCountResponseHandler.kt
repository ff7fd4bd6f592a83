/*
 * Turns an awaited cart response into a badge update on the dashboard. A status-0 response whose
 * status entry equals statusSuccess is read for result.cart.lines. A status-1 response whose
 * status entry equals statusFail is read for reason.reason_code. In both branches responseEntity
 * only confirms that keys exist, and the values come from parsing responseDataString again with
 * JSONObject. Parsing errors are logged and swallowed.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.AppUtils
import kotlinx.coroutines.Deferred
import org.json.JSONObject

/**
 * Success with cart lines sets the badge. Success without lines, or failure with the
 * cart-not-found code, hides the badge. Anything else leaves the UI unchanged.
 */
suspend fun DashboardActivity.processCartCount(coroutinesResponseAsync: Deferred<CoroutinesResponse>) {
    // The await sits outside the try, so a failure of the deferred call reaches the caller instead
    // of the logger.
    val coroutinesResponse = coroutinesResponseAsync.await()
    try {
        if (!AppUtils.isNullOrEmpty(coroutinesResponse.responseDataString) && coroutinesResponse.status == 0
            && coroutinesResponse.responseEntity != null
        ) {
            val responseEntity = coroutinesResponse.responseEntity!!
            if (responseEntity.containsKey("status")
                && JioMartCoroutinesUtils.statusSuccess == (responseEntity["status"] as String?) + ""
            ) {
                // A success response lacking a result key falls through to the failure check
                // below, which needs status 1 and so changes nothing.
                if (responseEntity.containsKey("result")) {
                    val responseObject = JSONObject(coroutinesResponse.responseDataString)
                    val resultObject = responseObject.optJSONObject("result")
                    val jsonArray = resultObject?.optJSONObject("cart")?.optJSONArray("lines")
                    if (jsonArray != null) {
                        val linesArray = responseObject.optJSONObject("result").optJSONObject("cart")
                            .optJSONArray("lines")
                        // The badge shows the array size, for example 3 for a lines array of three
                        // entries, and 0 for an empty array rather than being hidden.
                        setBadgeCount(linesArray.length())
                        return
                    }
                    // No cart lines in the result
                    hideBadgeCount()
                    return
                }
            }
        }
        if (!AppUtils.isNullOrEmpty(coroutinesResponse.responseDataString) && coroutinesResponse.status == 1
            && coroutinesResponse.responseEntity != null
        ) {
            val responseEntity = coroutinesResponse.responseEntity!!
            if (responseEntity.containsKey("status")
                && JioMartCoroutinesUtils.statusFail == (responseEntity["status"] as String?) + ""
            ) {
                if (responseEntity.containsKey("reason")) {
                    // The reason object is read from the top level of the body, not from inside
                    // result.
                    val responseObject = JSONObject(coroutinesResponse.responseDataString)
                    val reasonObject = responseObject.optJSONObject("reason")
                    if (reasonObject != null && !AppUtils.isNullOrEmpty(
                            reasonObject.optString(
                                "reason_code"
                            )
                        )
                    ) {
                        // The match ignores case, and any other reason code leaves the badge
                        // as it is.
                        if (JioMartCoroutinesUtils.cartNotFoundCode.equals(
                                reasonObject.optString("reason_code"),
                                ignoreCase = true
                            )
                        ) {
                            hideBadgeCount()
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }
}
