/*
 * Runs a two-step mobile login. The phone number goes to the authentication repository to request
 * an OTP, and the success value is kept as a reference key. A second call sends the number, key
 * and OTP to complete the session. Compose reads the public mutableState fields for input, error
 * flags, error texts, loading and the resend countdown. Both network calls run in viewModelScope
 * and clear the loading flag only inside their result branches.
 */
package com.mivazo.jetpackComponents

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mivazo.jetpackComponents.repository.ApiResult
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.utilities.AnalyticsManager
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginScreenViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the running resend countdown so that a later start or resetState can cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Digit count exposed to the UI; validateOtp checks the same minimum of six as a literal.
     */
    val otpLength = 6
    val otpVerificationPending = mutableStateOf(false)

    val phoneNumber = mutableStateOf("")
    val phoneNumberError = mutableStateOf(false)
    val phoneNumberErrorText = mutableStateOf("")

    val otp = mutableStateOf("")
    val otpErrorState = mutableStateOf(false)
    val otpErrorText = mutableStateOf("")

    val otpTimer = mutableStateOf("")
    val otpWaitInProgress = mutableStateOf(false)

    /**
     * Filled from the OTP request's success value, sent as "rk" when completing the session, and
     * cleared after a successful login.
     */
    private val referenceKey = mutableStateOf("")

    /**
     * Replaced as a whole by loadAuthData; its entries supply the localized error texts and
     * "resendOtpTime".
     */
    var authData: HashMap<String, String> = hashMapOf()
        private set

    /**
     * Read once by initiateLoginWithNumber to pick the analytics action, then set back to false.
     */
    private var resendOtp = false

    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = _isLoading

    /**
     * Countdown length in seconds; null when authData lacks "resendOtpTime", and
     * startResendOtpTimer then uses 60.
     */
    private var timer: Int? = 60

    val otpDigits = mutableStateOf<List<Char>>(emptyList())

    private val authRepository by lazy { AuthenticationRepositoryImpl() }

    init {
        // resetState runs first; loadAuthData must come before initErrorTexts and
        // loadResendOtpTime because both read authData.
        resetState()
        loadAuthData()
        initErrorTexts()
        loadResendOtpTime()
    }

    private fun initErrorTexts() {
        phoneNumberErrorText.value = getLocalizedString(getApplication(), authData, "loginErrorText", "This field is required.")
        otpErrorText.value = getLocalizedString(getApplication(), authData, "otpErrorText", "This field is required.")
    }

    private fun loadResendOtpTime() {
        // A missing key yields null through the safe call without an exception, while a
        // non-numeric value such as "abc" throws NumberFormatException and gives 60.
        timer = try {
            authData["resendOtpTime"]?.toInt()
        } catch (e: Exception) {
            60
        }
    }

    private fun loadAuthData() {
        // Loads only while the map is empty, so a repeat call keeps the map already loaded.
        if (authData.isNullOrEmpty()) {
            authData.clear()
            authData = Utility.getStringMap("authData")
        }
    }

    /**
     * A non-blank value under textTitle is translated by LanguageUtility with the value under
     * textTitle+"ID", or "" as the id. Otherwise the app string resource named textTitle is used.
     * Any exception, such as getString on an identifier of 0, is logged and defaultText is kept.
     * Example: {"loginErrorText": "Required", "loginErrorTextID": "12"} translates "Required" with
     * id "12".
     */
    private fun getLocalizedString(context: Context, deliverToDataText: Map<String, String>, textTitle: String, defaultText: String): String {
        var result = defaultText

        try {
            val isValidAuth = deliverToDataText.isNotEmpty() && deliverToDataText.containsKey(textTitle)
            result = if (isValidAuth && deliverToDataText[textTitle] != null && !deliverToDataText[textTitle].isNullOrBlank()) {
                val id = if (deliverToDataText.containsKey("${textTitle}ID")) deliverToDataText["${textTitle}ID"] else ""
                LanguageUtility.translateTextOrEmpty(context, deliverToDataText[textTitle].toString(), id)
            } else {
                context.resources.getString(context.resources.getIdentifier(textTitle, "string", context.packageName))
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        return result
    }

    fun initiateLoginWithNumber(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            _isLoading.value = true
            phoneNumberError.value = false
            // The label is read before the flag is cleared, so one call after setResendOtp(true)
            // logs "resend otp" and later calls log "generate otp".
            val action = if (isResendOtp()) "resend otp" else "generate otp"
            setResendOtp(false)

            when (val response = authRepository.loginWithMobileNumber(phoneNumber.value)) {
                is ApiResult.Error -> {
                    logAnalyticsEvent("$action failure", response.message.toString())
                    _isLoading.value = false
                    phoneNumberError.value = true
                    // The server message replaces the localized text, and a null message falls
                    // back to the generic sentence.
                    phoneNumberErrorText.value = response.message ?: "Something went wrong, Please try again."
                }

                is ApiResult.ExceptionError -> {
                    logAnalyticsEvent("$action failure", response.message.toString())
                    _isLoading.value = false
                    phoneNumberError.value = true
                    phoneNumberErrorText.value = response.message ?: "Something went wrong, Please try again."
                    ExceptionLogger.logException(response.exception)
                }

                is ApiResult.Success -> {
                    logAnalyticsEvent("$action success", "NA")
                    // This value is later sent as "rk" by completeSessionWithMobileOtp.
                    referenceKey.value = response.value.toString()
                    phoneNumberError.value = false
                    _isLoading.value = false
                    onSuccess()
                }
            }
        }
    }

    /**
     * Fails when the input is blank or has fewer than 10 characters after trimming; for example, "
     * 12345 " trims to 5. It only sets the error flag, and initiateLoginWithNumber clears it.
     */
    fun validatePhoneNumber(): Boolean {
        val isEmpty = phoneNumber.value.isBlank()
        val isInvalidLength = phoneNumber.value.trim().length < 10

        if (isEmpty || isInvalidLength) {
            phoneNumberError.value = true
            return false
        }
        return true
    }

    fun validateOtp(): Boolean {
        val isEmpty = otp.value.isBlank()
        // Same rule as the phone check with a minimum of 6; "1234" fails and sets otpErrorState.
        val isInvalidLength = otp.value.trim().length < 6

        if (isEmpty || isInvalidLength) {
            otpErrorState.value = true
            return false
        }
        return true
    }

    fun isResendOtp(): Boolean = resendOtp

    /**
     * Both strings go into one bundle under the "Action" and "Label" keys of the same event name.
     */
    fun logAnalyticsEvent(actionName: String = "", labelName: String = "") {
        val bundle = Bundle()
        bundle.putString("Action", actionName)
        bundle.putString("Label", labelName)
        AnalyticsManager.getInstance().logEvent2("Ttd_mobile_login", bundle)
    }

    // Function to start the OTP timer
    fun startResendOtpTimer(otpSent: Boolean) {
        // Cancelling first keeps only one countdown writing to otpTimer, so each call
        // restarts from the full time.
        mCountDownTimer?.cancel()
        otpWaitInProgress.value = true
        otpErrorState.value = false

        // The duration is timer plus one second, in milliseconds: 60 gives 61000 ms, ticking each
        // 1000 ms. Dividing the remaining milliseconds by 1000 leaves whole seconds, so 45300
        // shows "45s".
        mCountDownTimer = object : CountDownTimer((((timer ?: 60) + 1) * 1000).toLong(), 1000) {
            override fun onTick(remaingSeconds: Long) {
                val seconds = (remaingSeconds / 1000).toString()
                otpTimer.value = "${seconds}s"
            }

            override fun onFinish() {
                // Only the wait flag is cleared; otpTimer keeps the text of the last tick.
                otpWaitInProgress.value = false
            }
        }.start()

        // With otpSent false, starting the countdown also requests a new OTP, with no success
        // callback.
        if (!otpSent) {
            initiateLoginWithNumber()
        }
    }

    fun setOtpVerificationPending(pending: Boolean) {
        this.otpVerificationPending.value = pending
    }

    fun setResendOtp(resend: Boolean) {
        this.resendOtp = resend
    }

    override fun onCleared() {
        super.onCleared()
        // Reset state and cancel the timer
        resetState()
    }

    // Reset state (use this when cleaning up)
    fun resetState() {
        phoneNumber.value = ""
        phoneNumberError.value = false
        otp.value = ""
        otpErrorState.value = false
        otpTimer.value = ""
        otpWaitInProgress.value = false
        // The ?. skips cancel when no countdown has been started.
        mCountDownTimer?.cancel()
    }

    fun completeSessionWithMobileOtp(onSuccess: () -> Unit) {
        viewModelScope.launch {
            _isLoading.value = true
            // The wait flag stays set during verification; both failure branches clear it.
            otpWaitInProgress.value = true
            otpErrorState.value = false

            // Blank fields are left out of the body rather than sent empty, values are trimmed,
            // and "channel" is always present.
            val body = JSONObject().apply {
                if (phoneNumber.value.isNotBlank()) put("mobile_no", phoneNumber.value.trim())
                if (referenceKey.value.isNotBlank()) put("rk", referenceKey.value.trim())
                if (otp.value.isNotBlank()) put("otp", otp.value.trim())
                put("channel", "app-android")
            }

            // The success value is a pair, read by its first and second fields below.
            when (val response = authRepository.completeSessionWithMobileAndOtp(body)) {

                is ApiResult.Error -> {
                    _isLoading.value = false
                    otpWaitInProgress.value = false
                    otpErrorState.value = true
                    // A fixed "Invalid OTP" text is shown whatever message the server returned.
                    otpErrorText.value = "Invalid OTP"
                    logAnalyticsEvent("validate otp failure", response.message.toString())
                }

                is ApiResult.ExceptionError -> {
                    _isLoading.value = false
                    otpWaitInProgress.value = false
                    otpErrorState.value = true
                    otpErrorText.value = "Invalid OTP"
                    logAnalyticsEvent("validate otp failure", response.message.toString())
                    ExceptionLogger.logException(response.exception)
                }

                is ApiResult.Success -> {
                    // second is stored as the customer id and first as the session id, each passed
                    // through AppUtils.encodeBase64 before saving to OverlayPrefs.
                    OverlayPrefs.setString(getApplication(), "jiomart_customer_id", AppUtils.encodeBase64(response.value?.second.toString()))
                    OverlayPrefs.setString(getApplication(), "jiomart_user_session_id", AppUtils.encodeBase64(response.value?.first.toString()))
                    OverlayPrefs.setBoolean(getApplication(), "show_carousal", false)
                    AppConstants.gestureTagPrimary = AppConstants.logTag
                    _isLoading.value = false
                    otpErrorState.value = false
                    // Inputs and the reference key are emptied so the next login starts blank; a
                    // running countdown is left as it is.
                    phoneNumber.value = ""
                    otp.value = ""
                    referenceKey.value = ""
                    logAnalyticsEvent("validate otp success", "NA")
                    onSuccess()
                }
            }
        }
    }

}
