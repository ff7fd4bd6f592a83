/*
 * Hosts the OTP entry screen as a Compose view backed by a LoginScreenViewModel taken from the
 * host activity. It completes the mobile OTP session from three paths: the submit button, a regex
 * match on typed input, or a code read through the SMS user consent flow. onCreate starts consent
 * listening and onResume creates and registers the broadcast receiver, which onStop unregisters.
 * The receiver's consent intent is launched with request code 100, and onActivityResult takes six
 * digits from the returned message. Each completion callback clears the dashboard activity's
 * fragment stack, and onDestroyView resets the view model's state.
 */
package com.mivazo.jetpackComponents

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mivazo.MyJioFragment
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger

class OTPScreenFragment : MyJioFragment(), StateListener{

    /**
     * Scoped to the host activity in onCreateView, so its state outlives this fragment until
     * resetState runs in onDestroyView.
     */
    private lateinit var loginScreenViewModel: LoginScreenViewModel
    /**
     * Replaced by a new instance on every onResume. If onStop runs before it was ever created, the
     * access throws and onStop's catch logs it.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver2

    override fun init() {
        //nothing to be initialised
    }

    override fun initViews() {
        //nothing to be initiased for compose screen
    }

    override fun initListeners() {
        //no need to init view listeners as capturing click events via instance method
    }

    /**
     * launchWhenStarted holds the block until the lifecycle is STARTED. The session is completed
     * only when validateOtp returns true.
     */
    override fun onSubmitClicked() {
        lifecycleScope.launchWhenStarted {
            if (loginScreenViewModel.validateOtp()) {
                loginScreenViewModel.completeSessionWithMobileOtp {
                    openDashboard()
                }
            }
        }
    }

    /**
     * Unlike onSubmitClicked, this path does not call validateOtp before completing the session.
     */
    override fun onRegexMatched() {
        lifecycleScope.launchWhenStarted {
            //proceed with entered otp
            loginScreenViewModel.completeSessionWithMobileOtp {
                openDashboard()
            }
        }
    }

    /**
     * If the host is not a DashboardActivity, the cast yields null and nothing happens.
     */
    override fun onHide() {
        (mActivity as? DashboardActivity)?.run {
            onBackPressed()
        }
    }

    /**
     * Clears the whole fragment stack, which also removes this screen.
     */
    private fun openDashboard() {
        (mActivity as DashboardActivity).run {
            clearFragmentStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays ADJUST_NOTHING for the life of this fragment, and onDestroy switches it to
        // ADJUST_PAN.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Runs once per fragment creation, before onResume registers the receiver that gets the
        // result.
        startSmsRetriever()
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    override fun onResume() {
        super.onResume()
        try {
            // This runs on every resume, so the receiver is rebuilt after each stop.
            registerSmsReceiver()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The exception is logged, not rethrown.
            context?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun registerSmsReceiver(){

        // Drops any earlier instance that is still registered, so one receiver is never registered
        // twice.
        if (::smsBroadcastReceiver.isInitialized) {
            try {
                context?.unregisterReceiver(smsBroadcastReceiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered in onStop
            }
        }
        smsBroadcastReceiver = SmsBroadcastReceiver2()
        smsBroadcastReceiver.run {
            smsBroadcastReceiverListener = object : SmsBroadcastReceiver2.SmsBroadcastReceiverListener {
                override fun onSmsConsentIntent(intent: Intent?) {
                    try {
                        // The isAdded check keeps startActivityForResult from running on a
                        // detached fragment, where it would throw.
                        if ((activity != null) and isAdded && intent != null) {
                            // 100 is the request code of the SMS user consent screen
                            startActivityForResult(intent, 100)
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                // A timeout is ignored, so the user can still type the code by hand.
                override fun onSmsTimeout() {

                }
            }
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SEND_PERMISSION means only broadcasters that hold that permission can deliver to
        // this receiver.
        context?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsRetriever(){
        try{
            (mActivity as? Activity)?.let {
                val client = SmsRetriever.getClient(it)
                // A null sender number lets a message from any sender trigger the consent prompt.
                val task = client.startSmsUserConsent(null)

                // Both listeners only log, so a failed start leaves manual entry as the only path.
                task.addOnSuccessListener{
                    AppLogger.logDebug(getTAG(), "LISTENING_SUCCESS")
                }

                task
                    .addOnFailureListener{
                        AppLogger.logDebug(getTAG(), "LISTENING_FAILURE")
                    }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    private fun extractOtpFromSms(message: String): String? {
        // This takes the first run of six digits, e.g. "code 482913 sent" gives "482913". With no
        // match it returns null.
        val optRegex = Regex("(\\d{6})")
        val result = optRegex.find(message)
        return result?.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 is handled. Other codes are ignored, and super is not called.
        when (requestCode) {
            // request code of the SMS user consent screen
            100 -> {
                // If the user declines, or there is no data or message, nothing happens and the
                // screen waits for manual entry.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {

                        val otp = extractOtpFromSms(it)
                        if (otp != null) {
                            // Puts the extracted code into the view model's otp state before
                            // completing the session, without calling validateOtp.
                            loginScreenViewModel.otp.value = otp
                            //validated entered otp
                            loginScreenViewModel.completeSessionWithMobileOtp {
                                openDashboard()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses requireActivity as the owner, so this fragment and the activity share the same
        // instance.
        loginScreenViewModel = ViewModelProvider(requireActivity())[LoginScreenViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                // Passes this fragment as the screen's callback interface.
                OTPScreenContent(otpScreenInterface = this@OTPScreenFragment, loginScreenViewModel = loginScreenViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the resend timer each time the view is created, including after the fragment
        // comes back from the back stack.
        loginScreenViewModel.startResendOtpTimer(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //reset screen data
        loginScreenViewModel.resetState()
    }

}
