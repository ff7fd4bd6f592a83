/*
 * Posts the partial-cancel JSON body and header to the partialcancelorder endpoint, returning the
 * response; activity must be non-null.
 */
package com.mivazo.myOrders.viewModel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import org.json.JSONObject

fun MyOrderDetailViewModel.postPartialCancelRequest(mainObject: JSONObject?, header: JSONObject?):CoroutinesResponse = JioMartCoroutinesUtils().postData(
    activity!!, mainObject, "api/v1/myorders/partialcancelorder", null, header, null
)
