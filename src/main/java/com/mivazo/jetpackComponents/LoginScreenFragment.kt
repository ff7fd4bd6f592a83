/*
 * Shows a Compose login screen over a looping background video and runs phone-number OTP sign-in
 * through the activity-scoped LoginScreenViewModel. On first resume it asks Play Services for a
 * phone-number hint, and a picked number is trimmed into the view model before OTP generation
 * starts. SMS user consent listening starts in onCreate, and a receiver registered in onResume and
 * unregistered in onStop turns an approved SMS into a six-digit code that completes the session.
 * The player and any external video file are set up in onCreate, before onCreateView hands the
 * player to the UI, and are released or deleted in onDestroy.
 */
package com.mivazo.jetpackComponents

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginScreenFragment : MyJioFragment(), LoadCallback {

    companion object


    private lateinit var viewModel: LoginScreenViewModel
    /**
     * Makes the phone-hint request happen only on the first onResume of this instance, not on
     * every return to the screen.
     */
    private var resumedOnce = false

    /**
     * Null means no receiver is registered; onResume tests this before registering and onStop
     * resets it.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver2? = null
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Set only when the external video file was used, so onDestroy deletes that file and never
     * touches the raw resource.
     */
    private var productionLoginVideoFile: File? = null

    /**
     * Matched in onRequestPermissionsResult to pick out the permission request this fragment cares
     * about.
     */
    private val permissionRequestCode = 1335
    /**
     * Created in a field initializer so registration happens before the fragment is created, which
     * registerForActivityResult requires. It receives the hint picker result and reads viewModel,
     * so it relies on onCreateView having assigned it.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult? ->
            if (result != null) {
                val credential: Credential? = result.data?.getParcelableExtra(Credential.EXTRA_KEY)
                if (credential != null) {
                    // Strip a leading zero or the 91 / +91 country prefix from the picked number
                    when {
                        // Worked cases: "9876543210" is kept as is, "09876543210" becomes
                        // "9876543210", and "+919876543210" falls past the "91" test because its
                        // first two characters are "+9", so the last branch gives "9876543210". A
                        // longer id matching no branch leaves phoneNumber unchanged.
                        credential.id.length <= 10 -> viewModel.phoneNumber.value = credential.id
                        credential.id[0] == '0' -> viewModel.phoneNumber.value = credential.id.substring(1)
                        credential.id.substring(0, 2) == "91" -> viewModel.phoneNumber.value = credential.id.substring(2)
                        credential.id.substring(0, 3) == "+91" -> viewModel.phoneNumber.value = credential.id.substring(3)
                    }
                    // OTP generation runs right after any picked number, whichever branch ran.
                    onGenerateOtpClicked()
                }
            }
        }

    /**
     * Returns the first run of six digits, or an empty string when there is none. For "Code 123456
     * is valid" it gives "123456", and for "1234567" it gives "123456".
     */
    private fun extractOtp(message: String): String {
        val matchResult = Regex("(\\d{6})").find(message)
        return matchResult?.value ?: ""
    }

    /**
     * Any failure while building or preparing the player is logged and swallowed, so the screen
     * can still come up without video.
     */
    private fun setupVideoPlayer() {
        try {
            exoPlayer = SimpleExoPlayer.Builder(requireActivity().applicationContext)
                .build()
            exoPlayer?.addListener(PlayerEventListener())

            val loginVideoRaw = RawResourceDataSource.buildRawResourceUri(R.raw.ttd_login_video).toString()

            val productionLoginVideoPath =
                requireActivity().applicationContext.getExternalFilesDir(null)?.absolutePath + File.separator + "ttd_splash_video.mp4"
            val productionLoginVideo = File(productionLoginVideoPath)

            val userAgent = Util.getUserAgent(
                requireActivity().applicationContext,
                requireActivity().applicationContext.packageName
            )
            val dataSourceFactory = DefaultDataSourceFactory(requireContext(), userAgent)
            // A file named ttd_splash_video.mp4 in the app's external files directory takes
            // priority when it exists; otherwise the bundled raw video plays.
            val videoUri =
                productionLoginVideo.takeIf { it.exists() }?.let { Uri.fromFile(productionLoginVideo) }
                    ?: Uri.parse(loginVideoRaw)
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(videoUri)

            // The file is removed once the player is released, so later setups use the raw resource
            // unless the file is written again.
            productionLoginVideoFile = productionLoginVideo.takeIf { it.exists() }

            exoPlayer?.let { player ->
                player.prepare(mediaSource)
                player.playWhenReady = true
                player.repeatMode = Player.REPEAT_MODE_ALL
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The reset runs on a new IO scope that is not tied to the fragment lifecycle. It goes ahead
     * three seconds later even if the fragment has been destroyed by then, clearing the pending
     * flag and the shown digits.
     */
    private fun onLogonSuccess() {
        (mActivity as DashboardActivity).clearFragmentStack()
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            viewModel.otpVerificationPending.value = false
            viewModel.otpDigits.value = listOf()
        }
    }

    /**
     * Opens the system phone-number picker. When the context is null, no client or intent exists
     * and nothing is launched.
     */
    private fun requestPhoneHint() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsOptions = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        val credentialsClient = context?.let { Credentials.getClient(it, credentialsOptions) }
        val intent = credentialsClient?.getHintPickerIntent(hintRequest)
        if (intent != null) {
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(intent.intentSender).build()
                intentSenderLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * The consent intent from the receiver is started with request code 100, and its result comes
     * back through onActivityResult. The fragment must still be attached, or nothing is started.
     */
    private fun setupSmsBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver2().apply {
            smsBroadcastReceiverListener = object : SmsBroadcastReceiver2.SmsBroadcastReceiverListener {
                override fun onSmsConsentIntent(intent: Intent?) {
                    try {
                        if ((this@LoginScreenFragment.activity != null) and this@LoginScreenFragment.isAdded && intent != null) {
                            // 100: SMS user consent request
                            this@LoginScreenFragment.startActivityForResult(intent, 100)
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }

                override fun onSmsTimeout() {
                }
            }
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
        // permission.
        context?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsRetriever() {
        try {
            (mActivity as? Activity)?.let {
                // A null sender asks for consent on an SMS from any sender.
                SmsRetriever.getClient(it).startSmsUserConsent(null)
                    .addOnSuccessListener { onSmsListeningSuccess() }
                    .addOnFailureListener {
                        onSmsListeningFailure(it)
                    }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun onSmsListeningSuccess() {
        AppLogger.logDebug(TAG, "LISTENING_SUCCESS")
    }

    private fun onSmsListeningFailure(it: Exception) {
        AppLogger.logDebug(TAG, "LISTENING_FAILURE")
    }

    /**
     * An approved SMS is reduced to its code, stored both as a string and as a list of characters
     * for the digit UI, and then used to complete the session.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100: SMS user consent request
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    viewModel.otp.value = extractOtp(it)
                    viewModel.otpDigits.value = viewModel.otp.value.toList()

                    viewModel.completeSessionWithMobileOtp {
                        onLogonSuccess()
                    }
                }
            }
        }
    }

    /**
     * Runs before onCreateView, so exoPlayer is already built when the Compose content receives
     * it. The window flags let content draw behind transparent system bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        requireActivity().window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        setupVideoPlayer()
        startSmsRetriever()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as happens when the request is cancelled, counts as not
        // granted and passes false.
        if (requestCode == permissionRequestCode) {
            viewModel.setOtpVerificationPending(
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoping to the activity lets the phone number and OTP state outlive this fragment's
        // view. It also sets the lateinit field that the callbacks need.
        viewModel = ViewModelProvider(requireActivity())[LoginScreenViewModel::class.java]
        // Resizing keeps input fields above the keyboard. onDestroy switches the mode back to
        // adjust-pan.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return ComposeView(requireContext()).apply {
            setContent {
                ProvideWindowInsets {
                    LoginScreenVideoContent(
                        loginScreenInterface = this@LoginScreenFragment,
                        loginScreenViewModel = viewModel,
                        mExoPlayer = exoPlayer ?: null
                    )
                }
            }
        }
    }

    /**
     * Releasing the player first and then deleting the video file it played from means a later
     * setup falls back to the raw resource unless the file is written again.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        exoPlayer = null
        productionLoginVideoFile?.delete()
        productionLoginVideoFile = null
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            // The hint is requested only once the lifecycle is started, and only when no phone
            // number is stored yet.
            lifecycleScope.launchWhenStarted {
                if (viewModel.phoneNumber.value.isEmpty()) {
                    requestPhoneHint()
                }
            }
        }

        try {
            // Registers on resume unless a receiver is still registered; onStop unregisters it.
            if (smsBroadcastReceiver == null) {
                setupSmsBroadcastReceiver()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * If no receiver was registered, unregisterReceiver throws IllegalArgumentException, which is
     * logged. The field is cleared in every case so the next onResume registers afresh.
     */
    override fun onStop() {
        super.onStop()
        try {
            // Pairs with the registration in onResume, so only one receiver is live at a time.
            context?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        smsBroadcastReceiver = null
    }

    /**
     * Attached to the player in setupVideoPlayer but reacts to no state change.
     */
    private class PlayerEventListener : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }
    }

    /**
     * Runs the same session completion as the SMS consent path, deferred until the lifecycle is at
     * least started.
     */
    override fun onRegexMatched() {
        lifecycleScope.launchWhenStarted {
            viewModel.completeSessionWithMobileOtp {
                onLogonSuccess()
            }
        }
    }

    /**
     * The in-app update prompt is attempted first, and a failing cast to DashboardActivity is
     * silently ignored. OTP is requested only for a number the view model accepts, and only on
     * success does the view switch to pending verification and start the resend timer.
     */
    override fun onGenerateOtpClicked() {
        try {
            AppLogger.logDebug("TTD", "before LoginContent showInAppUpdatePopUp");
            var dashObj: DashboardActivity = requireActivity() as DashboardActivity
            dashObj.showInAppUpdatePopUp()
        } catch (e: Exception) {

        }
        lifecycleScope.launchWhenStarted {
            var phoneNumberValid = viewModel.validatePhoneNumber();
            if (phoneNumberValid) {
                viewModel.initiateLoginWithNumber {
                    viewModel.otpVerificationPending.value = true
                    viewModel.startResendOtpTimer(true)

                }
            }
        }
    }

    override fun onSecondaryAction() {
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun init() {
    }
}
