package com.mivazo.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.provider.MediaStore
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeviceInfoBean
import com.mivazo.callbacks.LocationCallback
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.dashboard.utilities.DashboardClickEventsUtility
import com.mivazo.db.CacheFileStore
import com.mivazo.fragments.BurgerMenuWebViewFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.internal.Ref

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException

class JavascriptWebviewInterface : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationCallback {

    /**
     * Set only by attachView. Most methods dereference it with !!, so a message handled before
     * attachView throws, and that exception is usually caught and logged.
     */
    internal var activity: Activity? = null
    /**
     * lateinit, so any JavaScript call made before attachView throws
     * UninitializedPropertyAccessException. requestAuthToken can swap it for the current
     * fragment's voucher WebView, and every later call then goes to that view.
     */
    internal lateinit var webView: WebView

    private var locationManager: LocationManager? = null
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Both stay 0.0 until a location arrives. sendAdParams sends whatever is stored, so the page
     * can receive 0.0 coordinates when location is denied or unavailable.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set to true when startVoiceInput has to ask for RECORD_AUDIO. No code in this class sets it
     * back to false, so startVoiceInput reports true on every later call.
     */
    private var recordAudioPending = false
    /**
     * Gate for sendAdParams: once true, sendAdParams stops calling the page. It is recomputed from
     * the coordinates by updateLocationState after each send attempt.
     */
    private var locationSent = false

    private var commonBean: CommonBean? = null

    /**
     * speechRecognizer, speechIntent, speechLanguage and speechData hold one recognition session.
     * speechData keeps the microphone message across the RECORD_AUDIO request (code 1021), so the
     * permission result can start recognition with the same config.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var speechIntent: Intent? = null
    private var speechLanguage: String? = null
    private var speechData: JSONObject? = null

    /**
     * Points at the file the camera writes into. captureImage sets it, and outside code can read
     * it but not replace it.
     */
    var photoFile: File? = null
        private set
    private var photoPath: String? = null

    /**
     * Taken from the "callback" key of each message, or set to empty when the key is missing. It
     * is overwritten by every message, including ones dropped later because the app is in the
     * background.
     */
    private var callbackId: String? = null
    /**
     * Kept so the READ_CONTACTS permission result (code 1022) can still reach the numbers sent
     * with the contactsName message.
     */
    private var contactsArray: JSONArray? = null

    /**
     * Filled as a side effect of getImeiList. sendAdParams calls getImeiList first and only then
     * reads this field.
     */
    private var networkOperatorName: String = ""
    /**
     * Byte limit for compressImageToBase64. setVideoSizeLimit replaces it with megabytes × 1024 ×
     * 1000, so a value of 2 becomes 2048000.
     */
    private var maxFileSize: Int = 420000
    private var compressionQuality: Int = 40

    /**
     * Each constant is compared exactly, case included, with the "type" field in __externalCall.
     * cameraAction, videoAction and videoGalleryAction are also stored in pendingCaptureType.
     */
    private val getUserTokenAction = "getUserToken"
    private val getAuthenticationTokenAction = "getAuthenticationToken"
    private val getAddressForHomeAction = "getAddressForHome"
    private val getAddressForCheckoutAction = "getAddressForCheckout"
    private val updatedCartCountAction = "updatedCartCount"
    private val loadJioMartProfileAction = "loadJioMartProfile"
    private val refreshJmAuthTokenAction = "refreshJMAuthenticationToken"
    private val jwtAction = "jwt"
    private val sendJwtAction = "SendJwt"
    private val refreshJwtAction = "refreshJWT"
    private val loadingCompletedAction = "loadingCompleted"
    private val playInternalSoundAction = "playinternalsound"
    private val stopSoundAction = "stopsound"
    private val stopTickAction = "stopTick"
    private val shareAction = "share"
    private val launchBrowserAction = "launchbrowser"
    private val launchCustomBrowserAction = "launchcustombrowser"
    private val closeAction = "close"
    private val loadJioMartDashboardAction = "loadJioMartDashboard"
    private val cameraAction = "camera"
    private val cameraPermissionAction = "cameraPermission"
    private val audioAction = "audio"
    private val adParamsAction = "adparams"
    private val videoAction = "video"
    private val galleryAction = "gallery"
    private val videoGalleryAction = "video_gallery"
    private val callAction = "call"
    private val webAppReadyAction = "webAppReady"
    private val microphoneAction = "microphone"
    private val makeCallAction = "makeCall"
    private val clevertapTriggerAction = "clevertapTrigger"
    private val hideHeaderAction = "hideHeader"
    private val showHeaderAction = "showHeader"
    private val contactsNameAction = "contactsName"
    private val dismissCardViewAction = "dismissCardView"
    private val engageWvItemCompleteAction = "engageWVItemComplete"
    private val articleClickAction = "articleClick"
    private val checkDeviceCompatibilityAction = "CHECK_DEVICE_COMPATIBILITY"
    private val checkMyJioAccountStatusAction = "CHECK_MYJIO_ACCOUNT_STATUS"
    private val checkCallUsageAction = "CHECK_CALL_USAGE"
    private val checkMyJioVoiceStatusAction = "CHECK_MYJIO_VOICE_STATUS"
    private val checkMyJioPlanNameAction = "CHECK_MYJIO_PLAN_NAME"
    private val checkMyJioPlanExpiryAction = "CHECK_MYJIO_PLAN_EXPIRY"
    private val checkMyJioDataBalanceAction = "CHECK_MYJIO_DATA_BALANCE"
    private val checkJioPlanAction = "CHECK_JIO_PLAN"
    private val getMicPermissionAction = "GET_MIC_PERMISSION"
    private val checkJioSimAction = "CHECK_JIO_SIM"
    private val checkMobileDataConnectionAction = "CHECK_MOBILE_DATA_CONNECTION"
    private val pingWebsitesAction = "PING_WEBSITES"
    private val checkJioSignalStrengthAction = "CHECK_JIO_SIGNAL_STRENGTH"
    private val checkWifiConnectionAction = "CHECK_WIFI_CONNECTION"
    private val airplaneModeStatusAction = "AIRPLANE_MODE_STATUS"
    private val internetSpeedTestAction = "INTERNET_SPEED_TEST"
    private val enableSystemPermissionAction = "ENABLE_SYSTEM_PERMISSION"
    private val handleWebviewBackAction = "handleWebviewBack"
    private val screenshotAction = "screenshot"
    private val sendNodaAction = "sendNoda"
    private val getSessionDetailsAction = "getSessionDetails"
    private val saveSessionDetailsAction = "saveSessionDetails"
    private val presentHeaderAction = "presentHeader"
    private val handleDeeplinkAction = "handleDeeplink"
    private val saveDetailsForSearchEndpointAction = "saveDetailsForSearchEndpoint"
    private val triggerPromotionAction = "triggerPromotion"
    private val sendCalendarInviteAction = "SendCalendarInvite"
    private val loadLoginScreenAction = "loadLoginScreen"
    private val sendEmailAction = "sendEmail"
    private val getAndMeiAction = "getAndMei"
    private val headerTitleClickStatusAction = "headerTitleClickStatus"
    private val triggerAppRatingAction = "triggerAppRating"
    private val orderConfirmedAction = "orderConfirmed"
    private val firebaseEventTriggerAction = "firebaseEventTrigger"
    private val updateNavigationDetailsAction = "updateNavigationDetails"
    private val scrollPositionAction = "scrollPosition"
    private val showPgCloseButtonAction = "showPgCloseButton"
    private val hidePgCloseButtonAction = "hidePgCloseButton"
    private val muteAction = "mute"
    private val unmuteAction = "unmute"
    private val downloadContentAction = "downloadContent"
    private val updateStatusbarColorAction = "updateStatusbarColor"
    private val screenOrientationAction = "screen_orientation"
    private val showRatingPopupAction = "showRatingPopup"

    /**
     * onActivityResult rebuilds a LocationHelper when a result comes back with this code.
     */
    private val SETTINGS_REQUEST_CODE = 999

    private var mediaRecorder: MediaRecorder? = null
    private var lastRecordingPath: String? = ""

    /**
     * Holds the path returned by saveBitmapToGallery for the last picked gallery image, or an
     * empty string if saving failed.
     */
    private var savedGalleryImagePath = ""

