/*
 * Sends pinned HTTPS GET and POST requests through OkHttp to the app's base URL and wraps each
 * outcome in a CoroutinesResponse. Pins come from the cached "viewRender" file when it has
 * content: getCertificatePinner parses it, Base64-decodes and AES-decrypts one value, and reads a
 * JSON array of pins from the result. When the file is empty, a fixed built-in list is used
 * instead. getUrlData and postData do the blocking work and turn any Exception into status 1 with
 * a null entity. The suspend wrappers run them with GlobalScope.async and await the result.
 */
package com.mivazo.coroutines

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.mivazo.AppConfig
import com.mivazo.BuildConfig
import com.mivazo.JioMartApplication
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.AesUtil
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import java.security.KeyStore
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.CertificatePinner
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only read-only fields set at construction, so one instance can serve repeated requests;
 * the decryption material is computed once here rather than per call.
 */
class JioMartCoroutinesUtils {
    /**
     * Applied separately to connect, read and write in both request methods, so each phase of a
     * call may take up to 30 seconds.
     */
    private val timeoutSeconds: Long = 30
    /**
     * Names the field read from the cached JSON file, and both request methods also pass it as
     * baseKey, so the decrypted pin list is looked up under "a_view_render".
     */
    private val viewRenderKey = "view_render"

    /**
     * This is decoded once per instance, during construction. Base64.decode throws
     * IllegalArgumentException if AppConfig.encodedKey is malformed.
     */
    private val decodedKeyBytes: ByteArray =
        Base64.decode(AppConfig.encodedKey, Base64.NO_PADDING)
    /**
     * The decoded bytes are read as UTF-8 text; malformed sequences become replacement characters,
     * so re-encoding on the next line can yield different bytes than decodedKeyBytes.
     */
    private val decodedKeyString: String = String(decodedKeyBytes, Charsets.UTF_8)
    /**
     * Takes the first 16 bytes of the re-encoded key string for AesUtil.decrypt; copyOfRange
     * throws if fewer than 16 bytes exist, which makes construction fail.
     */
    private val ivBytes: ByteArray =
        decodedKeyString.toByteArray(Charsets.UTF_8).copyOfRange(0, 16)
    /**
     * Passed to AesUtil.decrypt as its third argument; AppHelper.getJioMapping() is read once per
     * instance, so later changes to it are not seen by this instance.
     */
    private val jioMappingBytes: ByteArray = AppHelper.getJioMapping().toByteArray(Charsets.UTF_8)

    /**
     * Callers use this only when the cache file is non-empty. It throws JSONException if the file
     * is not valid JSON or a key is missing. A bad Base64 value or a failed decryption also
     * throws, and both request methods catch these and return status 1 without falling back to the
     * built-in pins.
     */
    @Throws(JSONException::class)
    fun getCertificatePinner(baseKey: String): CertificatePinner.Builder {
        AppLogger.logDebug("AppLog", "JioMartCoroutinesUtils getCertificatePinnerObject called")
        // For example, baseKey "view_render" gives the lookup key "a_view_render" in the decrypted
        // JSON.
        val key = "a_$baseKey"

        val fileContent = CacheFileStore.readFileContent("viewRender")
        val viewRenderJson = JSONObject(fileContent)
        AppLogger.logDebug("AppLog", "getCertificatePinnerObject json : $viewRenderJson")

        val certificatePinnerBuilder:CertificatePinner.Builder = CertificatePinner.Builder()
        // The pin list is stored AES-encrypted and Base64-encoded under the view render key
        val decryptedFileContent = AesUtil.decrypt(android.util.Base64.decode(viewRenderJson.get(this.viewRenderKey).toString(), Base64.DEFAULT),ivBytes,jioMappingBytes)
        AppLogger.logDebug("AppLog", "getCertificatePinnerObject decryptedFileContent : $decryptedFileContent")
        // Every pin is attached to this single host; OkHttp checks pins only for connections whose
        // hostname matches it.
        val pinServerUrl = JioMartApplication.getPinServerHost()
        // Gson reads the raw ArrayList with its default element types, so a non-string entry such
        // as a number arrives as a Double. That entry then fails with ClassCastException in the
        // loop below.
        val pins: ArrayList<String> =
            Gson().fromJson(
                JSONObject(String(decryptedFileContent, Charsets.UTF_8)).get(key).toString(),
                ArrayList::class.java
            ) as ArrayList<String>
        // With an empty array, the returned builder holds no pins.
        for (pin in pins) {
            AppLogger.logDebug("AppLog", "Pin : $pin")
            // OkHttp rejects a pin without a "sha256/" or "sha1/" prefix with
            // IllegalArgumentException, which fails the whole request.
            certificatePinnerBuilder.add(pinServerUrl, pin)
        }

        return certificatePinnerBuilder
    }

