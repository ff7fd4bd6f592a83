package com.mivazo.coroutines

import com.google.gson.Gson
import com.mivazo.bankAccount.beans.BankDetailsBean
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.ExceptionLogger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Calls the payment gateway that checks a refund bank account: an access token first, then a
 * penny drop (a small credit to the account, which proves that account number and IFSC meet).
 * The gateway's address is "paymentGatewayUrl" of the TtdFilesVersionV1 config file, or apiUrl
 * when that file names none. Blocking, like JioMartCoroutinesUtils.postData: status is 0 only for
 * HTTP 200; a failure gives status 1 and a null entity.
 */
class InfiBeamCoroutineUtils {
    private val timeoutSeconds: Long = 30

    fun generateInfiBeamAccessToken(): CoroutinesResponse =
        post("pg/v1/access_token", JSONObject(), null)

    fun initiatePennyDrop(bankDetails: BankDetailsBean, accessKey: String): CoroutinesResponse {
        val payload = JSONObject()
        payload.put("beneficiaryName", bankDetails.beneficiaryName)
        payload.put("ifsc", bankDetails.ifsc)
        payload.put("accountNumber", bankDetails.accountNumber)
        payload.put("bank", bankDetails.bank)
        payload.put("bankBranch", bankDetails.bankBranch)
        payload.put("advance", bankDetails.advance)
        payload.put("transferType", bankDetails.transferType)
        return post("pg/v1/penny_drop", payload, accessKey)
    }

    private fun gatewayUrl(): String {
        var url = ""
        try {
            val content = CacheFileStore.readFileContent("TtdFilesVersionV1")
            if (content.isNotEmpty()) {
                url = JSONObject(content).optString("paymentGatewayUrl", "")
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return (if (url.isEmpty()) CacheFileStore.getApiUrl() else url) + "/"
    }

    private fun post(path: String, payload: JSONObject, accessKey: String?): CoroutinesResponse {
        val response = CoroutinesResponse()
        try {
            val client = OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
            val builder = Request.Builder().url(gatewayUrl() + path)
                .post(payload.toString().toRequestBody(JioMartCoroutinesUtils.JSON_MEDIA_TYPE))
            if (accessKey != null) {
                builder.addHeader("Authorization", "Bearer $accessKey")
            }
            client.newCall(builder.build()).execute().use { responses ->
                val responseString = responses.body!!.string()
                response.setResponseEntity(Gson().fromJson(responseString, Map::class.java) as Map<String, Any>)
                response.setResponseDataString(responseString)
                response.setStatus(if (responses.code == 200) 0 else 1)
            }
        } catch (e: Exception) {
            response.setResponseEntity(null)
            response.setStatus(1)
            ExceptionLogger.logException(e)
        }
        return response
    }
}
