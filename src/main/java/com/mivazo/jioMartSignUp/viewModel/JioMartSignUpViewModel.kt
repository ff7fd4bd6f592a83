/*
 * Drives a sign-up flow: it reads sign-up content from a cached or bundled JSON file, posts a
 * registration with an OTP, can ask for the same OTP to be resent, and after a successful
 * registration can post a WhatsApp notification opt-in. initialize must run first, because every
 * request and handler reads context and registration uses the lateinit loader listener. Each
 * request is built on the calling thread, run with async in a new CoroutineScope on
 * Dispatchers.IO, and its result is awaited and handled on Dispatchers.Main. The handlers cast
 * context to DashboardActivity to show snackbars. On success, the customer id and session id are
 * stored base64-encoded in OverlayPrefs, and sendWhatsAppUpdateNotify later reads and decodes them
 * again.
 */
package com.mivazo.jioMartSignUp.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.AnalyticsManager
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.widgets.listeners.ButtonLoaderListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONObject

class JioMartSignUpViewModel : ViewModel() {

    /**
     * Set only through initialize. The response handlers cast it to DashboardActivity, so it must
     * be that activity for their snackbars to show.
     */
    var context: Context? = null
        private set

    private var isExistingUser: Boolean = false

    /**
     * lateinit: registerCustomer and handleRegisterResponse throw
     * UninitializedPropertyAccessException if initialize has not run.
     */
    private lateinit var mButtonLoaderListener: ButtonLoaderListener
    private var isWhatsAppNotifyChecked: Boolean = false