    /**
     * The blocking getUrlData runs on GlobalScope's default dispatcher while the caller suspends.
     * Cancelling the caller stops only the await; the GlobalScope job is not its child and runs to
     * completion.
     */
    suspend fun getDataAsync(
        context: Context? = null,
        callingFor: String,
        pathVariable: String,
        queryParams: JSONObject?,
        header: JSONObject?
    ): CoroutinesResponse =
            GlobalScope.async {
                getUrlData(
                    context,
                    callingFor,
                    pathVariable,
                    queryParams,
                    header
                )
            }.await()

    /**
     * This call blocks, so on Android it must run off the main thread. Status is 0 only for HTTP
     * 200. Any other code gives status 1, with the body still parsed into the entity. An exception
     * gives status 1 and a null entity.
     */
    fun getUrlData(
        context: Context?,
        callingFor: String,
        pathVariable: String,
        queryParams: JSONObject?,
        header: JSONObject?
    ): CoroutinesResponse {
        AppLogger.logDebug("AppLog", "JioMartCoroutinesUtils getUrlDataAsync called")
        val startTime = System.currentTimeMillis()
        val response = CoroutinesResponse()
        // Holds "error" until a body is read; in the catch it is copied into the local data map.
        var responseString = "error"
        val data = HashMap<String, String>()
        try {
            val fileContent = CacheFileStore.readFileContent("viewRender")
            var certificatePinnerBuilder: CertificatePinner.Builder
            // A non-empty cache file selects decrypted pins, and an empty one selects the built-in
            // list below.
            if (fileContent.isNotEmpty()) {
                AppLogger.logDebug("AppLog", "JioMartCoroutinesUtils CertificatePinner if")
                certificatePinnerBuilder = getCertificatePinner(this.viewRenderKey)
            } else {
                AppLogger.logDebug("AppLog", "JioMartCoroutinesUtils CertificatePinner else")
                val pinServerUrl: String = JioMartApplication.getPinServerHost()
                // This list is repeated in postData, so both copies must be edited together to
                // keep GET and POST pinned the same way.
                certificatePinnerBuilder =
                    CertificatePinner.Builder()
                        .add(
                            pinServerUrl,
                            "sha256/Ezc1kGHyNPNh4omkd3VPS5HzxHeJa6nKNocc5Zg1p/4="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/g+h7Xbp5VZpPX+Dt+6IzcFMqINWA5nnWEdlv5qjsI/U="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/UQq5+TAvCqYkZCGnJanhyjSTAtYPYEnIup8Q8BqI/lk="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/B0mJ+HGZKmSLA2CXwbANsdhTSWd00FdWpXy39ilFLPw="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Xw38VPhvzTTEczeXsobZX51vzHo6OpauUpRgYPbJY2g="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/xDR2pLw7OXULwlRAppd/gcUq7n5UJWqjdWOHxjPVySE="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A="
                        )
            }
            val certificatePinner = certificatePinnerBuilder.build()
            val builder = OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
            val client = builder.build()
            AppLogger.logDebug("AppLog", "BuildConfig.FLAVOR : " + BuildConfig.FLAVOR)

            // The URL is plain concatenation, so separators must already be in the pieces: a base
            // ending in "/" plus "cart/" and "42" gives base + "cart/42". Formatting with "%s"
            // leaves the string unchanged.
            val serviceUrl = String.format(Locale.US, "%s",(JioMartApplication.getBaseUrl() + callingFor + pathVariable))
            AppLogger.logDebug("AppLog", "serviceUrl : $serviceUrl")
            val uri = Uri.parse(serviceUrl).buildUpon()
            // Each value must be a JSON string: {"page":"2"} appends page=2, but {"page":2} throws
            // ClassCastException. That exception is not a JSONException, so it escapes the inner
            // catch and fails the request with status 1.
            if (queryParams != null && queryParams.length() > 0) {
                val keysItr = queryParams.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    try {
                        val value = queryParams[key]
                        uri.appendQueryParameter(key, value as String)
                    } catch (e: JSONException) {
                        // Something went wrong!
                    }
                }
            }

            val request: Request

            // The query string is fixed here, and the request is built from this string.
            val u = uri.build().toString()
            val builder1 = Request.Builder().url(u).get()
            // addHeader keeps duplicates, so a "Content-Type" entry in the header JSON adds a
            // second value instead of replacing this one.
            builder1.addHeader("Content-Type", CONTENT_TYPE_JSON)
            // Header values follow the same rule as query values: a non-string value fails the
            // whole request.
            if (null != header && header.length() > 0) {
                val keysItr = header.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    try {
                        val value = header[key]
                        uri.appendQueryParameter(key, value as String)
                        builder1.addHeader(key, value)
                    } catch (e: JSONException) {
                        // Something went wrong!
                    }
                }
            }
            request = builder1.build()
            request.toString()
            // Blocks until a response arrives or a timeout expires. Timeouts, connection errors
            // and pin mismatches throw here and end in the catch below.
            val responses = client.newCall(request).execute()
            val endTime = System.currentTimeMillis()
            val timeTaken = "Time: " + (endTime - startTime)

