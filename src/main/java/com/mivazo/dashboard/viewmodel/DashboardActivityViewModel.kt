package com.mivazo.dashboard.viewmodel

import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.FileDataCoroutines
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class DashboardActivityViewModel {


    private suspend fun getCertificateFile(fileName: String): CoroutinesResponse {
        var coroutines: FileDataCoroutines = FileDataCoroutines()
        // Config files are served as "<fileName>.json" from the production config folder
        var url:String = "https://config.example/misc/common/config_files/PROD/" + fileName + ".json"
        return coroutines.getFileFromAkamaized(url)
    }

    suspend fun callCertificateFileResponse(fileName: String) {
        try {
            coroutineScope {
                val job = async{
                    getCertificateFile(fileName)
                }
                val response = job.await()
                // coroutineScope rethrows a failure from this async block here, so errors from the
                // fetch reach the outer catch rather than escaping.
                try {
                    // The file is stored only when status is 0 and an entity is present. Anything
                    // else is logged and dropped, and nothing is rethrown to the caller.
                    if (response.status == 0
                        && null != response.responseEntity) {
                        // The value under "Response" is stored as its string form. If that key is
                        // absent, the string "null" is stored.
                        var fileContents = response.responseEntity!!["Response"].toString()
                        AppLogger.logDebug(
                            "TTD",
                            "callCertificateFileResponse response.status=" + response.status
                        )
                        AppLogger.logDebug(
                            "TTD",
                            "callCertificateFileResponse fileContents=" + fileContents
                        )
                        CoroutinesUtil.getInstance().setFilesInDb(fileName,
                            fileContents)

                    } else {
                        AppLogger.logDebug(
                            "TTD",
                            "callCertificateFileResponse response.status=" + response.status
                        )
                        AppLogger.logDebug(
                            "TTD",
                            "callCertificateFileResponse response.responseEntity=" + response.responseEntity
                        )

                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    private suspend fun readDeeplinkFile() {
        // A ".json" suffix is appended to this name when the URL is built.
        callCertificateFileResponse("TtdDeeplinkV1")
    }


    private suspend fun readCommonContentsFile() {
        callCertificateFileResponse("TtdCommonContentsV1")
    }

    private suspend fun readBottomNavigationBarFile() {
        callCertificateFileResponse("TtdBottomNavigationBarV1")
    }

    private fun refreshVideoAfterFiles() {
        refreshVideoData()
    }

    private suspend fun checkSessionIdExpirationJob(header: JSONObject?) : CoroutinesResponse {
        // The endpoint depends only on whether the two tags are equal. Both branches pass the same
        // header.
        return if (AppConstants.gestureTagPrimary == AppConstants.gestureTagSecondary) {
            JioMartCoroutinesUtils().getCartCountDataAsync(getActivity()!!, "mst/rest/v1/cart/get", "",
                null, header)
        } else {
            JioMartCoroutinesUtils().getDataAsync(
                getActivity()!!,
                "mst/rest/v1/entity/customer/get_details", "", null, header
            )
        }
    }

    private suspend fun handleSessionIdExpiration(job:Deferred<CoroutinesResponse>) {
        // The loading view is hidden before awaiting, so it disappears even when the await or
        // parsing throws.
        getActivity().hideLoadingView()
        val response = job.await()
        try {
            if (checkSignInError(response)) {
                // A null body throws here, and the catch below absorbs it, so no logout happens.
                val jsonObject = JSONObject(response.responseDataString!!)
                val reasonObj = jsonObject.optJSONObject("reason")
                if (reasonObj != null &&
                    !AppUtils.isNullOrEmpty(reasonObj.optString("reason_code")) &&
                    "UNAUTHORIZED".equals(
                        reasonObj.optString("reason_code"),
                        ignoreCase = true
                    )
                ) {

                    // Logout is launched on the main dispatcher and not awaited, so this method
                    // returns before it runs.
                    GlobalScope.launch(Dispatchers.Main) {
                        getActivity().dashboardViewModel.logout(true)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

}
