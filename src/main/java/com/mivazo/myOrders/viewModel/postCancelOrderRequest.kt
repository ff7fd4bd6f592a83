/*
 * Posts the cancel request as multipart form data with the given header to the ordercancel
 * endpoint and returns the response directly; activity must be non-null.
 */
package com.mivazo.myOrders.viewModel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import okhttp3.MultipartBody
import org.json.JSONObject

fun MyOrderDetailViewModel.postCancelOrderRequest(header: JSONObject?, multipartFormData: MultipartBody.Builder?):CoroutinesResponse = JioMartCoroutinesUtils().postData(
    activity!!,
    null,
    "api/v1/myorders/ordercancel",
    null,
    header,
    multipartFormData
)
