package com.mivazo.coroutines

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.utilities.ExceptionLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a config file from the config server. The body text is handed back under the key
 * "Response" of responseEntity; status is 0 only for HTTP 200, 1 for any other code or a failure.
 */
class FileDataCoroutines {
    private val timeoutSeconds: Long = 30

    suspend fun getFileFromAkamaized(url: String): CoroutinesResponse = withContext(Dispatchers.IO) {
        val response = CoroutinesResponse()
        try {
            val client = OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
            client.newCall(Request.Builder().url(url).get().build()).execute().use { responses ->
                val body = responses.body!!.string()
                response.setResponseEntity(mapOf("Response" to body))
                response.setResponseDataString(body)
                response.setStatus(if (responses.code == 200) 0 else 1)
            }
        } catch (e: Exception) {
            response.setResponseEntity(null)
            response.setStatus(1)
            ExceptionLogger.logException(e)
        }
        response
    }
}
