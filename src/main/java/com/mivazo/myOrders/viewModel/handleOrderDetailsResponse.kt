/*
 * Awaits the order-details response and, when it is valid, parses it into the observable order
 * detail state, keeps the raw JSON and copies every other top-level field into ordersDataText.
 * statusMessage ends as the response's status text on success, and as "failure" on an invalid
 * response or on any exception, which is also logged.
 */
package com.mivazo.myOrders.viewModel

import com.google.gson.GsonBuilder
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.deserializers.ItemLevelRefundTextDeserializer
import com.mivazo.myOrders.orderDetailBeans.ItemLevelRefundText
import com.mivazo.myOrders.orderDetailBeans.OrderDetail
import com.mivazo.utilities.ExceptionLogger
import kotlinx.coroutines.Deferred
import org.json.JSONObject

suspend fun MyOrderDetailViewModel.handleOrderDetailsResponse(
    job: Deferred<CoroutinesResponse>
) {

    val response = job.await()

    try {
        " data---------" + response.responseEntity
        var result = false
        // Valid means a body string, status 0, an entity whose status equals statusSuccess
        // ignoring case, and a result key in the entity.
        if (response.responseDataString == null || response.status != 0 || response.responseEntity == null || !response.responseEntity!!.containsKey(
                "status"
            ) || !JioMartCoroutinesUtils.statusSuccess.equals("" + response.responseEntity!!["status"], ignoreCase = true)
            || !response.responseEntity!!.containsKey("result")
        ) {
            result = false
        } else {
            result = true
        }
        if (result) {
            try {
                // A Gson instance with ItemLevelRefundTextDeserializer registered parses the
                // ItemLevelRefundText fields inside OrderDetail.
                val builder =  GsonBuilder()
                builder.registerTypeAdapter(
                    ItemLevelRefundText::class.java, ItemLevelRefundTextDeserializer()
                )
                orderDetailState.value = builder.create()
                    .fromJson(response.responseDataString, OrderDetail::class.java)
                orderDetailsJson = JSONObject(response.responseDataString!!)
                // The labels and CTAs sent beside the result (returnExchange, cancelItem, ... with
                // their translation ids) fill the label map the detail screen reads.
                orderDetailsJson!!.keys().forEach { if (it != "result") ordersDataText[it] = orderDetailsJson!!.get(it).toString() }
                // Set last, so statusMessage shows success only after the state, JSON and labels
                // are filled.
                statusMessage.value = "" + response.responseEntity!!["status"]
            } catch (e: Exception) {
                statusMessage.value = "failure"
                ExceptionLogger.logException(e)
            }
        } else {
            statusMessage.value = "failure"
        }
    } catch (e: Exception) {
        statusMessage.value = "failure"
        ExceptionLogger.logException(e)
    }
}
