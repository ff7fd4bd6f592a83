/*
 * Sends edited profile fields to the update_customer endpoint and reacts to the result on screen.
 * attach must run first, because it stores the hosting activity that is used for preferences, the
 * network call and snackbars. updateCustomerDetails builds three JSON objects: a body of non-empty
 * fields, a query with user id and decoded session token, and headers. It then posts them on the
 * IO dispatcher and handles the reply on Main. The loading flag is set before the request and
 * cleared on reply or exception. Success schedules ProfileUpdateSuccessTask after 500 ms, while
 * failure shows the server's English reason or a generic message.
 */
package com.mivazo.myprofile.viewModel

import android.os.Handler
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.business.Session
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap

class EditProfileViewModel : ViewModel() {
    var context: BaseActivity? = null
        private set
    /**
     * Compose state, so any composable reading isLoading() recomposes when a request starts or
     * finishes.
     */
    private val loading = mutableStateOf(false)
    var profileData = HashMap<String, String>()
        private set

    fun attach(context: BaseActivity) {
        this.context = context
        // The cached "myProfileData" map is loaded only while profileData is still empty, so a
        // later attach, such as after the activity is recreated, keeps the map already held.
        if (profileData.isEmpty()) {
            profileData.clear()
            profileData = Utility.getStringMap("myProfileData")
        }
    }

    fun isLoading() = loading.value

    fun updateCustomerDetails(
        fName: String,
        lName: String,
        email: String,
        dob: String,
        gender: String,
    ) {
        try {
            // When offline, nothing is sent, loading stays false and no message is shown.
            if (AppConfig.networkConnected) {
                loading.value = true
                var jsonRequest = JSONObject()
                // Empty fields are left out of the body, so with only an email filled in the body
                // is just {"email": ...}.
                if (!AppUtils.isNullOrEmpty(fName)) {
                    jsonRequest.put("firstname", fName)
                }

                if (!AppUtils.isNullOrEmpty(lName)) {
                    jsonRequest.put("lastname", lName)
                }

                if (!AppUtils.isNullOrEmpty(email)) {
                    jsonRequest.put("email", email)
                }

                if (!AppUtils.isNullOrEmpty(dob)) {
                    jsonRequest.put("date_of_birth", dob)
                }

                if (!AppUtils.isNullOrEmpty(gender)) {
                    jsonRequest.put("gender", gender)
                }

                val jsonQuery = JSONObject()

                var headersParams = JSONObject()
                // The merge_session header and the pin query are added only when a session id is
                // stored. The stored value is Base64 and is decoded before use.
                if (!AppUtils.isNullOrEmpty(OverlayPrefs.getString(context, "jiomart_user_session_id", ""))
                ) {
                    headersParams.put(
                        "merge_session", AppUtils.decodeBase64(
                            OverlayPrefs.getString(
                                context,
                                "jiomart_user_session_id",
                                ""
                            )
                        )
                    )
                    jsonQuery.put(
                        "pin",
                        OverlayPrefs.getString(context, "pinCodeSelected", "")
                    )
                }

                // String concatenation turns a missing session or details object into the text
                // "null" for userid.
                jsonQuery.put("userid", "" + Session.instance2?.getYourDetails()?.id)
                jsonQuery.put(
                    "authtoken", AppUtils.decodeBase64(
                        OverlayPrefs.getString(
                            context,
                            "jiomart_user_session_id",
                            ""
                        )
                    )
                )
                headersParams.put("channel", JioMartCoroutinesUtils.platformName)
                // The surrounding try only covers building the request. The launched coroutine
                // runs after this method returns, so its errors are not caught here.
                CoroutineScope(Dispatchers.IO).launch {
                    val deferredResult = async {
                        JioMartCoroutinesUtils().postDataAsync(
                            context!!,
                            jsonRequest,
                            "mst/rest/v1/update_customer",
                            headersParams,
                            jsonQuery
                        )
                    }
                    // The reply is awaited on the main thread, so the Compose state and snackbars
                    // below are touched only from Main.
                    withContext(Dispatchers.Main) {
                        val coroutinesResponse: CoroutinesResponse? = deferredResult.await()
                        loading.value = false
                        // Success needs both a transport status of 0 and an entity "status" of
                        // "success".
                        if (coroutinesResponse != null && coroutinesResponse.status.toInt() == 0 && coroutinesResponse.responseEntity != null
                                && coroutinesResponse.responseEntity!!.containsKey("status")
                                && !AppUtils.isNullOrEmpty("" + coroutinesResponse.responseEntity!!["status"])
                                && coroutinesResponse.responseEntity!!["status"]
                                    .toString().equals("success")
                        ) {
                            // Forces the profile details to be reloaded, then leaves the screen after a short delay
                            OverlayPrefs.setBoolean(
                                context,
                                "Mydetails_called_insession",
                                false
                            )
                            // Handler() binds to the main looper here because this code runs
                            // inside withContext(Dispatchers.Main).
                            Handler().postDelayed(ProfileUpdateSuccessTask(this@EditProfileViewModel),
                                500L
                            )
                        } else if (coroutinesResponse != null && coroutinesResponse.responseEntity != null && coroutinesResponse.responseEntity!!.containsKey("status")
                            && JioMartCoroutinesUtils.statusFail == coroutinesResponse.responseEntity!!["status"]
                            && coroutinesResponse.responseEntity!!.containsKey("reason")
                            && (coroutinesResponse.responseEntity!!["reason"] as Map<String, Any>).containsKey("reason_eng")
                            && (coroutinesResponse.responseEntity!!["reason"] as Map<String, Any>)["reason_eng"] != null && !AppUtils.isNullOrEmpty(
                                (coroutinesResponse.responseEntity!!["reason"] as Map<String, Any>)["reason_eng"] as String
                            )
                        ) {
                            // This branch is reached only when status equals statusFail and
                            // reason.reason_eng is a non-empty string. That text is shown as-is,
                            // and "reason" is cast to a map.
                            AppUtils.showSnackbar(
                                context!! as DashboardActivity, (coroutinesResponse.responseEntity!!["reason"] as Map<String, Any>)["reason_eng"] as String + "",
                                false
                            )

                        } else {
                            // Any other outcome, including a null response or a non-zero transport
                            // status, shows the generic message. The hosting context is cast to
                            // DashboardActivity.
                            AppUtils.showSnackbar((context as DashboardActivity?)!!, context!!.getString(
                                R.string.something_went_wrong), false)

                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Clears the spinner and logs if building the request throws before the coroutine is
            // launched.
            loading.value = false
            ExceptionLogger.logException(e)
        }
    }
}
