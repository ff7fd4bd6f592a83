/*
 * Awaits a cancel-order response, resets the view model's loading, return and refund flags, then
 * either records the status change, shows the caller's snackbar and reloads the details, or shows
 * a retry snackbar.
 */
package com.mivazo.myOrders.viewModel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.Deferred

suspend fun MyOrderDetailViewModel.handleCancelOrderResult(
    job: Deferred<CoroutinesResponse>,
    toastMsg: String,
    toastTitle: String
) {
    val data = job.await()
    isCancelLoading.value = false
    getReturnFlow().value = false
    getReturnFlag().value = true
    getRefundFlag().value = true
    isCancelDone.value = false
    " data---------" + data.responseEntity
    // Success needs a body string, status 0 and an entity whose status, compared as text ignoring
    // case, equals statusSuccess; any missing piece takes the failure branch.
    if(data.responseDataString != null && data.status == 0 && data.responseEntity != null && data.responseEntity!!.containsKey("status")
        && JioMartCoroutinesUtils.statusSuccess.equals("" + data.responseEntity!!["status"], ignoreCase = true)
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
        statusMessage.value = ""
        reloadOrderDetails()
        handleCta(commonBeanOf()!!)
    } else {
        // Only exchange loading is cleared here, because isCancelLoading was already set false
        // above.
        isExchangeLoading.value = false
        AppUtils.showSnackbarWithAction(activity, "Something went wrong.", false, "Try again!")
    }
}
