/*
 * Runs a sign-in screen that collects a six-digit one-time code and hands it to the view model
 * with the mobile number and random key from the bundle given through setCommonBean. Labels and
 * colours come from cached JSON content, or a bundled asset when the cache is empty; without a
 * parsed model they come from string and colour resources. A 40-second countdown keeps the resend
 * link disabled. Once SMS permissions allow, the fragment becomes SmsBroadcastReceiver's listener,
 * and an incoming code fills the field, which triggers automatic submission through the text
 * watcher. setCommonBean has to run before onCreateView, because init reads the bundle and the
 * logout flag.
 */
package com.mivazo.signin.otp

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.broadcastreceiver.SmsBroadcastReceiver
import com.mivazo.callbacks.EmptyCallback
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.SignInWithOtpBinding
import com.mivazo.db.CacheFileStore
import com.mivazo.widgets.listeners.ButtonLoaderListener
import com.mivazo.signin.pojo.SignInWithOtpContentModel
import com.mivazo.signin.viewmodel.JioMartSignInWithOTPViewModel
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import org.json.JSONObject

/**
 * showLoader and hideLoader swap the verify button and the progress bar, and onClick routes the
 * three tappable views. onSmsReceived takes codes delivered by SmsBroadcastReceiver.
 */
class SignInWithOtpFragment : MyJioFragment(), View.OnClickListener, EmptyCallback, ButtonLoaderListener {
    /**
     * Set in onCreateView. Almost every method dereferences it with !!, so they can only run after
     * the view is created.
     */
    private var otpBinding: SignInWithOtpBinding? = null
    private var viewModel: JioMartSignInWithOTPViewModel? = null
    private var resendTimer: CountDownTimer? = null
    /**
     * Copied from commonBean in init. Both mobileNo and randomKey read from it.
     */
    private var bundle: Bundle? = null
    private var commonBean: CommonBean? = null
    private var contentModel: SignInWithOtpContentModel? = null
    /**
     * Created in onCreateView. onResume registers it with the activity and onStop unregisters it.
     */
    private lateinit var smsReceiver: SmsBroadcastReceiver
    /**
     * Request codes compared in onRequestPermissionsResult: 90 for RECEIVE_SMS and 91 for
     * READ_SMS.
     */
    private val receiveSmsRequestCode = 90
    private val readSmsRequestCode = 91
    private var title: String? = ""
    private var subTitle: String? = ""
    private var countryCode: String? = ""
    private var otpHint: String? = ""
    private var changeMobileNoText: String? = ""
    /**
     * waitingOtpText and otpSecondsText are not put on a view by applyContent; only the
     * countdown's onTick uses them.
     */
    private var waitingOtpText: String? = ""
    private var resendOtpText: String? = ""
    private var buttonLabel: String? = ""
    private var otpSecondsText: String? = ""
    /**
     * otpNotEnteredText and invalidOtpText are read only by validateOtp, as the error messages for
     * an empty code and a short code.
     */
    private var otpNotEnteredText: String? = ""
    private var invalidOtpText: String? = ""
    /**
     * Overwritten with the field's text on each validateOtp call.
     */
    private var enteredOtp: String = ""
    /**
     * Latch that lets the watcher auto-submit once. Only setOtpComplete changes it, and the
     * watcher is its only caller here.
     */
    private var isOtpComplete: Boolean = false
    /**
     * Defaults to false when the bean's bundle lacks the key. init passes it to
     * viewModel.initialize.
     */
    private var isFromLogout: Boolean = false

    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any non-empty text hides the error label that showError made visible.
            if (charSequence.toString() != "") {
                otpBinding!!.textView4.visibility = View.GONE
            }
            // A length of exactly 6 with the latch unset sets the latch and submits. Example:
            // typing the sixth digit submits, but deleting a digit and retyping it does not submit
            // again. A null charSequence throws here.
            if (charSequence!!.length == 6 && !isOtpComplete()) {
                setOtpComplete(true)
                submitOtp()
            }
        }
    }

    /**
     * Steps run in order inside one try, so an exception logs and skips the rest. For example, a
     * failure in viewModel.initialize leaves the mobile number label unset. The bundle is read
     * first because mobileNo depends on it.
     */
    override fun init() {
        try {
            bundle = commonBean?.bundle
            initViews()
            initListeners()
            viewModel!!.initialize(mActivity!!, isFromLogout, this)
            otpBinding!!.mobileNumber.text = mobileNo
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The watcher is attached after initViews, so setting the hint and labels never triggers
     * submission.
     */
    override fun initListeners() {
        otpBinding!!.tvChangeMobileNo.setOnClickListener(this)
        otpBinding!!.buttonVerify.setOnClickListener(this)
        otpBinding!!.tvResendOtp.setOnClickListener(this)
        otpBinding!!.editText.addTextChangedListener(otpTextWatcher)
    }

    /**
     * loadCommonContent has to fill contentModel before applyContent reads it. applyContent's
     * exceptions are caught separately, so the resend timer still starts after a bad colour
     * string.
     */
    override fun initViews() {
        loadCommonContent()
        try {
            applyContent()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        startResendTimer()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Assumes the host activity is a DashboardActivity. Going back returns the user to the
            // number entry.
            R.id.tv_change_mobile_no -> (mActivity as DashboardActivity).onBackPressed()
            R.id.button_verify -> submitOtp()
            // The countdown restarts before the resend request, so the link is disabled again
            // straight away.
            R.id.tv_resend_otp -> {
                startResendTimer()
                viewModel!!.resendOtp(mobileNo, randomKey)
            }
        }
    }

    /**
     * Order matters: the binding and view model must exist before init uses them. The receiver is
     * built before readSmsIfPermitted can register this fragment as its listener.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.otpBinding = DataBindingUtil.inflate(layoutInflater, R.layout.jiomart_sign_in_with_otp, viewGroup, false)
        this.viewModel = ViewModelProviders.of(this)[JioMartSignInWithOTPViewModel::class.java]
        otpBinding!!.setViewModel(viewModel)
        smsReceiver = SmsBroadcastReceiver()
        init()
        readSmsIfPermitted()
        return otpBinding!!.root
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboardFromView(mActivity, view)
    }

    override fun onResume() {
        super.onResume()
        try {
            AppUtils.showKeyboardForText(mActivity, otpBinding!!.editText)
            // Registered every time the fragment resumes, and paired with the unregister in
            // onStop.
            mActivity!!.registerReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is caught and logged here.
            mActivity?.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with SmsBroadcastReceiver.setSmsListener(this) in registerSmsReceiver.
        SmsBroadcastReceiver.clearSmsListener(this)
        if (resendTimer != null) {
            resendTimer!!.cancel()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For the RECEIVE_SMS code, a denial opens the settings dialog and a grant sets the
        // listener. For the READ_SMS code, a grant still goes through the RECEIVE_SMS check in
        // registerSmsReceiverIfPermitted.
        if (requestCode != readSmsRequestCode) {
            if (requestCode == receiveSmsRequestCode) {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showGoToSettingsDialog(mActivity, mActivity!!.resources.getString(R.string.permission_denied_message), 1)
                    return
                }
                registerSmsReceiver()
            }
        } else if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            registerSmsReceiverIfPermitted()
        } else {
            // Without READ_SMS the receiver is still registered
            registerSmsReceiver()
        }
    }

    /**
     * Runs for 40 seconds with a tick each second. Example: a tick at 39000 ms left shows "39
     * <seconds text> <waiting text>". Only the most recent timer is kept in resendTimer, so
     * onDetach cancels that one.
     */
    private fun startResendTimer() {
        // Skipped when the fragment is not attached, so no timer runs and the resend link keeps
        // its current state.
        if (isAdded) {
            this.resendTimer = object : CountDownTimer(40000, 1000) {
                override fun onFinish() {
                    otpBinding!!.tvResendOtp.isEnabled = true
                    otpBinding!!.tvWaitingSeconds.visibility = View.GONE
                    otpBinding!!.tvResendOtp.alpha = 1f
                }

                override fun onTick(millisUntilFinished: Long) {
                    otpBinding!!.tvWaitingSeconds.text = String.format("%s %s %s", (millisUntilFinished / 1000).toString(), otpSecondsText, waitingOtpText)
                    otpBinding!!.tvWaitingSeconds.visibility = View.VISIBLE
                    otpBinding!!.tvResendOtp.isEnabled = false
                    otpBinding!!.tvResendOtp.alpha = 0.3f
                }
            }.start()
        }
    }

    /**
     * Prefers the cached "TtdCommonContentsV1" content and falls back to the asset file when the
     * cache is null or empty. Only the "signInWithOtpData" object is parsed. If it is missing or
     * invalid, contentModel stays null and applyContent uses the resource defaults.
     */
    private fun loadCommonContent() {
        val contentString: String?
        try {
            var file_maps: String? = CacheFileStore.readFileContent("TtdCommonContentsV1")
            contentString = if (AppUtils.isNullOrEmpty(file_maps)) {
                AppHelper.readAssetFile("TtdCommonContentsV1.txt")
            } else {
                file_maps
            }

            if (!AppUtils.isNullOrEmpty(contentString)) {
                try {
                    val jsonObject = JSONObject(contentString!!)
                    if (jsonObject.has("signInWithOtpData")) {
                        val signInJson = jsonObject.getJSONObject("signInWithOtpData")
                        if (signInJson != null) {
                            parseSignInContent(signInJson)
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Gson maps the JSON fields onto SignInWithOtpContentModel. A parse failure is logged and
     * leaves contentModel unchanged.
     */
    private fun parseSignInContent(jsonObject: JSONObject) {
        try {
            contentModel = Gson().fromJson(jsonObject.toString(), SignInWithOtpContentModel::class.java)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    /**
     * Each text follows one rule: a non-empty content value wins, it is replaced by
     * LanguageUtility's translation when its Id field is also non-empty, and otherwise the string
     * resource is used. The decision rests on the text field, so an Id without text still falls
     * back to the resource.
     */
    private fun applyContent() {

        // A local val lets the compiler smart-cast the nullable model, which it cannot do for the
        // mutable property.
        val contentModel: SignInWithOtpContentModel? =
            this.contentModel
        if (contentModel != null && !TextUtils.isEmpty(contentModel.title)) {
            title = contentModel.title
            if (!TextUtils.isEmpty(contentModel.titleId)) {
                title = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    contentModel.title,
                    contentModel.titleId
                )
            }
        } else {
            title = getActivity()?.getResources()?.getString(R.string.jiomart_header)
        }
        otpBinding!!.textViewBold.setText(title)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.subTitle)) {
            subTitle = contentModel.subTitle
            if (!TextUtils.isEmpty(contentModel.subTitleId)) {
                subTitle = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    contentModel.subTitle,
                    contentModel.subTitleId
                )
            }
        } else {
            subTitle = getActivity()?.getResources()?.getString(R.string.jiomart_sub_header)
        }
        otpBinding!!.textView6.setText(subTitle)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.countryCode)) {
            countryCode = contentModel.countryCode
            if (!TextUtils.isEmpty(contentModel.countryCodeId)) {
                countryCode = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    contentModel.countryCode,
                    contentModel.countryCodeId
                )
            }
        } else {
            countryCode = getActivity()?.getResources()?.getString(R.string.jiomart_country_code)
        }
        otpBinding!!.textView3.setText(countryCode)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.changeMobileNo)) {
            changeMobileNoText = contentModel.changeMobileNo
            if (!TextUtils.isEmpty(contentModel.changeMobileNoId)) {
                changeMobileNoText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    changeMobileNoText,
                    contentModel.changeMobileNoId
                )
            }
        } else {
            changeMobileNoText = getActivity()?.getResources()?.getString(R.string.jiomart_change)
        }
        otpBinding!!.tvChangeMobileNo.setText(changeMobileNoText)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.otpHint)) {
            otpHint = contentModel.otpHint
            if (!TextUtils.isEmpty(contentModel.otpHintId)) {
                otpHint = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    otpHint,
                    contentModel.otpHintId
                )
            }
        } else {
            otpHint = getActivity()?.getResources()?.getString(R.string.jiomart_hint_enter_otp)
        }
        otpBinding!!.editText.setHint(otpHint)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.waitingOtp)) {
            waitingOtpText = contentModel.waitingOtp
            if (!TextUtils.isEmpty(contentModel.waitingOtpId)) {
                waitingOtpText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    waitingOtpText,
                    contentModel.waitingOtpId
                )
            }
        } else {
            waitingOtpText = getActivity()?.getResources()?.getString(R.string.jiomart_waiting_otp)
        }
        // Forms the middle word of the countdown text built in startResendTimer's onTick.
        if (contentModel != null && !TextUtils.isEmpty(contentModel.otpSeconds)) {
            otpSecondsText = contentModel.otpSeconds
            if (!TextUtils.isEmpty(contentModel.otpSecondsId)) {
                otpSecondsText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    otpSecondsText,
                    contentModel.otpSecondsId
                )
            }
        } else {
            otpSecondsText = getActivity()?.getResources()?.getString(R.string.jiomart_seconds)
        }
        if (contentModel != null && !TextUtils.isEmpty(contentModel.resendOtp)) {
            resendOtpText = contentModel.resendOtp
            if (!TextUtils.isEmpty(contentModel.resendOtpID)) {
                resendOtpText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    resendOtpText,
                    contentModel.resendOtpID
                )
            }
        } else {
            resendOtpText = getActivity()?.getResources()?.getString(R.string.jiomart_resend_otp)
        }
        otpBinding!!.tvResendOtp.setText(resendOtpText)
        if (contentModel != null && !TextUtils.isEmpty(contentModel.buttonLabel)) {
            buttonLabel = contentModel.buttonLabel
            if (!TextUtils.isEmpty(contentModel.buttonLabelId)) {
                buttonLabel = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    buttonLabel,
                    contentModel.buttonLabelId
                )
            }
        } else {
            buttonLabel = getActivity()?.getResources()?.getString(R.string.jiomart_verify)
        }
        otpBinding!!.buttonVerify.setText(buttonLabel)
        // Message for an empty field, shown by validateOtp through showError.
        if (contentModel != null && !TextUtils.isEmpty(contentModel.otpNotEntered)) {
            otpNotEnteredText = contentModel.otpNotEntered
            if (!TextUtils.isEmpty(contentModel.otpNotEnteredId)) {
                otpNotEnteredText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    otpNotEnteredText,
                    contentModel.otpNotEnteredId
                )
            }
        } else {
            otpNotEnteredText = getActivity()?.getResources()?.getString(R.string.jiomart_enter_otp)
        }
        // Message for a code shorter than six characters.
        if (contentModel != null && !TextUtils.isEmpty(contentModel.invalidOtp)) {
            invalidOtpText = contentModel.invalidOtp
            if (!TextUtils.isEmpty(contentModel.invalidOtpId)) {
                invalidOtpText = LanguageUtility.translateTextOrEmpty(
                    getActivity(),
                    invalidOtpText,
                    contentModel.invalidOtpId
                )
            }
        } else {
            invalidOtpText = getActivity()?.getResources()?.getString(R.string.jiomart_invalid_otp)
        }
        // When a content model exists, every colour field must be a string that Color.parseColor
        // accepts, such as "#RRGGBB". There is no per-field fallback to the resource colours. A
        // parse exception leaves applyContent, and initViews catches it.
        val titleColor: Int = if (contentModel != null) Color.parseColor(contentModel.titleColor) else ContextCompat.getColor(
            mActivity!!, R.color.jiomart_login_black_color
        )
        // This and the colours that follow can throw from Color.parseColor, and each one only runs
        // if the earlier ones succeeded. A bad value leaves the remaining views with their layout
        // colours.
        otpBinding!!.textViewBold.setTextColor(titleColor)
        val subTitleColor: Int = if (contentModel != null) Color.parseColor(contentModel.subTitleColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_inactive_color)
        otpBinding!!.textView6.setTextColor(subTitleColor)
        val countryCodeColor: Int = if (contentModel != null) Color.parseColor(contentModel.countryCodeColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_black_color)
        otpBinding!!.textView3.setTextColor(countryCodeColor)
        val hintColor: Int = if (contentModel != null) Color.parseColor(contentModel.hintColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_edit_text_color)
        otpBinding!!.editText.setHintTextColor(hintColor)
        val changeNumberColor: Int = if (contentModel != null) Color.parseColor(contentModel.changeMobileNoColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_red_color)
        otpBinding!!.tvChangeMobileNo.setTextColor(changeNumberColor)
        val waitingColor: Int = if (contentModel != null) Color.parseColor(contentModel.waitingOtpColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_inactive_color)
        otpBinding!!.tvWaitingSeconds.setTextColor(waitingColor)
        val resendColor = if (contentModel != null) Color.parseColor(contentModel.resendOtpColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_red_color)
        otpBinding!!.tvResendOtp.setTextColor(resendColor)
        val buttonColor: Int = if (contentModel != null) Color.parseColor(contentModel.buttonLabelColor) else ContextCompat.getColor(mActivity!!, R.color.login_white)
        otpBinding!!.buttonVerify.setTextColor(buttonColor)
        val backgroundColor: Int = if (contentModel != null) Color.parseColor(contentModel.bgColor) else ContextCompat.getColor(mActivity!!, R.color.jiomart_login_background_color)
        otpBinding!!.constraintLayout.setBackgroundColor(backgroundColor)
    }

    /**
     * Empty text gives otpNotEnteredText and fewer than six characters gives invalidOtpText;
     * either one is shown and the method returns false. Example: "" gives the not-entered message,
     * "1234" gives the invalid message, and "123456" returns true. Longer input also passes.
     */
    private fun validateOtp(): Boolean {
        enteredOtp = otpBinding!!.editText.text.toString()
        var otpErrorMessage: String? = ""

        if (AppUtils.isNullOrEmpty(this.enteredOtp)) {
            otpErrorMessage = this.otpNotEnteredText
        } else if (this.enteredOtp.length < 6) {
            otpErrorMessage = this.invalidOtpText
        } else {
            return true
        }
        showError(otpErrorMessage)
        return false
    }

    /**
     * Focuses the field and moves the cursor to the end, so the user can correct the code right
     * away.
     */
    private fun showError(errMessage: String?) {
        otpBinding!!.textView4.visibility = View.VISIBLE
        otpBinding!!.textView4.text = errMessage
        otpBinding!!.editText.requestFocus()
        otpBinding!!.editText.setSelection(otpBinding!!.editText.length())
    }

    override fun showLoader() {
        hideVerifyButton()
    }

    override fun hideLoader() {
        showVerifyButton()
    }

    /**
     * INVISIBLE keeps the button's layout space, so the progress bar appears without the layout
     * shifting. Disabling the button blocks repeat taps while a request runs.
     */
    private fun hideVerifyButton() {
        this.otpBinding!!.progressBar.visibility = View.VISIBLE
        this.otpBinding!!.buttonVerify.visibility = View.INVISIBLE
        this.otpBinding!!.buttonVerify.isEnabled = false
    }

    private fun showVerifyButton() {
        this.otpBinding!!.progressBar.visibility = View.INVISIBLE
        this.otpBinding!!.buttonVerify.visibility = View.VISIBLE
        this.otpBinding!!.buttonVerify.isEnabled = true
    }

    /**
     * Resolves to "" when the bundle is null, lacks the key, or holds a null value. The result is
     * sent with verify and resend requests.
     */
    private val mobileNo: String
        get() = (if (bundle != null) if (bundle!!.containsKey("mobile_no")) bundle!!.getString("mobile_no") else "" else "") ?: ""

    /**
     * Same fallback to "" as mobileNo. It goes with every verify and resend call.
     */
    private val randomKey: String
        get() = (if (bundle != null) if (bundle!!.containsKey("random_key")) bundle!!.getString("random_key") else "" else "") ?: ""

    /**
     * Only stores the bean and reads the logout flag. The bundle itself is picked up later in
     * init.
     */
    fun setCommonBean(commonBean: CommonBean) {
        this.commonBean = commonBean
        if (commonBean.bundle != null) {
            val beanBundle = this.commonBean!!.bundle
            if (beanBundle!!.containsKey("jiomart_is_from_logout")) {
                isFromLogout = beanBundle.getBoolean("jiomart_is_from_logout")
            }
        }
    }

    /**
     * Requires READ_SMS here, then RECEIVE_SMS in registerSmsReceiverIfPermitted. If either is
     * missing, no listener is set until a permission result arrives.
     */
    private fun readSmsIfPermitted() {
        try {
            if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                registerSmsReceiverIfPermitted()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Also called after READ_SMS is granted, so both permissions must be held before the listener
     * is set.
     */
    fun registerSmsReceiverIfPermitted() {
        try {
            if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
                registerSmsReceiver()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Makes this fragment SmsBroadcastReceiver's static listener. onDetach clears it.
     */
    fun registerSmsReceiver() {
        try {
            SmsBroadcastReceiver.setSmsListener(this)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /** An SMS read by SmsBroadcastReceiver: its first six-digit run fills the OTP field, which then submits it. */
    override fun onSmsReceived(message: String) {
        // A message with no six consecutive digits changes nothing, and a longer run is cut:
        // "1234567" fills "123456". setText fires otpTextWatcher, which submits only while the
        // latch is unset.
        Regex("\\d{6}").find(message)?.let { otpBinding?.editText?.setText(it.value) }
    }

    /**
     * Reached from the verify button and from the watcher. The code is read from the field again
     * rather than taken from enteredOtp.
     */
    fun submitOtp() {
        if (validateOtp()) {
            viewModel!!.verifyOtp(mobileNo, randomKey, otpBinding!!.editText.text.toString())
        }
    }

    /**
     * Written only by the text watcher, which sets it to true before its automatic submission.
     */
    fun setOtpComplete(otpComplete: Boolean) {
        isOtpComplete = otpComplete
    }

    fun isOtpComplete(): Boolean {
        return isOtpComplete
    }
}