            // Only exactly 200 counts as success, so 201 or 204 also produce status 1.
            if (responses.code == 200) {
                // The body must be a JSON object. An array or non-JSON text makes Gson throw. An
                // empty body makes fromJson return null, which fails the non-null cast. Either
                // case ends in the catch with a null entity. Numbers in the map come back as
                // Double.
                responseString = responses.body!!.string()
                if (responseString != null) {
                    val gson = Gson()
                    val responseMap = gson.fromJson(responseString, Map::class.java) as Map<String, Any>
                    response.setResponseEntity(responseMap)
                    response.setResponseDataString(responseString)
                }
                response.setStatus(0)
            } else {
                // Error bodies are parsed the same way, so a server's error payload reaches the
                // caller together with status 1.
                responseString = responses.body!!.string()
                if (responseString != null) {
                    val gson = Gson()
                    val responseMap = gson.fromJson(responseString, Map::class.java) as Map<String, Any>
                    response.setResponseEntity(responseMap)
                    response.setResponseDataString(responseString)
                }
                response.setStatus(1)
            }
        } catch (e: Exception) {
            val error = "ExaptionForPin : " + e.printStackTrace()
            data.put("Response", responseString)
            response.setResponseEntity(null)
            response.setStatus(1)
            e.printStackTrace()
        }
        return response
    }

    /**
     * This call blocks, like getUrlData. A non-null multipart builder supplies the body and
     * payload is then ignored. Otherwise the payload's JSON text is sent; a null payload becomes
     * the four-character body "null" because toString on a null reference returns that text.
     */
    fun postData(
        context: Context,
        payload: JSONObject?,
        callingFor: String,
        queryParams: JSONObject?,
        header: JSONObject?,
        builder: MultipartBody.Builder?
    ): CoroutinesResponse {
        AppLogger.logDebug("AppLog", "JioMartCoroutinesUtils postDataAsync called")
        val startTime = System.currentTimeMillis()
        val response = CoroutinesResponse()
        val data = HashMap<String, String>()
        var responseString = "error"
        try {
            // Get a TrustManagerFactory with the DEFAULT KeyStore; i.e. use Android system certs
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            val sslContext: SSLContext? = SSLContext.getInstance("TLS")
            sslContext!!.init(null, tmf.getTrustManagers(),null)

            val fileContent = CacheFileStore.readFileContent("viewRender")

            val certificatePinnerBuilder: CertificatePinner.Builder
            // Pin selection matches getUrlData: cached pins when the file has content, otherwise
            // the built-in list.
            if (fileContent.isNotEmpty()) {
                certificatePinnerBuilder = getCertificatePinner(viewRenderKey)

            } else {
                val pinServerUrl: String = JioMartApplication.getPinServerHost()
                certificatePinnerBuilder =
                    CertificatePinner.Builder()
                        .add(
                            pinServerUrl,
                            "sha256/Ezc1kGHyNPNh4omkd3VPS5HzxHeJa6nKNocc5Zg1p/4="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/g+h7Xbp5VZpPX+Dt+6IzcFMqINWA5nnWEdlv5qjsI/U="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/UQq5+TAvCqYkZCGnJanhyjSTAtYPYEnIup8Q8BqI/lk="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/B0mJ+HGZKmSLA2CXwbANsdhTSWd00FdWpXy39ilFLPw="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/56higu/MFWb/c2b0avLE5oN2ECS2C43RvzSUgx/2xIE="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/Xw38VPhvzTTEczeXsobZX51vzHo6OpauUpRgYPbJY2g="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/xDR2pLw7OXULwlRAppd/gcUq7n5UJWqjdWOHxjPVySE="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU="
                        )
                        .add(
                            pinServerUrl,
                            "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A="
                        )
            }

            val certificatePinner: CertificatePinner? = certificatePinnerBuilder.build()
            val builder1 = OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            val client = builder1.certificatePinner(certificatePinner!!).build()

            val requestBody: RequestBody
            if (builder != null) {
                requestBody = builder.build()
            } else {
                val payloadString = payload.toString()

                // Sends the JSON text with the "application/json; charset=utf-8" media type
                // declared in the companion.
                requestBody = RequestBody.create(JSON_MEDIA_TYPE, payloadString)
            }

            // Unlike getUrlData, there is no path variable here: the URL is the base URL followed
            // directly by callingFor.
            val serviceUrl = String.format(Locale.US, "%s", JioMartApplication.getBaseUrl() + callingFor)
            val uri = Uri.parse(serviceUrl).buildUpon()
            // Query values must be JSON strings; any other type throws ClassCastException, escapes
            // the inner catch and fails the request.
            if (queryParams != null && queryParams.length() > 0) {
                val keysItr = queryParams.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    try {
                        val value = queryParams[key]
                        uri.appendQueryParameter(key, value as String)
                    } catch (e: JSONException) {
                    }
                }
            }
            val request: Request
            val builder2 = Request.Builder().url(uri.build().toString()).post(requestBody)
            builder2.addHeader("Content-Type", CONTENT_TYPE_JSON)
            // Header values must also be strings, and a "Content-Type" entry is added next to the
            // default one rather than replacing it.
            if (null != header && header.length() > 0){
                val keysItr = header.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    try {
                        val value = header[key]
                        uri.appendQueryParameter(key, value as String)
                        builder2.addHeader(key, value)
                    } catch (e: JSONException) {
                    }
                }
            }

            request = builder2.build()
            val responses = client.newCall(request).execute()
            val endTime = System.currentTimeMillis()
            val timeTaken = "Time: " + (endTime - startTime)
            // Response handling matches getUrlData: status 0 only for 200, any other code gives
            // status 1, and the body must parse as a JSON object.
            if (responses.code == 200) {
                responseString = responses.body!!.string()
                if (responseString != null) {
                    val gson: Gson = Gson()
                    var responseMap: Map<String, Any> = gson.fromJson(responseString, Map::class.java) as Map<String, Any>
                    response.setResponseEntity(responseMap)
                    response.setResponseDataString(responseString)
                }
                response.setStatus(0)
            } else {
                responseString = responses.body!!.string()
                if (responseString != null) {
                    val gson: Gson = Gson()
                    var responseMap: Map<String, Any> = gson.fromJson(responseString, Map::class.java) as Map<String, Any>
                    response.setResponseEntity(responseMap)
                    response.setResponseDataString(responseString)
                }
                response.setStatus(1)
            }
        } catch (e: Exception) {
            val error = "ExaptionForPin : " + e.printStackTrace()
            data.put("Response", responseString)
            response.setResponseEntity(null)
            response.setStatus(1)
            e.printStackTrace()
        }
        return response
    }

    /**
     * Always passes a null builder, so only JSON bodies go through this path; a multipart upload
     * has to call postData directly from a background thread.
     */
    suspend fun postDataAsync(
        context: Context,
        payload: JSONObject?,
        callingFor: String,
        queryParams: JSONObject?,
        header: JSONObject?
    ): CoroutinesResponse =
            GlobalScope.async {
                postData(
                    context,
                    payload,
                    callingFor,
                    queryParams,
                    header,
                    null
                )
            }.await()

    /**
     * Follows the same path as getDataAsync through getUrlData, except that context has no default
     * value here.
     */
    suspend fun getCartCountDataAsync(
        context: Context?,
        callingFor: String,
        pathVariable: String,
        queryParams: JSONObject?,
        header: JSONObject?
    ): CoroutinesResponse =
            GlobalScope.async {
                getUrlData(
                    context,
                    callingFor,
                    pathVariable,
                    queryParams,
                    header
                )
            }.await()

    /**
     * Shared constants used by the request methods and their callers.
     */
    companion object JioMartCoroutinesUtilsCompanion {

        const val defaultMaxRetries = 8
        // The literal is a valid media type, so toMediaTypeOrNull returns a non-null value;
        // postData uses it for JSON request bodies.
        val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

        // Sent as the Content-Type header on every GET and POST built here.
        private val CONTENT_TYPE_JSON = "application/json"
        val platformName = "app-android"
        val statusSuccess = "success"
        val statusFail = "fail"
        val cartNotFoundCode = "CART_NOT_FOUND"
    }
}
