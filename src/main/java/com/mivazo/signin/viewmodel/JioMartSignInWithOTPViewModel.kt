/*
 * Runs OTP sign-in from the dashboard screen. verifyOtp sends the mobile number, random key and
 * OTP. On success it stores the customer id, the session id and the raw response, each
 * Base64-encoded, in OverlayPrefs, then hands off to getCustomerDetails, which loads the profile
 * and later navigates back to the burger menu. resendOtp asks the server to send the same OTP
 * again for the same random key. initialize must run before any request, because every request
 * reads the context set there. Requests run on an IO scope, and their results are handled on the
 * main thread, where each handler sorts the response into success, a server reason, or a generic
 * error snackbar.
 */
package com.mivazo.signin.viewmodel

import android.content.Context
import android.os.Handler
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.business.Session
import com.mivazo.business.YourDetails
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.widgets.listeners.ButtonLoaderListener
import com.mivazo.utilities.AnalyticsManager
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class JioMartSignInWithOTPViewModel: ViewModel()
{
    /**
     * Set only by initialize and nulled in onCleared. The response handlers cast it to
     * DashboardActivity, so it is expected to be that activity.
     */
    var context:Context? = null
        private set
    private var keepSignedIn = false
    private lateinit var mButtonLoaderListener: ButtonLoaderListener
    /**
     * SupervisorJob keeps one failed request from cancelling the others launched in this scope.
     * Dispatchers.IO is inherited by each async network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Cancelling the scope stops pending requests, so their main-thread handlers never touch the
     * released context afterwards.
     */
    override fun onCleared() {
        scope.cancel()
        context = null
        super.onCleared()
    }

    /**
     * verifyOtp and getCustomerDetails call the lateinit listener before launching, so calling
     * either one before this method throws.
     */
    fun initialize(context: Context, keepSignedIn: Boolean, buttonLoaderListener: ButtonLoaderListener){
        this.context = context
        this.keepSignedIn = keepSignedIn
        this.mButtonLoaderListener = buttonLoaderListener
    }

    /**
     * The loader is left showing only on success, where getCustomerDetails takes over. Every other
     * outcome hides it here and shows a snackbar.
     */
    fun verifyOtp(mobileNo:String, randomKey:String, otp:String) {
        // When AppConfig.networkConnected is false this method sends nothing and shows no loader.
        if (AppConfig.networkConnected){
            // Query values go into the request's query string, and header values go into its
            // headers. Both are handed to getDataAsync.
            val queryParams = JSONObject()
            val headerParams = JSONObject()

            queryParams.put("mobile_no",mobileNo)
            queryParams.put("rk",randomKey)
            queryParams.put("otp",otp)
            queryParams.put("channel",JioMartCoroutinesUtils.platformName)

            // An existing guest session is merged into the signed-in one
            if (!AppUtils.isNullOrEmpty(OverlayPrefs.getString(context , "jiomart_user_session_id", "")))
            {
                // The stored session id is Base64-encoded, so it is decoded before being sent as
                // merge_session. The pin header is sent only in this merge case.
                queryParams.put("merge_session",AppUtils.decodeBase64(OverlayPrefs.getString(context , "jiomart_user_session_id", "")))
                headerParams.put("pin",OverlayPrefs.getString(context, "pinCodeSelected",""))
            }

            mButtonLoaderListener.showLoader()
            scope.launch {
                // async runs the call on the IO dispatcher. await inside withContext(Main)
                // suspends without blocking the UI thread, and then the rest of the block runs on
                // the main thread.
                val job = async { JioMartCoroutinesUtils().getDataAsync(context!!,"mst/rest/v1/session/complete/using_mobileno_n_otp?","",queryParams,headerParams) }
                withContext(Dispatchers.Main) {
                    val coroutinesResponse = job.await()
                    val responseEntity = coroutinesResponse?.responseEntity
                    // Success needs all of these: a response object, transport status 0, an entity
                    // whose status equals statusSuccess, and a result key. Anything less falls
                    // through to the failure checks below.
                    if (coroutinesResponse != null && coroutinesResponse.status==0 && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusSuccess == responseEntity.get("status") && responseEntity.containsKey("result")) {
                        // Expects result.session to be an object. A different shape throws here,
                        // inside the coroutine.
                        val sessionDetails = (responseEntity.get("result") as Map<*,*>)["session"] as Map<*,*>

                        // customer_id arrives as a Double. For example, 12345.0 becomes 12345
                        // through toLong and is stored as the string "12345", without the ".0".
                        val customerId = (sessionDetails.get("customer_id") as Double).toLong().toString()
                        val userSessionId = sessionDetails.get("id") as String?

                        if (!AppUtils.isNullOrEmpty(customerId.toString()) && !AppUtils.isNullOrEmpty(userSessionId)){
                            // Stored Base64-encoded, in the same key that the merge step above
                            // decodes on the next sign-in.
                            OverlayPrefs.setString(context,
                                "jiomart_customer_id",
                                AppUtils.encodeBase64(customerId))
                            OverlayPrefs.setString(context,
                                "jiomart_user_session_id",
                                AppUtils.encodeBase64(userSessionId))
                            OverlayPrefs.setString(context,
                                "jiomart_session_response_data",
                                AppUtils.encodeBase64(coroutinesResponse.responseDataString!!))

                            AppConstants.gestureTagPrimary = AppConstants.logTag
                            // The activity casts and the menu refresh are wrapped so that an
                            // exception is only logged, and sign-in still goes on to analytics and
                            // the details request.
                            try {
                                if ((context as DashboardActivity).bannerManager != null) {
                                    val burgerMenuFragment: BurgerMenuFragment = (context as DashboardActivity).bannerManager!!
                                    // The menu is refreshed only while the fragment is attached to
                                    // its activity.
                                    if (burgerMenuFragment.isAdded) {
                                        (context as DashboardActivity).bannerManager!!.refreshMenu()
                                    }
                                }
                                OverlayPrefs.setBoolean(context, "Mydetails_called_insession", false)
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }

                            AnalyticsManager.getInstance().logLogin()
                            // Passes the plain, unencoded ids, which getCustomerDetails puts into
                            // its userid and authtoken headers.
                            getCustomerDetails(customerId,userSessionId!!)
                            // Returning skips the failure handling and the generic error below.
                            return@withContext
                        }
                    }

                    // Also reached when the call succeeded but customer_id or the session id was
                    // empty. That case has success status, so it fails this check and ends at the
                    // generic error.
                    if (coroutinesResponse != null && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusFail == responseEntity.get("status") && responseEntity.containsKey("reason")){
                        val failDetails = responseEntity.get("reason") as Map<*,*>
                        if (failDetails.containsKey("reason_eng")) {
                            // The loader is hidden only once reason_eng is known to exist. Without
                            // that key, control falls through to the generic hide below.
                            mButtonLoaderListener.hideLoader()
                            val reason = failDetails.get("reason_eng")
                            if (reason!=null && !AppUtils.isNullOrEmpty((reason as String?))){
                                AppUtils.showSnackbar((context!! as DashboardActivity), (reason as String?) + "", false)
                                return@withContext
                            }
                            // An empty or null reason_eng still gets a snackbar, with the generic
                            // text.
                            AppUtils.showSnackbar((context!! as DashboardActivity), context!!.getString(R.string.something_went_wrong), false)
                            return@withContext
                        }
                    }

                    // The catch-all for a null response, a non-zero transport status, an
                    // unrecognised status, or a failure without reason_eng.
                    mButtonLoaderListener.hideLoader()
                    AppUtils.showSnackbar((context!! as DashboardActivity), context!!.getString(R.string.something_went_wrong), false)
                }
            }
        }
    }

    /**
     * Sends only the random key, with no headers and no loader. Feedback is a snackbar alone.
     */
    fun resendOtp(mobileNo:String, randomKey:String) {
        if (AppConfig.networkConnected){
            val queryParams = JSONObject()

            queryParams.put("rk",randomKey)

            scope.launch {
                val job = async { JioMartCoroutinesUtils().getDataAsync(context!!,"mst/rest/v1/session/resend/same_otp?","",queryParams,null) }
                withContext(Dispatchers.Main) {
                    val coroutinesResponse = job.await()
                    val responseEntity = coroutinesResponse?.responseEntity
                    if (coroutinesResponse != null && coroutinesResponse.status==0 && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusSuccess == responseEntity.get("status") && responseEntity.containsKey("result")) {
                        // Confirms the resend with the resent message, followed by " +91" and the
                        // number the caller passed.
                        AppUtils.showSnackbar((context as DashboardActivity), context!!.getString(R.string.otp_resent_msg) + " +91"+mobileNo, true)
                        return@withContext
                    }

                    if (coroutinesResponse != null && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusFail == responseEntity.get("status") && responseEntity.containsKey("reason")){
                        val failDetails = responseEntity.get("reason") as Map<*,*>
                        if (failDetails.containsKey("reason_eng")) {
                            val reason = failDetails.get("reason_eng")
                            // An empty reason_eng, or a missing one, falls through to the generic
                            // error below.
                            if (reason!=null && !AppUtils.isNullOrEmpty((reason as String?))){
                                AppUtils.showSnackbar((context!! as DashboardActivity), (reason as String?) + "", false)
                                return@withContext
                            }
                        }
                    }

                    AppUtils.showSnackbar((context!! as DashboardActivity), context!!.getString(R.string.something_went_wrong), false)
                }
            }
        }
    }

    /**
     * The ids go out as headers, not query parameters. This request carries no query object at
     * all.
     */
    fun getCustomerDetails(customerId:String,sessionId:String) {
        if (AppConfig.networkConnected){
            val headerParams = JSONObject()

            headerParams.put("userid",customerId)
            headerParams.put("authtoken",sessionId)

            mButtonLoaderListener.showLoader()
            scope.launch {
                val job = async { JioMartCoroutinesUtils().getDataAsync(context!!,"mst/rest/v1/entity/customer/get_details","",null,headerParams) }
                withContext(Dispatchers.Main) {
                    val coroutinesResponse = job.await()
                    // Hidden before the response is examined, so every outcome below, including
                    // the verifyOtp loader handed on to here, ends with the loader gone.
                    mButtonLoaderListener.hideLoader()
                    val responseEntity = coroutinesResponse?.responseEntity
                    if (coroutinesResponse != null && coroutinesResponse.status==0 && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusSuccess == responseEntity.get("status") && responseEntity.containsKey("result")) {
                        // display_name_full is stored as an empty string when your_details or the
                        // name is missing, so any earlier value is overwritten.
                        val mobileNum = ((responseEntity.get("result") as Map<*,*>)["your_details"] as Map<*,*>?)?.get("display_name_full") as String?
                        OverlayPrefs.setString(context,"display_name_full",
                            if (AppUtils.isNullOrEmpty(mobileNum)) "" else mobileNum!!)

                        if (responseEntity.size > 0) {
                            // The your_details map is turned into a Gson tree and then into
                            // YourDetails. Its keys therefore have to match the field names or
                            // serialized names of YourDetails.
                            val profileObject : JsonElement = Gson().toJsonTree((responseEntity.get("result") as Map<*,*>)["your_details"])
                            // When Session.instance2 is null, the parsed details are silently
                            // dropped.
                            val profileDetails = Session.instance2
                            profileDetails?.setYourDetails(Gson().fromJson(profileObject,YourDetails::class.java))
                        }

                        AppConstants.gestureTagPrimary = AppConstants.logTag
                        try {
                            // Here the header content is reloaded rather than the whole menu, and
                            // failures are only logged, as in verifyOtp.
                            if ((context as DashboardActivity).bannerManager != null) {
                                val burgerMenuFragment: BurgerMenuFragment = (context as DashboardActivity).bannerManager!!
                                if (burgerMenuFragment.isAdded) {
                                    (context as DashboardActivity).bannerManager!!.observeHeaderContent()
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                        AppUtils.showSnackbar((context as DashboardActivity), context!!.getString(R.string.logged_in_successfully), true)
                    }
                    else if (coroutinesResponse != null && responseEntity!=null && responseEntity.containsKey("status") && JioMartCoroutinesUtils.statusFail == responseEntity.get("status") && responseEntity.containsKey("reason")){
                        // Unlike verifyOtp, a missing reason_eng does not fall through. It shows
                        // the generic error right here.
                        val failDetails = responseEntity.get("reason") as Map<*,*>
                        val reason = if (failDetails.containsKey("reason_eng")) failDetails.get("reason_eng") else null
                        if (reason!=null && !AppUtils.isNullOrEmpty((reason as String?))){
                            AppUtils.showSnackbar((context!! as DashboardActivity), (reason as String?) + "", false)
                        }
                        else{
                            AppUtils.showSnackbar((context!! as DashboardActivity), context!!.getString(R.string.something_went_wrong), false)
                        }
                    }
                    else{
                        AppUtils.showSnackbar((context!! as DashboardActivity), context!!.getString(R.string.something_went_wrong), false)
                    }

                    val deeplinkCommonBean = DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_webview_notify_login_url")

                    if (deeplinkCommonBean!=null && !AppUtils.isNullOrEmpty(deeplinkCommonBean.commonActionURL)) {
                    }
                    // Runs after every outcome, whether success, server failure or generic error.
                    AppConstants.lastMessage = ""

                    // A Handler built with no arguments binds to the current thread's looper,
                    // which is the main thread here. Navigation is therefore posted 500 ms later
                    // on every outcome.
                    val handler = Handler()
                    handler.postDelayed({
                        // The safe cast and the finishing and destroyed checks make the delayed
                        // task do nothing if the context was cleared or the activity is going away
                        // within those 500 ms.
                        val activity = (context as? DashboardActivity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return@postDelayed
                        activity.setFromDeepLink(true)
                        activity.navigateBackToBurgerMenu()
                    }, 500)
                }
            }
        }
    }
}
