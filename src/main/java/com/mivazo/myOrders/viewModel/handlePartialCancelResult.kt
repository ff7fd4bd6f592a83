/*
 * Handles a partial-cancel response much like handleCancelOrderResult. Flags are reset, the
 * response is awaited and checked, and on success it records the status change, shows the caller's
 * snackbar, reloads the details and reruns handleCta.
 */
package com.mivazo.myOrders.viewModel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.Deferred

suspend fun MyOrderDetailViewModel.handlePartialCancelResult(
    job: Deferred<CoroutinesResponse>,
    toastMsg: String,
    toastTitle: String
) {
    AppLogger.logDebug(
        "returnApiCompleted",
        "returnApiCompleted done true"
    )
    // Unlike the full cancel, loading is set true before waiting, and this function sets it back
    // to false only on failure, so success leaves it true.
    isCancelLoading.value = true
    getReturnFlow().value = false
    getReturnFlag().value = true
    getRefundFlag().value = true
    isCancelDone.value = false
    val result = job.await()
    " data---------" + result.responseEntity

    if (result.responseDataString != null && result.status == 0 && result.responseEntity != null && result.responseEntity!!.containsKey("status") && JioMartCoroutinesUtils.statusSuccess.equals(
            "" + result.responseEntity!!["status"],
            ignoreCase = true
        )
    ) {

        OverlayPrefs.setBoolean(
            activity,
            "jiomart_order_status_updated",
            true
        )

        AppUtils.showSnackbarWithAction(
            activity,
            toastMsg,
            true,
            toastTitle
        )
        reloadOrderDetails()

        // commonBeanOf() must be non-null here, or the !! throws.
        handleCta(commonBeanOf()!!)
    } else {
        isCancelLoading.value = false
        AppUtils.showSnackbarWithAction(
            activity,
            "Something went wrong.",
            false,
            "Try again!"
        )
    }
}