    /**
     * api/v1/customer/whatsappnotify
     */
    private fun sendWhatsAppUpdateNotify() {
        // Nothing is sent unless AppConfig.networkConnected is true.
        if (AppConfig.networkConnected) {
            // userid and authtoken come back from the base64 values written by
            // handleRegisterResponse. An empty string is passed to decodeBase64 when nothing is
            // stored.
            val header = JSONObject()
            header.put(
                "userid",
                AppUtils.decodeBase64(
                    OverlayPrefs.getString(
                        context!!,
                        "jiomart_customer_id",
                        ""
                    )
                )
            )
            header.put(
                "authtoken",
                AppUtils.decodeBase64(
                    OverlayPrefs.getString(
                        context!!,
                        "jiomart_user_session_id",
                        ""
                    )
                )
            )

            // The body is a multipart form with two fixed fields. It carries no per-user data,
            // because the user is identified only through the headers above.
            val multipartFormData = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "whatsappNotify",
                    "1"
                ).addFormDataPart(
                    "source",
                    "app"
                )

            // The post runs in async on the IO dispatcher, and the result is awaited on Main.
            // Errors thrown by postData are not caught here.
            CoroutineScope(Dispatchers.IO).launch {
                val job = async {
                    JioMartCoroutinesUtils().postData(
                        context!!,
                        null,
                        "api/v1/customer/whatsappnotify",
                        null,
                        header,
                        multipartFormData
                    )
                }

                withContext(Dispatchers.Main) {
                    // The response is only awaited; it is not used any further
                    val responseSummary = " data---------" + job.await().responseEntity
                }
            }

        }
    }

    /**
     * Must be called before registerCustomer or resendOtp. The handlers use the stored context and
     * listener without any further checks.
     */
    fun initialize(
        context: Context,
        isExistingUser: Boolean,
        buttonLoaderListener: ButtonLoaderListener
    ) {
        this.context = context
        this.isExistingUser = isExistingUser
        this.mButtonLoaderListener = buttonLoaderListener
    }

    /**
     * Returns the signUpData object, taken from the cached file if it has content, otherwise from
     * the bundled asset. If neither source has that key, or the JSON fails to parse, signUpJson
     * stays null and the non-null assertion on return throws.
     */
    fun getSignUpData(): JSONObject {
        var signUpJson: JSONObject? = null
        try {
            var ttdCommonContent =
                CacheFileStore.readFileContent("TtdCommonContentsV1")
            // An empty or missing cached copy falls back to the asset file of the same name with a
            // .txt suffix.
            if (AppUtils.isNullOrEmpty(ttdCommonContent))
                ttdCommonContent = AppHelper.readAssetFile(
                    "TtdCommonContentsV1.txt"
                )


            if (!AppUtils.isNullOrEmpty(ttdCommonContent)) {
                // The inner try logs a parse error and clears signUpJson, so the outer catch only
                // sees errors from reading the files.
                try {
                    val commonContents = JSONObject(ttdCommonContent!!)

                    if (commonContents.has("signUpData")) {
                        signUpJson = commonContents.getJSONObject("signUpData")
                        if (signUpJson != null)
                            return signUpJson
                    } else {
                        signUpJson = null
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    signUpJson = null
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        return signUpJson!!
    }


    /**
     * Builds the registration request and posts it. The outcome is shown through
     * handleRegisterResponse, not returned to the caller.
     */
    fun registerCustomer(
        mobileNo: String,
        randomKey: String,
        otp: String,
        firstName: String,
        LastName: String,
        emailId: String,
        isWhatsAppNotificationChecked: Boolean
    ) {

        this.isWhatsAppNotifyChecked = isWhatsAppNotificationChecked

        // Nothing is sent unless AppConfig.networkConnected is true, and the loader is not shown
        // in that case.
        if (AppConfig.networkConnected) {
            val header = JSONObject()
            val queryParams = JSONObject()

            // Only when a session id is already stored is its decoded value sent as the
            // merge_session query parameter and the selected pin code sent as the pin header.
            // Without a stored session, neither is sent.
            if (!AppUtils.isNullOrEmpty(
                    OverlayPrefs.getString(
                        context,
                        "jiomart_user_session_id",
                        ""
                    )
                )
            ) {
                val decryptedSessionId = AppUtils.decodeBase64(
                    OverlayPrefs.getString(
                        context,
                        "jiomart_user_session_id",
                        ""
                    )
                )
                queryParams.put("merge_session", decryptedSessionId)
                val pincode = OverlayPrefs.getString(context, "pinCodeSelected", "")
                header.put("pin", pincode)
            }
            // channel is always added, whether or not a session exists.
            queryParams.put("channel", JioMartCoroutinesUtils.platformName)

            val payload = JSONObject()

            payload.put(
                "firstname",
                firstName
            )
            payload.put(
                "mobile_no",
                mobileNo
            )

            // A last name is sent only if it has at least two characters, e.g. "K" is left out and
            // "Ka" is sent.
            if (!AppUtils.isNullOrEmpty(LastName) && LastName.length >= 2)
                payload.put(
                    "lastname",
                    LastName
                )

            if (!AppUtils.isNullOrEmpty(emailId))
                payload.put(
                    "email",
                    emailId
                )

            // rk and otp are sent exactly as the caller gives them. resendOtp uses the same rk.
            payload.put("rk", randomKey)
            payload.put("otp", otp)

            // The loader appears only after the network check passes. handleRegisterResponse hides
            // it first thing, so every response path leaves it hidden.
            mButtonLoaderListener.showLoader()

            CoroutineScope(Dispatchers.IO).launch {
                val job = async {
                    JioMartCoroutinesUtils().postDataAsync(
                        context!!,
                        payload,
                        "mst/rest/v1/register_mumbai_version?",
                        queryParams,
                        header
                    )
                }

                withContext(Dispatchers.Main) {
                    // The checkbox value is passed straight on, and the handler reads this
                    // parameter rather than the field.
                    handleRegisterResponse(
                        job.await(),
                        firstName,
                        isWhatsAppNotificationChecked
                    )

                }
            }
        }

    }

    /**
     * Sorts the response into one of three outcomes: success with stored session data, a server
     * failure reason, or a generic error snackbar. Each branch returns, so only one snackbar is
     * shown.
     */
    private fun handleRegisterResponse(
        response: CoroutinesResponse?,
        firstName: String,
        isWhatsAppNotificationChecked: Boolean
    ) {
        mButtonLoaderListener.hideLoader()

        val result = response?.responseEntity



        // Success needs both a transport status of 0 and a body status equal to statusSuccess. If
        // "result" is missing, control falls through to the generic error at the end.
        if (response != null && response.getStatus() == 0) {
            if (result != null && result!!.containsKey("status")
                && JioMartCoroutinesUtils.statusSuccess == result!!.get("status")
            ) {

                if (result!!.containsKey("result")) {
                    val rData: Map<String, Any> = result!!.get("result") as Map<String, Any>
                    // Numeric JSON values arrive here as Double, so customer_id is cast to Double
                    // and shortened through toLong, e.g. 12345.0 becomes "12345". A value of
                    // another type throws ClassCastException, which is not caught.
                    val objSessionData = rData.get("customer_id") as Double
                    val session_id: Any? = rData.get("id")
                    val objSessionDataStr = objSessionData.toLong().toString()

                    // A missing or null id leaves sessionDataString null, which leads to the else
                    // branch below.
                    val sessionDataString = session_id as String?


                    if (!AppUtils.isNullOrEmpty(objSessionDataStr) && !AppUtils.isNullOrEmpty(
                            sessionDataString
                        )
                    ) {
                        // Stored base64-encoded; sendWhatsAppUpdateNotify decodes it into the
                        // userid header.
                        OverlayPrefs.setString(
                            context,
                            "jiomart_customer_id",
                            AppUtils.encodeBase64(objSessionDataStr)
                        )
                        OverlayPrefs.setString(
                            context,
                            "display_name_full",
                            firstName


                        )
                        OverlayPrefs.setString(
                            context,
                            "jiomart_user_session_id",
                            AppUtils.encodeBase64(sessionDataString!!)
                        )

                        // The raw response text is kept whole, base64-encoded, along with the
                        // separate ids.
                        OverlayPrefs.setString(
                            context,
                            "jiomart_session_response_data",
                            AppUtils.encodeBase64(response.responseDataString!!)
                        )


                        var jiomart_webview_notify_login_url = DeeplinkHandler.getInstance().getDeeplinkMenu(
                            "jiomart_webview_notify_login_url"
                        )

                        if (jiomart_webview_notify_login_url != null) {
                            // The result of this check is not used
                            AppUtils.isNullOrEmpty(jiomart_webview_notify_login_url!!.commonActionURL)
                        }

                        AppConstants.gestureTagPrimary = AppConstants.logTag

                        try {
                            // The refresh and the reset of the Mydetails flag share one try. If
                            // the cast to DashboardActivity or the refresh throws, the flag is not
                            // reset and the exception is only logged.
                            if ((context as DashboardActivity).bannerManager != null && (context as DashboardActivity).bannerManager!!.isAdded()) {
                                (context as DashboardActivity).bannerManager!!.refreshMenu()
                            }

                            OverlayPrefs.setBoolean(
                                context,
                                "Mydetails_called_insession",
                                false
                            )
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                        AnalyticsManager.getInstance().logSignUp()

                        // The last argument is true here and false on the error snackbars.
                        AppUtils.showSnackbar(
                           context as DashboardActivity,
                            context!!.getString(R.string.registration_done_successfully), true
                        )
                        // The opt-in request is sent only after the new session has been stored,
                        // because it builds its headers from those stored values.
                        if (isWhatsAppNotificationChecked)
                            sendWhatsAppUpdateNotify()

                        // Clears the shared last message and returns so the generic error below is
                        // not shown as well.
                        AppConstants.lastMessage=""
                        return

                    } else {
                        // error message
                        mButtonLoaderListener.hideLoader()
                        // Reached when the result holds no usable customer_id or id, even though
                        // the status was a success.
                        AppUtils.showSnackbar(
                            context!! as DashboardActivity,
                            context!!.getString(R.string.something_went_wrong),
                            false
                        )
                        return
                    }
                }
            }
        }

        // A failure status with reason.reason_eng shows the server's text. If reason_eng is null
        // or empty, the generic message is shown instead, and the method still returns here.
        if (response != null && result != null && result!!.containsKey(
                "status"
            ) && JioMartCoroutinesUtils.statusFail == result!!.get("status")
        ) {
            if (result!!.containsKey("reason")) {
                val reason = result!!.get("reason") as Map<String, Any>

                if (reason.containsKey("reason_eng")) {
                    mButtonLoaderListener.hideLoader()
                    val reason_eng: String? = reason.get("reason_eng") as String?


                    if (reason.get("reason_eng") != null && !AppUtils.isNullOrEmpty(reason_eng)) {
                        AppUtils.showSnackbar(
                            context!! as DashboardActivity,
                             reason_eng + "",
                            false
                        )
                    } else {
                        AppUtils.showSnackbar(
                            context!! as DashboardActivity,
                            context!!.getString(R.string.something_went_wrong),
                            false
                        )
                    }
                    return
                }
            }

        }
        // Catches everything else: a null response, a non-zero transport status, a success without
        // "result", or a failure without reason or reason_eng.
        mButtonLoaderListener.hideLoader()
        AppUtils.showSnackbar(
            context!! as DashboardActivity,
            context!!.getString(R.string.something_went_wrong),
            false
        )
    }

    /**
     * Sends only rk. mobileNo is used just for the confirmation text, and no loader is shown or
     * hidden.
     */
    fun resendOtp(mobileNo: String, randomKey: String) {
        if (AppConfig.networkConnected) {

            val queryParams = JSONObject()

            queryParams.put("rk", randomKey)

            CoroutineScope(Dispatchers.IO).launch {
                val job = async {
                    JioMartCoroutinesUtils().getDataAsync(
                        context!!,
                        "mst/rest/v1/session/resend/same_otp?",
                        "",
                        queryParams,
                        null
                    )
                }

                withContext(Dispatchers.Main) {
                    handleResendResponse(job.await(), mobileNo)
                }
            }
        }
    }

    /**
     * Same status checks as registration. Success needs a "result" key, and the message ends with
     * " +91" followed by the number, e.g. "9876543210" gives " +919876543210".
     */
    private fun handleResendResponse(response: CoroutinesResponse?, mobileNo: String) {
        val result = response?.responseEntity
        if (response != null && response.status == 0) {
            if (result != null && result.containsKey("status")
                && JioMartCoroutinesUtils.statusSuccess == result.get("status")
            ) {
                if (result.containsKey("result")) {
                    AppUtils.showSnackbar(
                        context as DashboardActivity,
                        context!!.getString(R.string.otp_resent_msg) + " +91" + mobileNo, true
                    )
                    return
                }
            }
        }
        if (response != null && result != null && result.containsKey(
                "status"
            ) && JioMartCoroutinesUtils.statusFail == result.get("status")
        ) {

            if (result.containsKey("reason")) {

                val reason = result.get("reason") as Map<String, Any>

                if (reason.containsKey("reason_eng")) {
                    // Unlike registration, an empty or null reason_eng does not return here but
                    // falls through to the generic error below.
                    if (reason.get("reason_eng") != null && !AppUtils.isNullOrEmpty(
                            reason.get("reason_eng") as String?
                        )
                    ) {
                        AppUtils.showSnackbar(
                            context!! as DashboardActivity,
                            (reason.get("reason_eng") as String?) + "",
                            false
                        )
                        return
                    }
                }
            }
        }
        // Shown for a null response, an unexpected status, or a failure without a usable
        // reason_eng.
        AppUtils.showSnackbar(
            context!! as DashboardActivity,
            context!!.getString(R.string.something_went_wrong),
            false
        )

    }

}
