package com.mivazo.myOrders.viewModel

import com.google.gson.GsonBuilder
import com.mivazo.BaseActivity
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.deserializers.ItemLevelRefundTextDeserializer
import com.mivazo.myOrders.orderDetailBeans.ItemLevelRefundText
import com.mivazo.myOrders.replacementBeans.ReplacementVarientsList
import com.mivazo.utilities.ExceptionLogger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONObject

class MyOrderDetailViewModel {

    private suspend fun getOrderDetails(
        mContext: BaseActivity?,
        headers: JSONObject,
        form: MultipartBody.Builder
    ) {
        // The scope makes this return only after the request and its handling finish.
        coroutineScope {
            val deferred = async {
                JioMartCoroutinesUtils().postData(
                    mContext!!,
                    null,
                    "api/v1/myorders/getorderdetails",
                    null,
                    headers,
                    form
                )
            }
            // Results are handled on Main because they update observed values; await suspends
            // there until the request ends.
            withContext(Dispatchers.Main) {
                handleOrderDetailsResult(deferred)
            }
        }
    }

    private suspend fun getReplacementProducts(
        headers: JSONObject,
        form: MultipartBody.Builder
    ): CoroutinesResponse {
        return JioMartCoroutinesUtils().postData(
            activity!!,
            null,
            "api/v1/myorders/replacementproducts",
            null,
            headers,
            form
        )
    }

    private suspend fun handleReplacementResponse(deferred: Deferred<CoroutinesResponse>) {
        val response = deferred.await()
        try {
            // Runs before any check, so the loading state ends even when the response is rejected.
            primaryVisible.value = true
            busy.value = false
            " data---------" + response.responseEntity
            // Parsing happens only for status 0 with an entity whose "status" matches
            // successStatus, ignoring case, and which has a "result" key.
            if (response.responseDataString != null && response.status == 0 && response.responseEntity != null &&
                response.responseEntity!!.containsKey("status") && JioMartCoroutinesUtils.statusSuccess.equals(
                    "${response.responseEntity!!["status"]}",
                    true
                ) &&
                response.responseEntity!!.containsKey("result")
            ) {
                // Parse failures are dropped here without logging; the outer catch logs everything
                // else.
                try {
                    val gson = GsonBuilder().apply {
                        registerTypeAdapter(ItemLevelRefundText::class.java, ItemLevelRefundTextDeserializer())
                    }.create()
                    replacementVariants.value = gson.fromJson<ReplacementVarientsList>(
                        response.responseDataString,
                        ReplacementVarientsList::class.java
                    )
                    if (replacementVariants.value != null && replacementVariants.value?.result != null
                        && replacementVariants.value?.result?.varientsList !=null
                        && replacementVariants.value?.result?.varientsList?.size!! > 0) {
                        // Flips the flag rather than setting it, so observers see a change each
                        // time a non-empty variant list arrives.
                        replaceable.value = !replaceable.value!!
                    }
                } catch (e: Exception) {
                    // a response that cannot be parsed is ignored
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