    private var logTag = "Coupon:"

    /**
     * Set by startCapture before the CAMERA request so that the code 1012 result knows which
     * capture to resume. A type that startCapture does not recognise leaves the old value in
     * place.
     */
    private var pendingCaptureType = ""

    private val PERMISSION_REQUEST_BASE = 1001
    private var pendingVideoPath = ""
    /**
     * Number kept across the CALL_PHONE request so that the code 1018 result can dial it.
     */
    private var pendingCallNumber = ""

    /**
     * Handles one fix only: it passes the location to onLocationResult, then unregisters itself.
     * If locationManager is null, the NullPointerException comes after onLocationResult has
     * already run, and it is caught and logged.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            try {
                AppLogger.logDebug(logTag, "location non-null from onLocationChanged")
                onLocationResult(location)
                locationManager!!.removeUpdates(this)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) { }

        override fun onProviderEnabled(provider: String) { }

        override fun onProviderDisabled(provider: String) { }
    }

    /**
     * Starts the camera in video mode.
     */
    private fun launchVideoCapture() {
        try {
            // The result returns under code 1016. onActivityResult handles it only when the
            // returned intent carries a data Uri, which it then copies, deletes from its source
            // and sends to the page.
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            try {
                // An EXTRA_VIDEO_QUALITY of 0 asks the camera app for low-quality video, which
                // keeps the Base64 payload sent later by sendVideoToWeb small.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            } catch (_: Exception) {
            }
            // Without an app that can handle video capture, nothing starts and the page gets no
            // reply.
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                activity!!.startActivityForResult(intent, 1016)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun openVideoGallery() {
        try {
            // The chooser opens only when READ_EXTERNAL_STORAGE and CAMERA are both granted.
            // Otherwise it asks for the two storage permissions under code 1016, and a grant there
            // calls this method again.
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent()
                    intent.type = "video/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    activity!!.startActivityForResult(Intent.createChooser(intent, "Select Video"), 1019)
                    return
                }
            }
            ActivityCompat.requestPermissions(
                activity!!, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1016
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Called through the LocationCallback interface. The send is posted to webView because WebView
     * methods must run on the UI thread, and this callback may arrive on another thread.
     */
    override fun onCoordinatesChanged(lat: Double, lng: Double) {
        latitude = lat
        longitude = lng
        webView.post {
            sendAdParams()
        }
    }

    private fun updateLocationState(lat: Double, lng: Double) {
        // True only when both values are non-zero. For example, lat 12.5 with lng 0.0 gives false,
        // so the next sendAdParams call still sends.
        locationSent = lat != 0.0 && lng != 0.0
    }

    private fun copyFileToExternal(s: String): File {
        // s is an absolute path, and File(parent, child) joins an absolute child under the parent.
        // So "/storage/emulated/0" with "/storage/emulated/0/DCIM/a.mp4" gives
        // "/storage/emulated/0/storage/emulated/0/DCIM/a.mp4", and mkdirs creates the nested
        // folders first.
        val output = File(Environment.getExternalStorageDirectory(), s)
        output.parentFile?.mkdirs()
        val fis = FileInputStream(s)
        val fos = FileOutputStream(output)
        val buf = ByteArray(1024)
        var len: Int
        // Copies in 1 KB chunks until read returns -1 at end of file.
        while (fis.read(buf).also { len = it } > 0)
            fos.write(buf, 0, len)
        fis.close()
        fos.close()
        return output
    }

    private fun startSpeechRecognition(data: JSONObject, language: String) {
        try {
            // SpeechRecognizer must be created and used on the main thread, and the bridge thread
            // calls this method, so all of the setup runs in runOnUiThread.
            activity!!.runOnUiThread {
                // Any earlier recognizer is cancelled and destroyed first, so only one session
                // listens at a time.
                if (speechRecognizer != null) {
                    speechRecognizer!!.cancel()
                    speechRecognizer!!.destroy()
                    speechRecognizer = null
                }
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
                speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechIntent!!.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                speechIntent!!.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity!!.packageName)
                // Up to three candidates are requested, but SpeechListener.onResults forwards only
                // the first.
                speechIntent!!.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
                // The page's language code is lowercased and given an Indian region: "HI" becomes
                // "hi-IN", and the default "en" becomes "en-IN".
                val tempLang = language.lowercase(Locale.getDefault()) + "-IN"
                speechIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, tempLang)
                val listener = SpeechListener()
                speechRecognizer!!.setRecognitionListener(listener)
                speechRecognizer!!.startListening(speechIntent)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun placeCall(mobileno: String) {
        try {
            val phoneIntent = Intent(Intent.ACTION_CALL)
            phoneIntent.data = Uri.parse("tel:" + mobileno)
            // ACTION_CALL needs CALL_PHONE. Without it the method returns silently, and
            // requestCallPermissionAndDial is the path that asks for it first.
            if (ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Under request code 1018, a returned intent makes onActivityResult call
            // finishOnError(true) on the dashboard.
            activity?.startActivityForResult(phoneIntent, 1018)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Gets the screen resolution ie widthPixels x heightPixels of the android device
     * @param context
     * @return The screen resolution widthPixels x heightPixels
     */
    private fun getScreenResolution(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // Produces text such as "{1080 x 2340}", braces included, and sendAdParams sends it as
        // deviceResolution.
        return "{" + dm.widthPixels + " x " + dm.heightPixels + "}"
    }

    private fun handlePaymentResponse(bundle: Bundle) {
        try {
            // Used for code 2210 results with RESULT_OK. The "response" extra is turned into text
            // and passed through JSONObject.quote, so quotes and backslashes in it cannot break
            // the JavaScript call.
            val paymentResponse = bundle.get("response")
            paymentResponse?.let {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("javascript:paymentConfirmationCallBack(" + JSONObject.quote(it.toString()) + ")") { s ->
                        "callback from web script -> $s"
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun requestCallPermissionAndDial(mobileno: String) {
        try {
            // Only an explicit denial triggers a request. The number is saved first so that the
            // code 1018 result can dial it through placeCall.
            if (ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                pendingCallNumber = mobileno
                ActivityCompat.requestPermissions(
                    activity!!, arrayOf(Manifest.permission.CALL_PHONE), 1018
                )
                return
            }
            placeCall(mobileno)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun sendPermissionStatus(isEnabled: Boolean, permission: String) {
        try {
            // Builds {"intent": permission, "data": {"isPermissionEnabled": isEnabled}}, for
            // example {"intent":"cameraPermission","data":{"isPermissionEnabled":false}} after a
            // denied camera request.
            val permissionObj = JSONObject()
            permissionObj.put("intent", permission)
            val data = JSONObject()
            data.put("isPermissionEnabled", isEnabled)
            permissionObj.put("data", data)
            val json = permissionObj.toString()
            sendDataToWeb(json)
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    private fun openImagePicker() {
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The picked image returns under code 1017, and onActivityResult saves a copy to the
        // gallery and sends it to the page.
        activity?.startActivityForResult(pickPhoto, 1017)
    }

    private fun getRealPathFromUri(uri: Uri): String {
        // Throws if the query returns null. The cursor is read at the first row and closed by use.
        // The DATA column gives a file-system path that copyFileToExternal and File.delete can
        // use.
        val cursor = activity!!.contentResolver.query(uri, null, null, null, null)!!
        cursor.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.use { it.getString(idx) }
    }

    private fun checkStoragePermissionAndPick() {
        try {
            // Storage permissions are asked for only up to API 29, and only when both are denied.
            // On API 30 and above the picker opens directly, and a grant under code 1017 opens it
            // too.
            if (Build.VERSION.SDK_INT <= 29) {
                if (ContextCompat.checkSelfPermission(
                        activity!!, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(
                        activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    ActivityCompat.requestPermissions(
                        activity!!, arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 1017
                    )
                    return
                }
            }
            openImagePicker()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * data is put into the script as a raw JavaScript expression, so callers must pass valid JSON
     * text. After sending, it hides the dashboard's loading view unless the activity is finishing;
     * any other activity type throws ClassCastException, which is caught and logged.
     */
    private fun sendDataToWeb(data: String) {
        try {
            AppLogger.logDebug("datatoweb", data)
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript("SendDataToWebApp($data);", null)
            } else {
                webView.loadUrl("javascript:SendDataToWebApp($data);")
            }
            if (activity != null) {
                if (activity!!.isFinishing) return
                (activity as DashboardActivity).hideLoadingView()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun sendEmailIntent(json: JSONObject) {
        try {
            // The "value" object must contain "to", "subject" and "body". A missing key throws
            // JSONException before any intent is built, so no chooser appears.
            val emailData = json.getJSONObject("value")
            val recipient = emailData.getString("to")
            val subject = emailData.getString("subject")
            val text = emailData.getString("body")
            if (json.length() > 0 && !AppUtils.isNullOrEmpty("" + recipient)) {
                // ACTION_SENDTO with a bare "mailto:" Uri limits the chooser to email apps. The
                // recipient goes in EXTRA_EMAIL as a one-element array.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "message/rfc822"
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("" + recipient))
                intent.putExtra(Intent.EXTRA_SUBJECT, "" + subject)
                intent.putExtra(Intent.EXTRA_TEXT, "" + text)
                activity?.startActivity(
                    Intent.createChooser(
                        intent, "Send email via..."
                    )
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun logFirebaseEvent(json: JSONObject) {
        try {
            // The event is logged only if "value" exists and its map has "eventName". If
            // "propsDictionary" is missing, the event is logged with empty params.
            if (!json.has("value")) return
            val dataJson = JsonConverter.toMap(json.getJSONObject("value"))
            if (!dataJson.containsKey("eventName")) return
            val params = Bundle()
            val firebaseEventName = dataJson["eventName"]
            if (dataJson.containsKey("propsDictionary")) {
                // Parameter errors are caught here, inside the outer try, so a bad property still
                // lets the event be logged with the params copied before the failure.
                try {
                    val propsDict = dataJson["propsDictionary"] as HashMap<*, *>
                    for ((k, v) in propsDict) {
                        // Only String, Int, Long, Float and Double are copied, so Booleans and
                        // nested maps are dropped. A list under the key "items" becomes an
                        // ArrayList of Bundles, one per map element, each filled by putPrimitives.
                        when (v) {
                            is String -> params.putString(k as String, v)
                            is Int -> params.putInt(k as String, v)
                            is Long -> params.putLong(k as String, v)
                            is Float -> params.putFloat(k as String, v)
                            is Double -> params.putDouble(k as String, v)
                            else -> if (k == "items") {
                                val itemsValue = propsDict[k] as ArrayList<*>
                                val itemsList = ArrayList<Bundle>()
                                for (prop in itemsValue) {
                                    val item = Bundle()
                                    putPrimitives(item, prop as HashMap<*, *>)
                                    itemsList.add(item)
                                }
                                params.putParcelableArrayList(k as String, itemsList)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
            AppLogger.logDebug(
                "JavascriptWebviewInterfaceWebView",
                "JavaScript__Firebase_LogEvent:name " + firebaseEventName
            )
            AnalyticsManager.getInstance().logEvent2(firebaseEventName.toString(), params)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun putPrimitives(params: Bundle, propsDict: HashMap<*, *>) {
        // Copies only the same five scalar types as logFirebaseEvent; any other value, such as a
        // Boolean or a nested list, is skipped.
        for ((key, value) in propsDict) {
            when (value) {
                is String -> params.putString(key as String, value)
                is Int -> params.putInt(key as String, value)
                is Long -> params.putLong(key as String, value)
                is Float -> params.putFloat(key as String, value)
                is Double -> params.putDouble(key as String, value)
            }
        }
    }

    fun requestAuthToken() {
        // Posted because the bridge thread cannot touch the WebView. Nothing is sent when the
        // stored value is empty or the current fragment is not a BurgerMenuWebViewFragment.
        webView.post {
            var key = OverlayPrefs.getString(activity, "jiomart_session_response_data", "")
            if (!AppUtils.isNullOrEmpty(key)) {
                key = AppUtils.decodeBase64(key)
                if ((activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                    if (((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).mBinding?.wvMyVoucher != null) {
                        // The webView field is replaced for good, so every later reply from this
                        // object goes to the voucher WebView and no longer to the one given to
                        // attachView.
                        webView =
                            ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).mBinding?.wvMyVoucher!!
                    }
                    // The decoded token is placed inside single quotes without escaping, so the
                    // page receives it as a JavaScript string literal.
                    webView.evaluateJavascript("javascript:sendAuthToken ('$key')") { }
                }
            }
        }
    }

    private fun sendTextForSpeech(data: String) {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                // JSONObject.quote turns the recognised text into a double-quoted, escaped
                // JavaScript string, so apostrophes in speech cannot break the call.
                webView.evaluateJavascript("javascript:sendTextForSpeech(" + JSONObject.quote(data) + ")", null)
            } else {
                webView.loadUrl("javascript:sendTextForSpeech(" + JSONObject.quote(data) + ")")
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun sendUserTokenToDashboard() {
        // The as? cast makes this a no-op when the activity is not a DashboardActivity.
        val userId = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", ""))
        (activity as? DashboardActivity)?.fetchBnbData("setUserToken", userId, false, null, false)
    }

    fun sendAudioToWeb(audioEncoded: String) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.post {
                // The Base64 text is put between single quotes. That is safe only because Base64
                // output contains no quote characters.
                webView.evaluateJavascript("javascript:sendCapturedAudio  ('$audioEncoded')") { }
            }
        } else {
            webView.post { webView.loadUrl("javascript:sendCapturedAudio  ('$audioEncoded')") }
        }
    }

    fun createPhotoFile(fileName: String): File {
        // Every call returns the same path for the same name, so captureImage's fixed
        // "jiomart.jpg" is overwritten by each new photo.
        val appDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "MyCustomApp"
        )
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        return File(appDir.path + File.separator + fileName)
    }

    private fun shareText(json: JSONObject?) {
        try {
            // Sends nothing unless the message has a "desc" key. The value is turned into text
            // before it is added to the intent.
            if (json != null && json.length() > 0 && json.has("desc")) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "" + json.get("desc"))
                activity?.startActivity(
                    Intent.createChooser(
                        intent, "Share using"
                    )
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun onPermissionGranted() { }

    fun requestWritePermission() {
        try {
            // The result comes back under code 1015. Any exception here is swallowed without
            // logging.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                    activity!!,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1015
                )
            }
        } catch (e: Exception) {}
    }

    fun captureImage() {
        try {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile = createPhotoFile("jiomart.jpg")
            val photoUri =
                if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                    activity!!, "com.mivazo.provider", photoFile!!
                )
                else Uri.fromFile(photoFile)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            photoPath = photoFile?.absolutePath
            // The result returns under code 1012. The camera writes to EXTRA_OUTPUT, and
            // onActivityResult treats a null intent with RESULT_OK as a finished capture.
            if (captureIntent.resolveActivity(activity!!.packageManager) != null) {
                activity?.startActivityForResult(captureIntent, 1012)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun checkCameraPermission() {
        // If CAMERA is already granted, nothing is requested and no status goes to the page. Only
        // the code 1020 result calls sendPermissionStatus.
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                activity!!, arrayOf(Manifest.permission.CAMERA), 1020
            )
        }
    }

    fun startCapture(type: String) {
        try {
            // The pending type is stored before the permission check so that the code 1012 result
            // can resume the same capture.
            when (type) {
                cameraAction -> {
                    pendingCaptureType = cameraAction
                }
                videoAction -> {
                    pendingCaptureType = videoAction
                }
                videoGalleryAction -> {
                    pendingCaptureType = videoGalleryAction
                }
            }
            // Only CAMERA is checked here, for all three capture types, and a denial of the code
            // 1012 request shows the go-to-settings dialog. Exceptions in this method are
            // swallowed without logging.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1012)
            } else {
                when (type) {
                    cameraAction -> captureImage()
                    videoAction -> launchVideoCapture()
                    videoGalleryAction -> openVideoGallery()
                    else -> return
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateCartCount(context: Context, cartData: JSONObject) {
        try {
            val fetchCartCountFlag = CacheFileStore.getFetchCartCountFlag(activity)
            // When the cached flag is set, the dashboard reloads the count itself. Otherwise the
            // count in cartData is applied. Both paths run on the main dispatcher because the
            // bridge thread cannot touch views.
            if (fetchCartCountFlag) {
                GlobalScope.launch(Dispatchers.Main) { (activity as DashboardActivity).loadCartCount() }
            } else {
                GlobalScope.launch(Dispatchers.Main) { cartCountUpdate(cartData, context) }
            }
        } catch (e: Exception) {
        }
    }

    fun handleSpeedTest() { }

    fun disconnectLocationClient() {
        googleApiClient?.disconnect()
    }

    fun encodeBitmapToBase64(image: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // Encoded at JPEG quality 100 with NO_WRAP, so the Base64 has no line breaks and can sit
        // inside a single-line JavaScript string.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Encodes the image in the file; images above the size limit are recompressed
     * with falling JPEG quality and written back to the file.
     */
    fun compressImageToBase64(file: File): String {
        // Files at or below maxFileSize are returned as Base64 of their raw bytes and left as they
        // are.
        var response = ""
        try {
            var streamLength = maxFileSize
            if (file.length() <= streamLength) {
                return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            }
            // Quality starts at 110 and drops by 10 before each compress, so the tries run at 100,
            // 90 and so on down to 10, at most ten passes. For example, a 900 KB photo that first
            // fits under 420000 bytes at quality 70 stops after four passes.
            var quality = 110
            val bmpStream = ByteArrayOutputStream()
            while (streamLength >= maxFileSize && quality > 10) {
                // Closing a ByteArrayOutputStream has no effect, so use here only resets the
                // buffer, and the stream can still be written on the next pass.
                bmpStream.use {
                    it.flush()
                    it.reset()
                }
                quality -= 10
                // The original file is decoded again on each pass, because the file is only
                // overwritten after the loop.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options())
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bmpStream)
                streamLength = bmpStream.toByteArray().size
            }
            response = Base64.encodeToString(bmpStream.toByteArray(), Base64.NO_WRAP)
            // The compressed bytes replace the file on disk, so the file later matches the Base64
            // just returned. If anything throws, an empty string is returned.
            FileOutputStream(file).use { it.write(bmpStream.toByteArray()) }
            return response
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return response
    }

    fun sendContactsToWeb(numberList: JSONArray) {
        try {
            webView.evaluateJavascript("javascript:sendContactName('" + "" + "')") { }
        } catch (e: Exception) {
        }
    }

    fun getAvailableStorageGb(): Double {
        var gigAvailable = 0.0
        try {
            // StatFs reports blocks. Block size times available blocks, divided by 1024³, gives
            // gigabytes: 8,589,934,592 free bytes become 8.0. If StatFs fails, 0.0 is returned.
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val bytesAvailable = (if (Build.VERSION.SDK_INT >= 18) {
                stat.blockSizeLong * stat.availableBlocksLong
            } else {
                @Suppress("DEPRECATION")
                stat.blockSize.toLong() * stat.availableBlocks.toLong()
            })
            gigAvailable = bytesAvailable / (1024.0 * 1024 * 1024)
            val strAvailableGigs = "Available GB : $gigAvailable"
        } catch (_: Exception) {
        }
        return gigAvailable
    }

    fun sendImageToWeb(bmp: Bitmap) {
        try {
            val baos = ByteArrayOutputStream()
            // The image is compressed at 95 and decoded back to a Bitmap, then re-encoded at 100
            // by encodeBitmapToBase64, so the Base64 holds the JPEG of the already-compressed
            // image.
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, baos)
            val byteArray = baos.toByteArray()
            val compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            val encodedImage = encodeBitmapToBase64(compressedBitmap)
            "encodedImage: $encodedImage"
            if (Build.VERSION.SDK_INT >= 19) {
                webView.post { webView.evaluateJavascript("javascript:sendCapturedImageFromGallery ('$encodedImage')") { } }
            } else {
                webView.post { webView.loadUrl("javascript:sendCapturedImageFromGallery ('$encodedImage')") }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun getAndMei() {
    }

    fun getImeiList(): String {
        var IMEINo = ""
        try {
            val deviceInfoBean: DeviceInfoBean? = Tools.getDeviceInFoBean(activity)
            if (deviceInfoBean != null) {
                // With two or more entries, the first two are joined by a comma. With exactly one,
                // it is used only if it has at least 15 characters. Otherwise the result stays
                // empty, and any exception also returns an empty string.
                if (deviceInfoBean.imeiNo_Array != null && deviceInfoBean.imeiNo_Array.size > 1) {
                    if (deviceInfoBean.imeiNo_Array[0] != null && deviceInfoBean.imeiNo_Array[1] != null) {
                        IMEINo = deviceInfoBean.imeiNo_Array[0] + "," + deviceInfoBean.imeiNo_Array[1].toString()
                    }
                } else if (deviceInfoBean.imeiNo_Array != null && deviceInfoBean.imeiNo_Array.size == 1) {
                    if (deviceInfoBean.imeiNo_Array[0].length >= 15
                        && deviceInfoBean.imeiNo_Array[0] != null
                    ) IMEINo = deviceInfoBean.imeiNo_Array[0]
                }
                // The operator name is stored here as a side effect, and sendAdParams reads it as
                // deviceNetwork right after calling this method.
                networkOperatorName = deviceInfoBean.network_Operator_Name
            }
        } catch (e: Exception) {
        }
        return IMEINo
    }

    fun handleDeviceAction() { }

    fun showStatusBar() {
        // API 30 and above use the WindowInsetsController. Older versions clear FLAG_FULLSCREEN,
        // the flag that hideStatusBar sets.
        if (Build.VERSION.SDK_INT >= 30) {
            activity!!.window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun onLocationResult(location: Location) {
        try {
            latitude = location.latitude
            longitude = location.longitude
            // Coordinates are saved as text before the page is told, so the stored values match
            // what sendAdParams is about to send.
            PreferenceStore.savePreferenceString(activity, "latitude", latitude.toString())
            PreferenceStore.savePreferenceString(activity, "longitude", longitude.toString())
            AppLogger.logDebug(
                logTag,
                "location received in getLatLong():" + location.latitude + "||" + location.longitude
            )
            webView.post {
                sendAdParams()
            }
            // The Google API client is disconnected once a fix arrives, so onConnected cannot
            // deliver a second location.
            disconnectLocationClient()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The host activity must forward its results here. Request codes 1012, 1015, 1016, 1017, 1018
     * and 2210 match the ones used when the activities were started.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            if (requestCode == SETTINGS_REQUEST_CODE) {
                // Handler() uses the calling thread's looper, and a 0 ms delay runs the rebuild
                // after the current message, not inside the result callback.
                Handler().postDelayed({
                    LocationHelper(
                        activity!!, this, false
                    )
                }, 0L)
            }
            var bitmap: Bitmap? = null
            // With EXTRA_OUTPUT, the camera usually returns no intent, so a null intent with
            // RESULT_OK under 1012 means the photo is in photoFile.
            if ((intent == null) && (requestCode == 1012) && (resultCode == Activity.RESULT_OK)) {
                try {
                    webView.post { webView.loadUrl("javascript:startLoader()") }
                } catch (e: Exception) {}
                try {
                    // compressedPhoto runs on the IO dispatcher so that decoding and recompressing
                    // stay off the main thread. The result is handed to
                    // sendCapturedImageFromCameraApi19 on Main.
                    GlobalScope.launch(Dispatchers.IO) {
                        val job = async {
                            compressedPhoto()
                        }
                        val capturedImage = job.await()
                        withContext(Dispatchers.Main) {
                            sendCapturedImageFromCameraApi19(capturedImage)
                        }
                    }
                } catch (e: IOException) {
                    ExceptionLogger.logException(e)
                }
            }
            // All remaining results need a returned intent. A cancelled picker or a call result
            // without an intent does nothing further.
            if (intent != null) {
                val bundle = intent.extras
                val data: Uri? = intent.data
                if (requestCode == 1018) {
                    if (activity is DashboardActivity) {
                        (activity as DashboardActivity).finishOnError(true)
                    }
                }
                if (data != null && requestCode == 1016) {
                    // The video is copied to external storage, the original content entry and file
                    // are deleted, and the copy's bytes are then sent to the page as Base64.
                    val path = getRealPathFromUri(data)
                    val file = copyFileToExternal(path)
                    val resolver: ContentResolver? = activity?.contentResolver
                    resolver?.delete(data, null, null)
                    File(path).delete()
                    sendVideoToWeb(file)
                }
                if (requestCode == 1015) {
                    // Reads the "data" string extra and sends it to the page as captured audio. A
                    // missing extras bundle or key throws, and the outer catch logs it.
                    val result = intent.extras!!.getString("data")
                    sendAudioToWeb(result!!)
                }
                if (data != null && requestCode == 1017) {
                    try {
                        // If getBitmap throws IOException, bitmap stays null and bitmap!! below
                        // throws. The outer catch logs that, and nothing is sent to the page.
                        bitmap = MediaStore.Images.Media.getBitmap(activity!!.contentResolver, data)
                        savedGalleryImagePath = saveBitmapToGallery(bitmap!!)
                    } catch (e: IOException) {
                        ExceptionLogger.logException(e)
                    }
                    sendImageToWeb(bitmap!!)
                }
                if (requestCode == 2210 && resultCode == Activity.RESULT_OK && bundle != null) {
                    handlePaymentResponse(bundle)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            // Only grantResults[0] is checked, because each request here asks for a single
            // permission. For the multi-permission requests 1016 and 1017, the first one decides.
            // Only Resources.NotFoundException is caught, so any other exception from a branch
            // reaches the caller.
            when (requestCode) {
                1012 -> {
                    // Resumes the capture that startCapture stored before asking for CAMERA. An
                    // unset or unknown pending type returns without doing anything.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        when (pendingCaptureType) {
                            cameraAction -> captureImage()
                            videoAction -> launchVideoCapture()
                            videoGalleryAction -> openVideoGallery()
                            else -> return
                        }
                    } else showDeniedDialog()
                    return
                }
                1013 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LocationHelper(
                            activity!!,
                            this,
                            false
                        )
                    } else {
                        // A location denial still sends the ad params, using whatever coordinates
                        // are stored, which are 0.0 if none arrived.
                        webView.post { sendAdParams() }
                    }
                    return
                }
                1014 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // RECORD_AUDIO was granted under 1014. WRITE_EXTERNAL_STORAGE is then
                        // requested if it is missing, and that request comes back under 1015.
                        if (ContextCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) onPermissionGranted() else requestWritePermission()
                    } else showDeniedDialog()
                    return
                }
                1015 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) onPermissionGranted()
                    } else showDeniedDialog()
                    return
                }
                1016 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openVideoGallery()
                    }
                    return
                }
                1017 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openImagePicker()
                    }
                    return
                }
                1018 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        placeCall(pendingCallNumber)
                    }
                    return
                }
                1020 -> {
                    // The page gets the camera result as a permission status message, true or
                    // false, built by sendPermissionStatus.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) sendPermissionStatus(
                        true,
                        cameraPermissionAction
                    ) else {
                        sendPermissionStatus(false, cameraPermissionAction)
                    }
                    return
                }
                1021 -> {
                    // Checks the current RECORD_AUDIO state rather than grantResults. The language
                    // comes from the saved message's config and defaults to "en". If no microphone
                    // message was saved, speechData!! throws.
                    if (ContextCompat.checkSelfPermission(
                            activity!!, Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        speechLanguage = speechData?.optJSONObject("config")?.optString("language", "en") ?: "en"
                        startSpeechRecognition(speechData!!, speechLanguage!!)
                    }
                    return
                }
                1022 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) contactsArray?.let {
                        sendContactsToWeb(it)
                    }
                    return
                }
                else -> return
            }
        } catch (e: Resources.NotFoundException) {
            ExceptionLogger.logException(e)
        }
    }

    private fun showDeniedDialog() {
        // The third argument to showGoToSettingsDialog is passed as it stands.
        val message = activity!!.resources.getString(R.string.permission_denied_message)
        AppUtils.showGoToSettingsDialog(activity!!, message, 1)
    }

    private fun setVideoSizeLimit(data: JSONObject) {
        try {
            if (data.has("value")) {
                // The value is read as megabytes. 0.5 becomes 512000 bytes, and zero or negative
                // values keep the current limit. A non-numeric value throws, and capture is then
                // not started.
                val maxSizeInMB = data.getDouble("value")
                if (maxSizeInMB > 0) {
                    setMaxFileSize((maxSizeInMB * 1024 * 1000).toInt())
                }
            }
            // Whatever the value, this starts photo capture through startCapture, not video
            // capture.
            startCapture(cameraAction)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    @JavascriptInterface
    fun __externalCall(jsonData: String) {
        // The argument is decoded before the try block, so text that is not valid Base64 throws
        // IllegalArgumentException back into the bridge call.
        val decodedData = Base64.decode(jsonData, Base64.DEFAULT)
        val json = String(decodedData, Charsets.UTF_8)
        AppLogger.logDebug("JavascriptWebviewInterfaceWebView", "JavaScript__externalCall: $json")
        if (activity != null) {
            try {
                // This blocks the bridge thread until the AsyncTask finishes. callbackId is still
                // updated below before a background-time message is dropped.
                val inForeGround = isAppInForeground(activity!!)
                val wrapperJSON = JSONObject(json)
                val type = wrapperJSON.getString("type")
                callbackId = if (wrapperJSON.has("callback")) wrapperJSON.getString("callback") else ""
                AppLogger.logDebug(
                    "WebViewActivity",
                    "json text : $wrapperJSON :: Type >> $type"
                )
                // Messages are dropped without a reply while the app process is not in the
                // foreground.
                if (!inForeGround) return

                when {
                    type == headerTitleClickStatusAction -> {
                        // The page sends "1" to make the header title clickable. Any other value
                        // disables it, and a missing value counts as "1".
                        val value = wrapperJSON.optString("value", "1")
                        AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                        OverlayPrefs.setBoolean(activity as DashboardActivity, "JIOMART_HEADER_TITLE_CLICKABLE", "1" == value)
                    }
                    type == showPgCloseButtonAction -> {
                        val value = wrapperJSON.optString("value")
                        // Shows the close button and saves value as the fragment's retry URL, only
                        // when the current fragment is a BurgerMenuWebViewFragment.
                        GlobalScope.launch(Dispatchers.Main) {
                            if ((activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                                ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).mBinding?.imageView?.visibility = View.VISIBLE
                                ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).setRetryUrl(value)
                            }
                        }
                    }
                    type == hidePgCloseButtonAction -> GlobalScope.launch(Dispatchers.Main) {
                        if ((activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                            ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).mBinding?.imageView?.visibility = View.GONE
                        }
                    }
                    type == unmuteAction -> {
                        try {
                            if (activity != null && activity is DashboardActivity) {
                                (activity as DashboardActivity).playSound(wrapperJSON.optString("value"), true)
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == showRatingPopupAction -> {
                        try {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (activity != null && activity is DashboardActivity) {
                                    (activity as DashboardActivity).showAppRating()
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == scrollPositionAction -> {
                        try {
                            // The same position text both changes the bottom navigation visibility
                            // and scrolls the dashboard to that bean.
                            val position = wrapperJSON.optString("value")
                            GlobalScope.launch(Dispatchers.Main) {
                                if (activity != null && activity is DashboardActivity) {
                                    (activity!! as DashboardActivity).updateBottomNavVisibility(position)
                                    (activity as DashboardActivity).scrollToBean(position)
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == triggerAppRatingAction -> {
                        try {
                            // setCarouselShown runs before the null and type check. The review
                            // flow starts only while getNetworkRestored() is false.
                            GlobalScope.launch(Dispatchers.Main) {
                                (activity!! as DashboardActivity).setCarouselShown(true)
                                if (activity != null && activity is DashboardActivity) {
                                    if (!(activity!! as DashboardActivity).getNetworkRestored()) {
                                        (activity!! as DashboardActivity).dashboardViewModel?.launchReviewFlow()
                                        AppUtils.ignore(activity!!, "" + wrapperJSON)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == orderConfirmedAction -> {
                        if (activity != null && !activity!!.isFinishing) {
                            try {
                                GlobalScope.launch(Dispatchers.Main) {
                                    Utility.playSound(activity, "orderConfirmationSoundUrl")
                                }
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }
                        }
                    }
                    type == firebaseEventTriggerAction -> {
                        AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                        logFirebaseEvent(wrapperJSON)
                    }
                    type == articleClickAction -> {
                        // Needs a "data" object. Gson maps its fields onto a CommonBean, which the
                        // dashboard view model then navigates to on the UI thread.
                        if (!wrapperJSON.has("data")) return
                        val jsonString = wrapperJSON.getJSONObject("data").toString()
                        val bean = Gson().fromJson(jsonString, CommonBean::class.java)
                        webView.post {
                            (activity as DashboardActivity).dashboardViewModel.navigateTo(bean)
                        }
                        return
                    }
                    type == internetSpeedTestAction -> handleSpeedTest()
                    type == launchBrowserAction -> {
                        // optString with a null fallback gives null when "value" is missing, and
                        // isNullOrEmpty then ends the branch.
                        val link = wrapperJSON.optString("value", null)
                        if (AppUtils.isNullOrEmpty(link)) return
                        // Matching is by substring anywhere in the link, checked in order. Links
                        // containing either of the first two host strings open through
                        // DashboardActionHandler.openInBrowser, short chat links go to one named
                        // app, and all others go to ACTION_VIEW.
                        if (link.contains("jiomart.com") || link.contains("tiny.cc")) {
                            val cmnBean = CommonBean()
                            cmnBean.commonActionURL = link
                            DashboardActionHandler.openInBrowser(activity, cmnBean)
                        } else if (link.contains("wa.me")) {
                            try {
                                val pm = (activity as DashboardActivity).packageManager
                                // getPackageInfo throws NameNotFoundException when the target app
                                // is not installed, and the catch then logs it, so nothing opens.
                                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                                val sendIntent = Intent(Intent.ACTION_VIEW)
                                sendIntent.data = Uri.parse(link)
                                sendIntent.setPackage("com.whatsapp")
                                activity?.startActivity(sendIntent)
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }
                        } else {
                            val uri = Uri.parse(link)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            activity?.startActivity(intent)
                        }
                        return
                    }
                    type == launchCustomBrowserAction -> {
                        try {
                            val customUrl = wrapperJSON.optString("value", null)
                            if (!AppUtils.isNullOrEmpty(customUrl)) {
                                if (activity != null && !activity!!.isFinishing && (activity as DashboardActivity).getCurrentFragment() != null && (activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                                    // Invoice detail URLs load inside the current
                                    // BurgerMenuWebViewFragment. Every other URL, or any URL while
                                    // another fragment is shown, opens in a custom tab.
                                    if (customUrl.contains("myorders/appinvoicedetails?id=")) {
                                        ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).loadUrl(
                                            customUrl
                                        )
                                        return
                                    }
                                }
                                val dashCb = CommonBean()
                                dashCb.commonActionURL = customUrl
                                DashboardActionHandler.openCustomTab(activity, dashCb)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    type == closeAction -> {
                        try {
                            // The header title is cleared at once. DashboardRunnable runs 500 ms
                            // later on the main looper, because this Handler is created inside the
                            // Main coroutine.
                            GlobalScope.launch(Dispatchers.Main) {
                                (activity as DashboardActivity).updateHeaderTitle("", true)
                                Handler().postDelayed(DashboardRunnable(this@JavascriptWebviewInterface), 500L)
                            }
                        } catch (_: Exception) {
                        }
                    }
                    type == loadJioMartDashboardAction -> {
                        try {
                            // The double post puts the stack changes two UI-thread messages later
                            // than this call.
                            webView.post {
                                webView.post {
                                    // Pops every screen above the dashboard
                                    val count = (activity as DashboardActivity).fragmentStack.size - 1
                                    for (index in 0 until count) {
                                        (activity as DashboardActivity).finishOnError(true)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                    type == videoAction -> {
                        webView.post {
                            try { startCapture(videoAction) } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    type == galleryAction -> {
                        webView.post {
                            try { checkStoragePermissionAndPick() } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    // adParams builds a LocationHelper right on the bridge thread, with this
                    // object as its callback.
                    type == adParamsAction -> { LocationHelper(activity!!, this, true) }
                    type == audioAction -> {
                        webView.post {
                            try { startVoiceInput() } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    type == callAction -> {
                        webView.post {
                            try {
                                // The number is read from "mobileno", not "value". An empty number
                                // still goes through the permission check and the dial.
                                val callNo = wrapperJSON.optString("mobileno", "")
                                requestCallPermissionAndDial(callNo)
                            } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    type == videoGalleryAction -> {
                        webView.post {
                            try { startCapture(videoGalleryAction) } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    type == shareAction -> shareText(wrapperJSON)
                    type == downloadContentAction -> {
                        try {
                            // Both "value" and "url" must be present. The dashboard's download URL
                            // and content type are reset before the download check starts.
                            if (wrapperJSON.has("value")) {
                                val filename = wrapperJSON.getString("value")
                                if (wrapperJSON.has("url")) {
                                    val strUrl = wrapperJSON.getString("url")
                                    (activity as DashboardActivity).setDownloadUrl("")
                                    (activity as DashboardActivity).setContentType("")
                                    // The saved file is named from the URL, not from the page's value.
                                    (activity as DashboardActivity).checkPermissionAndDownload(strUrl, "")
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == screenOrientationAction -> {
                        try {
                            if (activity != null && wrapperJSON.length() > 0) {
                                // 1 means portrait and 2 means landscape, and "value" defaults to
                                // 1 when missing. Other numbers change nothing. With isFullSceen,
                                // which defaults to true, the status bar is shown for portrait and
                                // hidden for landscape.
                                val value = wrapperJSON.optInt("value", 1)
                                val isFullSceen = wrapperJSON.optBoolean("isFullSceen", true)
                                when (value) {
                                    1 -> {
                                        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                        if (isFullSceen) { showStatusBar() }
                                    }
                                    2 -> {
                                        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                        if (isFullSceen) { hideStatusBar() }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    type == updateStatusbarColorAction -> {
                        try {
                            if (wrapperJSON.has("value")) {
                                val colorValue: String = wrapperJSON.getString("value")
                                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB".
                                // Anything else throws IllegalArgumentException, which is caught
                                // and logged.
                                setStatusBarColor(colorValue, activity!!)
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    // stop, mute and stopTick all go to the same stopSound(false) call.
                    type == stopSoundAction || type == muteAction || type == stopTickAction -> {
                        if (activity != null && activity is DashboardActivity) {
                            (activity as DashboardActivity).stopSound(false)
                        }
                    }
                    type == loadingCompletedAction -> {
                        GlobalScope.launch(Dispatchers.Main) {
                            if (activity != null && !activity!!.isFinishing && (activity as DashboardActivity).getCurrentFragment() != null) {
                                if ((activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                                    ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).onPageLoadingStarted()
                                }
                            }
                        }
                    }
                    type == cameraPermissionAction -> {
                        webView.post {
                            try { checkCameraPermission() } catch (e: Exception) { ExceptionLogger.logException(e) }
                        }
                    }
                    type == cameraAction -> {
                        webView.post {
                            // Posted so that the size limit and the camera permission check run on
                            // the UI thread. The message itself carries the optional megabyte
                            // limit.
                            setVideoSizeLimit(wrapperJSON)
                        }
                        return
                    }
                    type == microphoneAction -> {
                        if (ContextCompat.checkSelfPermission(
                                activity!!, Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The language defaults to "en" when config or config.language is
                            // missing. speechData is saved in both branches so that the code 1021
                            // permission result can start recognition with the same message.
                            var language = "en"
                            try {
                                language = wrapperJSON.getJSONObject("config").getString("language")
                            } catch (_: Exception) {
                            }
                            speechLanguage = language
                            speechData = wrapperJSON
                            startSpeechRecognition(wrapperJSON, language)
                        } else {
                            speechData = wrapperJSON
                            ActivityCompat.requestPermissions(
                                activity!!,
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                1021
                            )
                        }
                    }
                    type == makeCallAction -> {
                        try {
                            // A missing "value" makes mobileno null, and isNotEmpty then throws.
                            // That exception is swallowed, so no dialer opens. ACTION_DIAL only
                            // fills in the dialer and needs no CALL_PHONE permission.
                            val mobileno = wrapperJSON.optString("value", null)
                            if (mobileno.isNotEmpty()) {
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileno))
                                ContextCompat.startActivity(activity!!, intent, null)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    type == sendJwtAction || type == jwtAction -> {
                        // The result depends on whether AppConstants.pendingToken currently holds
                        // a value.
                        if (!AppConstants.pendingToken.isNullOrEmpty()) onReservedAction()
                        else handleDeviceAction()
                    }
                    type == refreshJwtAction -> { handleDeviceAction() }
                    type == "launchPspAppForUpiPayment" -> {
                        try {
                            val upiUrl = wrapperJSON.optString("value", null)
                            // The payment URL may be null when "value" is missing, and it is
                            // passed to openUpiApp on the UI thread.
                            webView.post {
                                UpiPaymentUtility.openUpiApp(
                                    activity as Activity, upiUrl
                                )
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == "getPspAppsList" -> {
                        // The app list is built right away on the bridge thread. Single.just only
                        // carries the finished value, and the final observeOn delivers it on the
                        // main thread, where it is placed raw as a JavaScript argument.
                        val pspAppsJson = UpiPaymentUtility.getPspAppsJson(
                            activity!!
                        )
                        try {
                            val pspAppsSingle = Single.just(pspAppsJson)
                            pspAppsSingle.observeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe { respStr ->
                                webView.post {
                                    webView.evaluateJavascript("javascript:pspAppsResponseList($respStr)") { resp: String? ->
                                        "resp -> $resp"
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == handleWebviewBackAction -> {
                        // A missing value gives false. The flag is passed to the current
                        // BurgerMenuWebViewFragment's setEnabled.
                        val value = wrapperJSON.optBoolean("value", false)
                        if ((activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                            ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).setEnabled(
                                value
                            )
                        }
                    }
                    type == showHeaderAction || type == hideHeaderAction -> {
                    }
                    type == contactsNameAction -> {
                        // A missing "value" array throws here, outside the inner try, and the
                        // outer catch logs it. The array is kept so that the code 1022 result can
                        // send it later.
                        contactsArray = wrapperJSON.getJSONArray("value")
                        try {
                            if (ContextCompat.checkSelfPermission(
                                    activity!!, Manifest.permission.READ_CONTACTS
                                ) == PackageManager.PERMISSION_DENIED
                            ) {
                                ActivityCompat.requestPermissions(
                                    activity!!,
                                    arrayOf(Manifest.permission.READ_CONTACTS),
                                    1022
                                )
                            } else {
                                contactsArray?.let { sendContactsToWeb(it) }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == sendCalendarInviteAction -> { }
                    type == getAuthenticationTokenAction -> {
                        if (activity != null) {
                            AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                            // The auth token goes only to a BurgerMenuWebViewFragment page, as
                            // requestAuthToken explains.
                            requestAuthToken()
                        }
                    }
                    type == getUserTokenAction -> { if (activity != null) sendUserTokenToDashboard() }
                    type == refreshJmAuthTokenAction -> {
                        GlobalScope.launch(Dispatchers.Main) { (activity as DashboardActivity).dashboardViewModel.logout(true) }
                    }
                    type == loadLoginScreenAction -> {
                        AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                        DashboardClickEventsUtility.getInstance().showLogoutDialog(activity)
                    }
                    // Runs on the Main dispatcher because it starts an activity chooser.
                    type == sendEmailAction -> { GlobalScope.launch(Dispatchers.Main) { sendEmailIntent(wrapperJSON) } }
                    type == loadJioMartProfileAction -> { webView.post { (activity as DashboardActivity).finishOnError(true) } }
                    type == updatedCartCountAction -> {
                        AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                        // The cart count is updated only when the message has a "value" object.
                        if (wrapperJSON.length() > 0 && wrapperJSON.has("value")) {
                            val cartData = wrapperJSON.getJSONObject("value")
                            updateCartCount(activity!!, cartData)
                        }
                    }
                    type == getSessionDetailsAction -> {
                        try {
                            wrapperJSON.getJSONObject("value").getString("microAppID")
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == saveSessionDetailsAction -> {
                        val value = wrapperJSON.getJSONObject("value")
                        value.getString("microAppID")
                        value.getString("details").toString()
                    }
                    type == sendNodaAction -> {
                        val value = JSONObject()
                        // The JSON text is wrapped in single quotes, so the page's setNoda
                        // receives a string, not an object.
                        value.put("noda", OverlayPrefs.getString(JioMartApplication.getInstance().applicationContext, "FCM_TOKEN", ""))
                        value.put("deviceType", "android")
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.post { webView.evaluateJavascript("javascript:setNoda ('$value')") { } }
                        } else {
                            webView.post { webView.loadUrl("javascript:setNoda ('$value')") }
                        }
                    }
                    type == getAndMeiAction -> getAndMei()
                    type == handleDeeplinkAction -> {
                        try {
                            if (activity != null && !activity!!.isFinishing && (activity as DashboardActivity).getCurrentFragment() != null) {
                                // navigateBack(true) runs on the UI thread, and only while the
                                // activity is alive and a current fragment exists.
                                activity?.runOnUiThread { (activity as DashboardActivity).navigateBack(true) }
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    type == presentHeaderAction -> { }
                    type == triggerPromotionAction -> {
                        // Tab changes are enabled, and the banner and cart are refreshed, only
                        // when the dashboard is in full-screen mode. Otherwise tab changes are
                        // disabled.
                        if (activity != null && (activity as DashboardActivity).getFullScreen()) {
                            (activity as DashboardActivity).isTabChangeEnabled = true
                            GlobalScope.launch(Dispatchers.Main) {
                                (activity as DashboardActivity).dashboardViewModel.setInAppBannerShown(false)
                                (activity as DashboardActivity).refreshCartData(true)
                            }
                        } else {
                            (activity as DashboardActivity).isTabChangeEnabled = false
                        }
                    }
                    type == saveDetailsForSearchEndpointAction -> {
                        if (activity != null && !activity!!.isFinishing) {
                            val oldPinCode = OverlayPrefs.getString(activity, "pinCodeSelected", "")
                            // "value.pincode" is required. The pincode and the whole "value" text
                            // are stored in preferences before the list of verticals is reloaded
                            // from the API.
                            val pinCode = wrapperJSON.getJSONObject("value").getString("pincode")
                            OverlayPrefs.setString(activity as DashboardActivity, "pinCodeSelected", pinCode)
                            val newPinCode = OverlayPrefs.getString(activity as DashboardActivity, "pinCodeSelected", "") + "..." + wrapperJSON.getJSONObject("value").getString("pincode")
                            OverlayPrefs.setString(activity as DashboardActivity, "jiomart_search_end_point_details", wrapperJSON.optString("value"))
                            AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                            GlobalScope.launch(Dispatchers.Main) { (activity as DashboardActivity).getAvailableVerticalsByApi() }
                        }
                    }
                    type == updateNavigationDetailsAction -> {
                        try {
                            // "menuTitle" is required and its absence aborts the branch.
                            // "previousPageURL" is optional and becomes an empty string when
                            // missing, both in AppConstants.lastMessage and in the fragment's last
                            // URL.
                            val value = wrapperJSON.getJSONObject("value")
                            val menuTitle = value.getString("menuTitle")
                            AppUtils.ignore(activity as DashboardActivity, "" + wrapperJSON)
                            AppConstants.lastMessage = value.optString("previousPageURL")
                            if (activity != null && (activity as DashboardActivity).getCurrentFragment() != null && (activity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
                                ((activity as DashboardActivity).getCurrentFragment() as BurgerMenuWebViewFragment).setLastUrl(value.optString("previousPageURL"))
                            }
                            AppLogger.logDebug("TAG", "JIOMART PRESENT HEADER=$value")
                            GlobalScope.launch(Dispatchers.Main) {
                                // The title is passed to updateDashboardTitle inside a
                                // Ref.ObjectRef holder, on the Main dispatcher.
                                updateDashboardTitle(Ref.ObjectRef<String?>().apply { element = menuTitle })
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }
    }

    fun onReservedAction() { }

    fun sendVideoToWeb(data: File) {
        // The whole file is read into one array sized by its length, using a single read call, and
        // then sent to the page as one Base64 string literal.
        val fis = FileInputStream(data)
        val input = ByteArray(data.length().toInt())
        fis.read(input)
        val decodedStr = String(input, Charsets.UTF_8)
        val encodedStr = Base64.encodeToString(input, Base64.NO_WRAP)
        fis.close()
        if (Build.VERSION.SDK_INT >= 19) {
            webView.post { webView.evaluateJavascript("javascript:sendCapturedVideo ('$encodedStr')") { } }
        } else {
            webView.post { webView.loadUrl("javascript:sendCapturedVideo ('$encodedStr')") }
        }
    }

    fun isAppInForeground(mActivity: Activity): Boolean {
        return try {
            // get() blocks the calling thread until doInBackground returns. If the wait is
            // interrupted or the task fails, the app is treated as being in the foreground.
            ForegroundCheckTask().execute(mActivity).get()
        } catch (e: InterruptedException) {
            ExceptionLogger.logException(e)
            true
        } catch (e: ExecutionException) {
            ExceptionLogger.logException(e)
            true
        }
    }

    /**
     * Checks whether the app process is in the foreground.
     */
    @Suppress("DEPRECATION")
    inner class ForegroundCheckTask : AsyncTask<Context, Void, Boolean>() {
        /**
         * True only if a running process of this package has IMPORTANCE_FOREGROUND. A null process
         * list counts as background.
         */
        private fun isProcessForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = context.packageName
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                    return true
                }
            }
            return false
        }

        override fun doInBackground(vararg params: Context): Boolean {
            // Only the first context is used, and its application context is passed on.
            val context = params[0].applicationContext
            return isProcessForeground(context)
        }
    }

    /**
     * Continues when the audio and storage permissions are granted, otherwise asks for the audio permission.
     * @return whether a permission request was made
     */
    fun startVoiceInput(): Boolean {
        try {
            // Both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE must be granted to continue, but only
            // RECORD_AUDIO is requested. The code 1014 result then asks for storage under 1015 if
            // it is still missing.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onPermissionGranted()
                return recordAudioPending
            }
            recordAudioPending = true
            ActivityCompat.requestPermissions(
                activity!!, arrayOf(Manifest.permission.RECORD_AUDIO), 1014
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return recordAudioPending
    }

    fun saveBitmapToGallery(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        // The image is saved as JPEG at quality 90 in a "Gallery" folder under the external
        // storage root.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + "/Gallery")
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            // The file is named with the current time in milliseconds, so saves made in different
            // milliseconds do not overwrite each other.
            val f = File(wallpaperDirectory, Calendar.getInstance().timeInMillis.toString() + ".jpg")
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            // The media scan makes the new file visible to gallery apps. The saved path is
            // returned, or an empty string on IOException.
            MediaScannerConnection.scanFile(
                activity, arrayOf(f.path), arrayOf("image/jpeg"), null
            )
            fo.close()
            AppLogger.logDebug("TAG", "File Saved::--->" + f.absolutePath)
            return f.absolutePath
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    /**
     * Sends the ad parameters and location coordinates to the web app.
     */
    fun sendAdParams() {
        try {
            // Location, app version and OS are always included. Device fields are added unless the
            // "sendAdid" flag is exactly 0, and a missing flag counts as on.
            val adKey: String = PreferenceStore.getAdvertisementKey(activity)
            val json = JSONObject()
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("appVersion", JioMartApplication.versionName)
            json.put("OS", "android")

            val needAdid = FlagsCache.getIntFlag("sendAdid")
            if (needAdid == null || needAdid != 0) {
                json.put("Adid", adKey)
                val deviceModel = Build.MODEL
                val deviceManufacturer = Build.MANUFACTURER
                @Suppress("DEPRECATION")
                val sdkVersion = Build.VERSION.SDK
                val deviceResolution: String = getScreenResolution(activity!!)
                // getImeiList runs before networkOperatorName is read, because it is the call that
                // fills that field.
                val deviceIMSI: String = getImeiList()
                json.put("deviceModel", deviceModel)
                json.put("deviceManufacturer", deviceManufacturer)
                json.put("deviceResolution", deviceResolution)

                json.put("deviceIMSI", deviceIMSI)
                json.put("deviceNetwork", networkOperatorName + "")

                try {
                    // A storage read failure leaves deviceCapacity out, and the rest of the params
                    // are still sent.
                    val capacity = getAvailableStorageGb()
                    json.put("deviceCapacity", capacity)
                } catch (e: Exception) { }
            }

            val data = json.toString()
            // Once locationSent is true, calls stop here. For example, a first call at 0.0,0.0
            // sends and leaves the gate open, a call at 12.5,77.5 sends and closes it, and later
            // calls only log.
            if (!locationSent) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // The JSON text is inserted as a raw object literal argument, not as a quoted
                    // string.
                    webView.evaluateJavascript("sendAdparams(" + data + ");", null)
                } else {
                    webView.loadUrl("javascript:sendAdparams(" + data + ")")
                }
                AppLogger.logDebug(logTag, "location from Host App \$\$\$\$\$\$\$\$\$\$\$\$\$\$")
                AppLogger.logDebug(logTag, "location :sendAdparams:" + data)
            } else {
                AppLogger.logDebug(logTag, "location from Host App already sent")
            }
            updateLocationState(latitude, longitude)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onConnected(bundle: Bundle?) {
        if (activity != null) {
            // Either fine or coarse location permission is enough. A null last known location only
            // logs, and nothing is sent.
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient!!)
                if (lastLocation != null) {
                    AppLogger.logDebug(logTag, "Location non-null from onConnected")
                    onLocationResult(lastLocation)
                } else AppLogger.logDebug(logTag, "Location null from onConnected")
            }
        }
    }

    override fun onConnectionSuspended(i: Int) { }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        AppLogger.logDebug("onConnectionFailed", "location")
    }

    /**
     * Must be called before the page can send messages. Calling it again rebinds every later reply
     * to the new activity and WebView.
     */
    fun attachView(mActivity: Activity, mwebView: WebView, bean: CommonBean?) {
        activity = mActivity
        webView = mwebView
        commonBean = bean
    }

    fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= 30) {
            // API 30 and above hide the bar through the WindowInsetsController. Older versions set
            // FLAG_FULLSCREEN, which showStatusBar clears.
            activity!!.window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun setMaxFileSize(size: Int) {
        maxFileSize = size
    }

    fun setStatusBarColor(colorValue: String, mActivity: Context) {
        // The color is parsed before the version check, so an invalid string throws on every API
        // level. The context must be a DashboardActivity.
        val color = Color.parseColor(colorValue)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = (mActivity as DashboardActivity).window
            // A window's status bar color takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is set and FLAG_TRANSLUCENT_STATUS is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
        }
    }

    /** Forwards speech recognition results to the web app. */
    @SuppressLint("LongLogTag")
    protected inner class SpeechListener : RecognitionListener {
        private val logTag = "SpeechRecognitionListener"

        override fun onBeginningOfSpeech() {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onBeginningOfSpeech")
        }

        override fun onBufferReceived(buffer: ByteArray) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onBufferReceived")
        }

        override fun onEndOfSpeech() {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onEndOfSpeech")
        }

        override fun onError(error: Int) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onError:  " + error)
            // The recognizer is destroyed, and the fixed text "ASR_ERROR" is sent through the same
            // sendTextForSpeech call as real results, so the page must tell the two apart by
            // value.
            speechRecognizer!!.destroy()
            sendTextForSpeech("ASR_ERROR")
        }

        override fun onEvent(eventType: Int, params: Bundle) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onEvent")
        }

        override fun onPartialResults(partialResults: Bundle) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onPartialResults")
        }

        override fun onReadyForSpeech(params: Bundle) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onReadyForSpeech")
        }

        override fun onResults(results: Bundle) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onResults")
            speechRecognizer!!.destroy()
            // Only the first, top-ranked candidate is sent. A missing result list makes
            // resultData!! throw inside this callback.
            val resultData = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            val translatedText = resultData!![0]
            sendTextForSpeech(translatedText)
        }

        override fun onRmsChanged(rmsdB: Float) {
            AppLogger.logDebug(logTag, " SpeechRecognitionListener onRmsChanged rmsdB:" + rmsdB)
        }
    }
}
