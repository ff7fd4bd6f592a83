package com.mivazo.dashboard.utilities

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mivazo.JioMartApplication
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.coroutines.FileDataCoroutines
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Repository that downloads configuration and version files, stores them,
 * and loads deeplink items from the stored or bundled deeplink file.
 */
object DashboardFileRepository {
   private val  mgson = Gson()
    private val responseMapLiveData: MutableLiveData<Map<String, Any>> = MutableLiveData()
    private val versionResponseLiveData: MutableLiveData<CoroutinesResponse> = MutableLiveData()

    /**
     * Fetches the named file from the config server (the saved server address) and stores its
     * "Response" text under the same name. Only status 0 with a body is stored. "FILE INSERTED" is
     * logged even when nothing was stored. Errors are logged and never reach the caller.
     */
    suspend fun fetchFileFromServer(fileName: String) {
        try {
            coroutineScope {
                val resData = async {
                    FileDataCoroutines().getFileFromAkamaized(PreferenceStore.getAkamaizedServerAddress(JioMartApplication.getInstance()) + "$fileName.txt")
                }.await()
                try {
                    if (resData != null && resData.status == 0 && resData.responseEntity != null) {
                       val response = resData.responseEntity!!["Response"].toString()
                            CoroutinesUtil.getInstance().setFilesInDb(fileName,response)
                    }
                    AppLogger.logDebug("TAG", "FILE INSERTED=$fileName")
                } catch (e: Exception) {
                  ExceptionLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
    /**
     * Returns the LiveData that emits a response once the version file has been downloaded
     * and stored.
     *
     * @return LiveData containing the version check response.
     */
    fun getVersionResponseLiveData(): MutableLiveData<CoroutinesResponse> {
        return versionResponseLiveData
    }

    /**
     * Loads deeplink configuration items from the stored file or assets and caches them in
     * the global deeplink cache. These items enable deeplink navigation throughout the app.
     *
     * @param mContext Context of the caller
     */
   fun loadDeeplinkItems(mContext: Context) {
        try {
            var data = ""
            // The stored copy takes priority. The bundled asset is read only when the stored
            // content is null or empty.
            data =
                CacheFileStore.readFileContent("TtdDeeplinkV1")
            if (AppUtils.isNullOrEmpty(data)) {
                data =
                    AppHelper.readAssetFile("TtdDeeplinkV1.txt")
            }
            if (!AppUtils.isNullOrEmpty(data)) {
                val jsonObject = JSONObject(data)
                val jArray: JSONArray = jsonObject.getJSONArray("commonItems")
                val length: Int = jArray.length()
                // Each item is keyed by its callActionLink with every "/" removed, so
                // "/home/offers" becomes "homeoffers". Items without callActionLink are skipped. A
                // malformed entry throws and ends the loop, and items before it stay cached.
                for (i in 0..<length) {
                    val itemObj: JSONObject = jArray.getJSONObject(i)
                    if (itemObj != null && itemObj.has("callActionLink")
                    ) {
                        val callActionLink: String = itemObj.getString("callActionLink")
                        DeeplinkHandler.getInstance().setDeeplinkItem(
                            callActionLink.replace("/", ""),
                            itemObj.toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Downloads the version file in the background, stores it, hands it to the dashboard
     * and updates the saved server address.
     */
    fun loadVersionFile(mContext: Context): MutableLiveData<CoroutinesResponse> {
        try {
            // This runs on the IO dispatcher in a new scope that is not tied to any lifecycle. The
            // LiveData is returned at once, before the download finishes. The outer try only
            // covers starting the coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                val akamaiUrl =
                    PreferenceStore.getAkamaizedServerAddress(mContext)
                // With no saved server address nothing is fetched, and the LiveData never receives
                // a value.
                if (AppUtils.isNullOrEmpty(akamaiUrl)) return@launch
                val requestData =
                    async {
                        FileDataCoroutines().getFileFromAkamaized(akamaiUrl + "TtdFilesVersionV1.txt")
                    }
                var response = ""
                val responseData = requestData.await()
                AppLogger.logDebug(
                    "TTD",
                    "loadVersionFileNew FILE_NAME_ANDROID_FILE_VERSION response.status: " + responseData.status + " response.responseEntity : " + responseData.responseEntity
                )
                if (responseData.status == 0 && responseData.responseEntity != null) {
                    response = responseData.responseEntity!!["Response"].toString()
                    CoroutinesUtil.getInstance().setFilesInDb(
                        "TtdFilesVersionV1",
                        response
                    )
                    // The handoff only works when mContext is a DashboardActivity. If the cast
                    // fails it is skipped silently, and the address update and LiveData post below
                    // still run.
                    try {
                        AppLogger.logDebug(
                            "TTD",
                            "mDashboardActivityViewModel.versionFileResponseData = responseData : " + response
                        )
                        (mContext as DashboardActivity).dashboardViewModel.setVersionFileData(response)
                        (mContext as DashboardActivity).setSearchMode(true)
                    } catch (e: Exception) {
                    }
                    // An address found in the response replaces the saved one, so the next call
                    // fetches from it. Prefixing "" turns any JSON value type into text.
                    try {
                        val json = JSONObject(response)
                        if (json.has("AkamaizedServerAddress")) {
                            PreferenceStore.saveAkamaizedServerAddress(
                                mContext.applicationContext,
                                "" + json["AkamaizedServerAddress"]
                            )
                        }
                    } catch (e: Exception) {
                    }

                    // An empty response is posted only as a completion signal. postValue is used
                    // because this runs off the main thread.
                    val coroutinesResponse = CoroutinesResponse()
                    getVersionResponseLiveData().postValue(coroutinesResponse)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return versionResponseLiveData
    }
}
