/*
 * Runs the OTP step of sign-up. It fills labels, hints and colors from the view model's sign-up
 * JSON, using string resources when a key is missing, and runs a 40-second countdown that locks
 * the resend link. When the form passes validation, it hands the data to
 * JioMartSignUpViewModel.registerCustomer. setCommonBean must run before onCreateView, because
 * onCreateView passes fromLogout to the view model and initViews reads the stored bean's bundle
 * for mobile_no and random_key. onCreateView then chains the READ_SMS and RECEIVE_SMS requests;
 * when granted, the fragment registers as SmsBroadcastReceiver's listener, and the receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.mivazo.signup

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.broadcastreceiver.SmsBroadcastReceiver
import com.mivazo.callbacks.EmptyCallback
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.SignUpBaseBinding
import com.mivazo.jioMartSignUp.viewModel.JioMartSignUpViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.Utility
import com.mivazo.widgets.listeners.ButtonLoaderListener
import org.json.JSONObject

/**
 * Handles clicks for its three clickable views. As ButtonLoaderListener it swaps the verify button
 * for a progress bar, and through its overrides it receives SMS text in onSmsReceived.
 */
class SignUpOtpFragment : MyJioFragment(), View.OnClickListener, ButtonLoaderListener, EmptyCallback {
    /**
     * Built by startOtpTimer and started by its callers. It is lateinit, so any read before the
     * first build throws, which is why onDestroyView checks isInitialized.
     */
    private lateinit var mCountDownTimer: CountDownTimer
    lateinit var mBinding: SignUpBaseBinding
    /**
     * Copied from mmCommonBean in initViews. It stays null when no bean or bean bundle was given,
     * and onClick then sends empty mobile and key values.
     */
    private var bundle: Bundle? = null
    private var mmCommonBean: CommonBean? = null
    private lateinit var mJioMartSignUpWithOTPViewModel: JioMartSignUpViewModel
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * These request codes let onRequestPermissionsResult tell the RECEIVE_SMS answer (90) from the
     * READ_SMS answer (91).
     */
    private val receiveSmsRequestCode = 90
    private val readSmsRequestCode = 91
    /**
     * Set from the bundle in setCommonBean and passed to the view model's initialize in
     * onCreateView.
     */
    private var fromLogout: Boolean = false
    /**
     * Server-driven sign-up config assigned in initViews. validateInputs and the timer ticks also
     * read it, so both depend on initViews having run.
     */
    private lateinit var signUpData: JSONObject
    /**
     * First link of the permission chain. It asks for READ_SMS with code 91, or moves straight to
     * RECEIVE_SMS when READ_SMS is already granted.
     */
    private fun requestReadSmsPermission() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mActivity!!,
                    Manifest.permission.READ_SMS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mActivity!!,
                    arrayOf(Manifest.permission.READ_SMS),
                    readSmsRequestCode
                )
            } else {
                requestReceiveSmsPermission()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }


    /**
     * Returns null after putting an error on the first failing field, or "" when every check
     * passes; onClick only compares the result with null. The checks run in order: lastNameInput
     * must be non-empty, firstNameInput must be empty or pass Utility.isValidEmail, and
     * mobileInput, which holds the OTP, must have exactly six characters. Each message comes from
     * signUpData, translated with its ID key when present, or else from a string resource.
     */
    private fun validateInputs(): Any? {
        if (AppUtils.isNullOrEmpty(mBinding.lastNameInput.text.toString())) {
            mBinding.lastNameLayout.error = if (signUpData.has("firstNameEmpty")) {
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("firstNameEmpty").toString(), if(signUpData.has("firstNameEmptyID")) signUpData.getString("firstNameEmptyID") else "")
            } else {
                getString(R.string.string_empty_name)
            }
            return null
        } else if (!AppUtils.isNullOrEmpty(mBinding.firstNameInput.text.toString()) && !Utility.isValidEmail(
                mBinding.firstNameInput.text.toString()
            )
        ) {
            // Reached only for non-empty text that fails the email check; an empty firstNameInput
            // skips this branch.
            mBinding.firstNameLayout.error = if (signUpData.has("emailIdInvalid")) {
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("emailIdInvalid").toString(), if(signUpData.has("emailIdInvalidID")) signUpData.getString("emailIdInvalidID") else "")
            } else
                getString(R.string.email_validation_text)
            return null
        } else {
            // Cleared only when both earlier checks pass. lastNameLayout's error is cleared by its
            // TextWatcher instead.
            mBinding.firstNameLayout.error = null
        }

        if (!AppUtils.isNullOrEmpty(mBinding.mobileInput.text.toString())) {
            // Only the length is checked, not the digits: "12345" (five characters) gets the
            // invalidOtp message, while "123456" returns "".
            if (mBinding.mobileInput.text.toString().length == 6) {
                return ""
            } else {
                mBinding.mobileLayout.error =
                    if (signUpData.has("invalidOtp")) {
                        LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("invalidOtp").toString(), if(signUpData.has("invalidOtpID")) signUpData.getString("invalidOtpID") else "")
                    } else
                        resources.getString(R.string.jiomart_invalid_otp)
                return null
            }
        } else {
            // An empty OTP gets its own message, separate from a wrong-length one.
            mBinding.mobileLayout.error = if (signUpData.has("emptyOtp")) {
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("emptyOtp").toString(), if(signUpData.has("emptyOtpID")) signUpData.getString("emptyOtpID") else "")
            } else
                resources.getString(R.string.empty_otp_text)
            return null
        }
    }

    /**
     * Hides the progress bar and shows the enabled verify button.
     */
    private fun enableVerifyButton() {
        mBinding.progressBar.visibility = View.INVISIBLE
        mBinding.submitButton.visibility = View.VISIBLE
        mBinding.submitButton.isEnabled = true
    }

    /**
     * Builds a 40-second timer with one-second ticks but does not start it; callers call start()
     * right after. While it ticks, legalText shows the remaining whole seconds plus the seconds
     * and waiting labels, and the resend link (errorText) is disabled and dimmed to 0.3 alpha.
     * onFinish hides that text and restores the link. When the fragment isn't added, it cancels
     * the existing timer instead of building one.
     */
    private fun startOtpTimer() {
        if (isAdded) {
            mCountDownTimer = object : CountDownTimer(40000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 12500 ms left shows "12" followed by
                    // the two labels.
                    mBinding.legalText.text = String.format(
                        "%s %s %s",
                        (millisUntilFinished / 1000).toString(),
                        if(signUpData.has("otpSeconds")) LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("otpSeconds").toString(), if(signUpData.has("otpSecondsID")) signUpData.getString("otpSecondsID") else "") else getString(R.string.jiomart_seconds),
                        if(signUpData.has("waitingOtp")) LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("waitingOtp").toString(), if(signUpData.has("waitingOtpID")) signUpData.getString("waitingOtpID") else "") else getString(R.string.jiomart_waiting_otp)
                    )
                    mBinding.legalText.visibility = View.VISIBLE
                    mBinding.errorText.isEnabled = false
                    mBinding.errorText.alpha = 0.3f
                }

                override fun onFinish() {
                    mBinding.legalText.visibility = View.INVISIBLE
                    mBinding.errorText.isEnabled = true
                    mBinding.errorText.alpha = 1.0f
                }
            }
        } else {
            mCountDownTimer.cancel()
        }
    }

    /**
     * Mirrors enableVerifyButton. The button is also disabled, so it takes no taps while the
     * progress bar shows.
     */
    private fun showProgress() {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.submitButton.visibility = View.INVISIBLE
        mBinding.submitButton.isEnabled = false
    }

    /**
     * The ButtonLoaderListener callbacks map onto the verify button's two states; showLoader below
     * does the reverse.
     */
    override fun hideLoader() {
        enableVerifyButton()
    }

    /**
     * Second link of the chain. It asks for RECEIVE_SMS with code 90, or starts the listener at
     * once when the permission is already granted. onRequestPermissionsResult also calls it to
     * resume the chain.
     */
    fun requestReceiveSmsPermission() {
        try {
            if (ContextCompat.checkSelfPermission(
                    mActivity!!,
                    Manifest.permission.RECEIVE_SMS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mActivity!!,
                    arrayOf(Manifest.permission.RECEIVE_SMS),
                    receiveSmsRequestCode
                )
            } else {
                startSmsListener()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /** An SMS read by SmsBroadcastReceiver: its first six-digit run fills the OTP field. */
    override fun onSmsReceived(message: String) {
        // Only the first match is used, so "1234567" fills "123456", and a message without six
        // consecutive digits leaves the field untouched. setText also fires the OTP TextWatcher,
        // which clears any OTP error.
        Regex("\\d{6}").find(message)?.let { mBinding.mobileInput.setText(it.value) }
    }

    /**
     * Registers this fragment through SmsBroadcastReceiver.setSmsListener so that received
     * messages reach onSmsReceived. The receiver instance made in onCreateView only gets
     * broadcasts while it is registered, between onResume and onPause.
     */
    fun startSmsListener() {
        try {
            SmsBroadcastReceiver.setSmsListener(this)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Must be called before the view is created. fromLogout stays false when the bundle or its key
     * is missing.
     */
    fun setCommonBean(commonBean: CommonBean) {
        mmCommonBean = commonBean
        if (commonBean.bundle != null) {
            val bundle = commonBean.bundle!!
            if (bundle.containsKey("jiomart_is_from_logout")) {
                    fromLogout = bundle.getBoolean("jiomart_is_from_logout")
            }
        }
    }

    /**
     * Called from onCreateView after the binding and view model exist, because both steps use
     * mBinding and initViews reads from the view model.
     */
    override fun init() {
        initViews()
        initListeners()
    }

    /**
     * Wires the three clickable views to onClick. It also gives three inputs a watcher that
     * removes that field's error as soon as it holds text; the watchers never set errors, which is
     * left to validateInputs.
     */
    override fun initListeners() {
        mBinding.submitButton.setOnClickListener(this)
        mBinding.linkText.setOnClickListener(this)
        mBinding.errorText.setOnClickListener(this)
        mBinding.lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!AppUtils.isNullOrEmpty(mBinding.lastNameInput.text.toString())) {
                    mBinding.lastNameLayout.error = null
                }
            }
        })

        mBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!AppUtils.isNullOrEmpty(mBinding.emailInput.text.toString())) {
                    mBinding.emailLayout.error = null
                }
            }
        })

        mBinding.mobileInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!AppUtils.isNullOrEmpty(mBinding.mobileInput.text.toString())) {
                    mBinding.mobileLayout.error = null
                }
            }
        })
    }

    /**
     * Reads the bundle and signUpData, sets each label text, hint and color from signUpData keys
     * with resource fallbacks, decides whether the WhatsApp row shows, and starts the OTP timer.
     * Everything sits in one try, so the first exception (for example a color string
     * Color.parseColor rejects) is logged and all later steps are skipped.
     */
    override fun initViews() {
        bundle = mmCommonBean?.bundle
        (mActivity as DashboardActivity).hideBadgeCount()
        try {
            // A key's value is used only when has() finds it; otherwise the matching resource is
            // used.
            signUpData = mJioMartSignUpWithOTPViewModel.getSignUpData()

            mBinding.headingText.text =
                if (signUpData.has("title"))
                    // Each text key goes through translateTextOrEmpty together with a companion
                    // key ending in ID, or "" when that companion is absent.
                    LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("title").toString(), if(signUpData.has("titleID")) signUpData.getString("titleID") else "")
                else
                    getString(R.string.String_sign_up)

            // Color values must be strings Color.parseColor accepts, such as "#RRGGBB"; any other
            // value throws IllegalArgumentException and ends setup.
            mBinding.headingText.setTextColor(if (signUpData.has("titleColor")) Color.parseColor(signUpData.getString("titleColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.black_color_txt))

            mBinding.subtitleText.text = if (signUpData.has("subTitle"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("subTitle").toString(), if(signUpData.has("subTitleID")) signUpData.getString("subTitleID") else "")
            else
                getString(R.string.string_sign_up_description)

            mBinding.subtitleText.setTextColor(if (signUpData.has("subTitleColor")) Color.parseColor(signUpData.getString("subTitleColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.grey_text_dark))

            mBinding.footerText.text = if (signUpData.has("subTitle2"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("subTitle2").toString(), if(signUpData.has("subTitleID2")) signUpData.getString("subTitleID2") else "")
            else
                getString(R.string.string_sign_up_description_second)

            mBinding.footerText.setTextColor(if (signUpData.has("subTitleColor2")) Color.parseColor(signUpData.getString("subTitleColor2").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.grey_text_dark))

            // The hints follow the server keys, not the binding names. lastNameLayout takes
            // firstNameHint, emailLayout takes lastNameHint and firstNameLayout takes emailHint,
            // in line with the fields validateInputs checks.
            mBinding.lastNameLayout.hint = if (signUpData.has("firstNameHint"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("firstNameHint").toString(), if(signUpData.has("firstNameHintID")) signUpData.getString("firstNameHintID") else "")
            else
                getString(R.string.first_name_hint_text)

            mBinding.emailLayout.hint = if (signUpData.has("lastNameHint"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("lastNameHint").toString(), if(signUpData.has("lastNameHintID")) signUpData.getString("lastNameHintID") else "")
            else
                getString(R.string.string_last_name_hint)

            mBinding.firstNameLayout.hint = if (signUpData.has("emailHint"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("emailHint").toString(), if(signUpData.has("emailHintID")) signUpData.getString("emailHintID") else "")
            else
                getString(R.string.string_email_hint)

            mBinding.mobileLayout.hint = if (signUpData.has("otpHint"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("otpHint").toString(), if(signUpData.has("otpHintID")) signUpData.getString("otpHintID") else "")
            else
                getString(R.string.string_otp_hint)

            mBinding.detailTitle.text = if (signUpData.has("verifyTitle"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("verifyTitle").toString(), if(signUpData.has("verifyTitleID")) signUpData.getString("verifyTitleID") else "")
            else
                getString(R.string.jiomart_verify)

            mBinding.detailTitle.setTextColor(if (signUpData.has("verifyTitleColor")) Color.parseColor(signUpData.getString("verifyTitleColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.grey_text_dark))

            mBinding.noteText.text = if (signUpData.has("verifySubTitle"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("verifySubTitle").toString(), if(signUpData.has("verifySubTitleID")) signUpData.getString("verifySubTitleID") else "")
            else
                getString(R.string.string_otp_description)

            mBinding.noteText.setTextColor(if (signUpData.has("verifySubTitleColor")) Color.parseColor(signUpData.getString("verifySubTitleColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.grey_text_dark))

            // countryCode is used as given and is not translated.
            val code: String = if (signUpData.has("countryCode")) signUpData.getString("countryCode").toString() else getString(
                R.string.jiomart_country_code)
            // Joins the code and number with a hyphen, so code "C" and mobile_no "N" give "C-N". A
            // bundle without mobile_no gives "".
            mBinding.titleText.text =
                if (bundle?.containsKey("mobile_no")!!) "$code-${bundle?.getString("mobile_no")}" else ""

            mBinding.titleText.setTextColor(if (signUpData.has("mobileNumberColor")) Color.parseColor(signUpData.getString("mobileNumberColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.black_color_txt))

            mBinding.linkText.text = if (signUpData.has("changeMobileNo"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("changeMobileNo").toString(), if(signUpData.has("changeMobileNoID")) signUpData.getString("changeMobileNoID") else "")
            else
                getString(R.string.text_change)

            mBinding.linkText.setTextColor(if (signUpData.has("changeMobileNoColor")) Color.parseColor(signUpData.getString("changeMobileNoColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.red_text))

            mBinding.errorText.text = if (signUpData.has("resendOtp"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("resendOtp").toString(), if(signUpData.has("resendOtpID")) signUpData.getString("resendOtpID") else "")
            else
                getString(R.string.jiomart_resend_otp)

            mBinding.errorText.setTextColor(if (signUpData.has("resendOtpColor")) Color.parseColor(signUpData.getString("resendOtpColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.red_text))

            mBinding.submitButton.text = if (signUpData.has("buttonLabel"))
                LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("buttonLabel").toString(), if(signUpData.has("buttonLabelID")) signUpData.getString("buttonLabelID") else "")
            else
                getString(R.string.jiomart_verify)

            mBinding.submitButton.setTextColor(if (signUpData.has("buttonLabelColor")) Color.parseColor(signUpData.getString("buttonLabelColor").toString()) else ContextCompat.getColor(
                                    mActivity!!, R.color.red_text))

            mBinding.legalText.setTextColor(if (signUpData.has("waitingOtpColor")) Color.parseColor(signUpData.getString("waitingOtpColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.grey_text_dark))

            mBinding.infoText.setTextColor(if (signUpData.has("whatsappNotificationMessageColor")) Color.parseColor(signUpData.getString("whatsappNotificationMessageColor").toString()) else ContextCompat.getColor(
                mActivity!!, R.color.black))

            // The row shows only when the visibility value reads "0". Any other value, or no key
            // at all, hides it with GONE so it takes no space.
            if (signUpData.has("whatsappNotificationMessageVisibility")) {
                if (signUpData.optString("whatsappNotificationMessageVisibility").toString() == "0") {
                    mBinding.tableRow.visibility = View.VISIBLE
                    mBinding.infoText.text = if (signUpData.has("whatsappNotificationMessage"))
                        LanguageUtility.translateTextOrEmpty(mActivity, signUpData.getString("whatsappNotificationMessage").toString(), if(signUpData.has("whatsappNotificationMessageId")) signUpData.getString("whatsappNotificationMessageId") else "")
                    else
                        getString(R.string.text_whatsapp_notification)
                } else {
                    mBinding.tableRow.visibility = View.GONE
                }
            } else {
                mBinding.tableRow.visibility = View.GONE
            }

            // Build, then start; startOtpTimer on its own does not run the countdown.
            startOtpTimer()
            mCountDownTimer.start()
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }

    }


    /**
     * Dispatches on the view id. Verify sends data only when validateInputs passes.
     * registerCustomer receives mobile_no and random_key from the bundle (or ""), the OTP, then
     * the lastNameInput, emailInput and firstNameInput texts and the terms checkbox state, in that
     * order.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_btn_verify -> {
                if (validateInputs() != null) {
                    mJioMartSignUpWithOTPViewModel.registerCustomer(
                        (if (bundle?.containsKey("mobile_no") == true) bundle!!.getString("mobile_no") else "") + "",
                        (if (bundle?.containsKey("random_key") == true) bundle!!.getString("random_key") else "") + "", mBinding.mobileInput.text.toString(),
                        mBinding.lastNameInput.text.toString(), mBinding.emailInput.text.toString(),
                        mBinding.firstNameInput.text.toString(), mBinding.termsCheckBox.isChecked
                    )
                }
            }
            // Asks the view model for a new OTP for the same number and key, then rebuilds and
            // restarts the 40-second lock on this link. The link is disabled while the countdown
            // runs, so this branch normally runs after onFinish has re-enabled it.
            R.id.txt_btn_resend_otp -> {
                mJioMartSignUpWithOTPViewModel.resendOtp(
                    (if (bundle?.containsKey("mobile_no") == true) bundle!!.getString("mobile_no") else "")!!, (if (bundle?.containsKey("random_key") == true) bundle!!.getString("random_key") else "")!!
                )
                startOtpTimer()
                mCountDownTimer.start()
            }
            // Returns to the previous screen through the activity's back handling.
            R.id.txt_btn_change_mobile_number -> {
                (mActivity as DashboardActivity).onBackPressed()
            }
        }
    }

    /**
     * Inflates the binding before init and the permission requests touch views. initialize runs
     * before init, so initViews reads signUpData only after the view model has the activity and
     * fromLogout. The SMS receiver object is created here but registered only in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.jio_mart_fragment_sign_up, container, false)
        mJioMartSignUpWithOTPViewModel = ViewModelProviders.of(this)[JioMartSignUpViewModel::class.java]
        mBinding.setViewModel(mJioMartSignUpWithOTPViewModel)
        mJioMartSignUpWithOTPViewModel.initialize(mActivity!!, fromLogout, this)
        smsReceiver = SmsBroadcastReceiver()
        init()
        requestReadSmsPermission()
        return mBinding.root
    }

    override fun onDestroyView() {
        // Stops pending ticks from writing to mBinding after the view is gone. initViews builds no
        // timer when its setup throws (no bundle: nothing in the app gives this screen a number).
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Continues the chain begun by requestReadSmsPermission. A granted READ_SMS leads to the
     * RECEIVE_SMS request, a granted RECEIVE_SMS starts the listener, and a RECEIVE_SMS denial
     * shows the settings dialog. An empty grantResults array counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == readSmsRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestReceiveSmsPermission()
            } else {
                // Without READ_SMS the listener is still started
                startSmsListener()
            }
        } else if (requestCode == receiveSmsRequestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSmsListener()
            } else {
                AppUtils.showGoToSettingsDialog(
                    mActivity, mActivity!!.resources!!.getString(
                        R.string.permission_denied_message), 1)
            }
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
     * logs it, so onPause still reaches super.
     */
    override fun onPause() {
        try {
            mActivity!!.unregisterReceiver(smsReceiver)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        super.onPause()
    }

    /**
     * Pairs with onPause, so the receiver is live only while the fragment is resumed. A failure in
     * the keyboard toggle or the registration is logged, and it skips registration when the toggle
     * is the one that throws.
     */
    override fun onResume() {
        super.onResume()
        try {
            AppUtils.toggleKeyboard(mActivity)
            mActivity!!.registerReceiver(smsReceiver,
                IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Shows the progress bar in place of the verify button.
     */
    override fun showLoader() {
        showProgress()
    }
}
