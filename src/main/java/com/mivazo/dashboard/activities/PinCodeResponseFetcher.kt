/*
 * Requests pin-code data through JioMartCoroutinesUtils, passing the pin code saved under
 * pinCodeSelected in OverlayPrefs, or an empty string when none is saved.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.OverlayPrefs

suspend fun DashboardActivity.fetchPinCodeResponse(): CoroutinesResponse? {
    val coroutinesUtils = JioMartCoroutinesUtils()
    // The activity must be present here; a null activity throws NullPointerException.
    val activity = activity!!
    val pincode = OverlayPrefs.getString(getAppContext(), "pinCodeSelected", "")
    return coroutinesUtils.getCartCountDataAsync(activity, "mst/rest/v1/pin/", pincode, null, null)
}
