/*
 * Runs a live Camera2 preview on a TextureView, decodes QR codes from preview frames with ZXing,
 * and passes images picked from the gallery to the view model for decoding. onResume calls
 * refreshPermissionState, which either shows a permission screen or calls setupCamera. Once the
 * texture is available, setupCamera starts a background HandlerThread, picks a camera in
 * initCamera and opens it. cameraStateCallback then builds a preview request,
 * CameraSessionCallback starts it repeating, and each completed frame reaches
 * PreviewCaptureCallback, which forwards new text to loadUrlInWebview. Camera objects, the handler
 * and the request builder are shared with MyJioScannerViewModel, and onPause closes the camera and
 * quits the thread.
 */
package com.mivazo.qrscanner.universalQR.views

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil.inflate
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.databinding.UniversalQrScannerBinding
import com.mivazo.qrscanner.universalQR.customViews.AutoFitTextureView
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.viewmodels.scanner.universalqr.MyJioScannerViewModel
import com.mivazo.viewmodels.scanner.universalqr.ScannerSharedViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements AppUtils.DialogListener so the storage-permission dialogs shown from
 * onRequestPermissionsResult call back into onConfirm and onCancel.
 */
class UniversalQRScannerFragment: MyJioFragment(), AppUtils.DialogListener {

    private lateinit var viewModel: MyJioScannerViewModel
    private lateinit var dataBinding: UniversalQrScannerBinding
    /**
     * Assigned from the binding's texture view in setupCamera; read in initCamera for the sensor
     * size and for a bitmap on every completed frame.
     */
    private var surfaceView:AutoFitTextureView?=null
    /**
     * Wraps the SurfaceTexture once it is available and is the only target of the preview request
     * and session; it is released and nulled when the texture is destroyed.
     */
    private var previewSurface: Surface?=null
    /**
     * Replaced by a new thread on each startBackgroundThread call; backgroundHandler runs the
     * camera state, session and capture callbacks on its looper.
     */
    private var handlerThread: HandlerThread?=null
    private lateinit var backgroundHandler: Handler
    private var captureSession: CameraCaptureSession?=null
    private var cameraDevice:CameraDevice?=null
    private var cameraManager:CameraManager?=null
    /**
     * Loaded from the OverlayPrefs key "isFirstTime" (default true); the first camera denial
     * writes false, so until then the in-app "enable camera" screen is shown instead of the
     * settings screen.
     */
    private var isFirstTime:Boolean=false
    private var permissionChecked = false
    /**
     * Stops the gallery button from requesting storage permission again while a request is
     * pending; cleared on grant, on dialog cancel and on dialog confirm.
     */
    private var permissionRequested=false

    private var result: Result? = null
    private lateinit var binaryBitmap: BinaryBitmap
    private lateinit var reader: QRCodeReader
    private   var scanHeight = 0
    private   var scanWidth = 0
    private lateinit var source: RGBLuminanceSource
    private var pixels: IntArray? = null
    private var flashOn=false
    private lateinit var output:String
    private var aspectRatio:Float=0f
    private var cameraClosing:Boolean=false
    private var previewBitmap:Bitmap?=null
    /**
     * Text of the last scan that was acted on; frames decoding to the same text are ignored. For
     * frames reading A, A, B, A, the code acts on A, then B, then A again.
     */
    private var lastResult:String=""
    /**
     * These request codes only tell results apart in onActivityResult and
     * onRequestPermissionsResult.
     */
    private val  pickImageRequestCode = 1447
    private val  storagePermissionRequestCode = 1335
    private val  cameraPermissionRequestCode = 123
    /**
     * Stays empty until initCamera picks a back-facing camera; openCamera passes it as is.
     */
    private var cameraId:String=""
    private lateinit var scannerSharedViewModel: ScannerSharedViewModel

    /**
     * Called from refreshPermissionState only when camera permission is held. If previewSurface
     * still exists, the camera is opened directly. The texture listener covers the case where the
     * texture becomes available later. This method also wires the flash and gallery buttons.
     */
    private fun setupCamera()
    {
        // Failures in thread start or camera open are swallowed here, so listener and button
        // wiring still run.
        try {
            startBackgroundThread()
            // Camera2 APIs exist only from API 21 (LOLLIPOP), hence the version guard here and in
            // the listener.
            if (previewSurface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                initCamera()
                openCamera()
            }
        }
        catch (e:java.lang.Exception) {
        }
        val mSurfaceTextureListener: TextureView.SurfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    p0: SurfaceTexture,
                    p1: Int,
                    p2: Int
                ) {
                    // A fresh background thread is started before the camera opens because the
                    // state and session callbacks are delivered on backgroundHandler.
                    previewSurface=Surface(p0)
                    startBackgroundThread()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        initCamera()
                        openCamera()
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    p0: SurfaceTexture,
                    p1: Int,
                    p2: Int
                ) {
                }

                // The camera is closed before the surface is released, so no capture still targets
                // it; returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
                    closeCamera()
                    stopBackgroundThread()
                    previewSurface?.release()
                    previewSurface = null
                    return true
                }

                override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {
                }
            }
        // Without permission, the request result only toggles views in onRequestPermissionsResult;
        // setupCamera runs again through refreshPermissionState when the fragment resumes.
        val permissionCheck =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (hasCameraFeature(requireContext())) {
                try {
                    // Both branches attach the same new listener; the first also stores the
                    // binding's texture view, so later availability reaches this setup's listener.
                    if (surfaceView !== dataBinding.textureView) {
                        surfaceView=dataBinding.textureView
                        surfaceView?.setSurfaceTextureListener(mSurfaceTextureListener)
                    } else {
                        surfaceView?.setSurfaceTextureListener(mSurfaceTextureListener)
                    }
                } catch (ex: Exception) {

                }
            } else {
                Toast.makeText(requireContext(), "Camera not accessable", Toast.LENGTH_SHORT).show()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequestCode)
        }

        // flashOn mirrors the state sent to the view model and selects the icon; on a device
        // without a flash, a snackbar is shown instead.
        dataBinding.ivSecond.setOnClickListener {
            if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                try {
                    if (!flashOn) {
                        viewModel.setFlashEnabled(true)
                        dataBinding.ivSecond.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.upi_ic_flash))
                        flashOn = true
                    } else {
                        viewModel.setFlashEnabled(false)
                        dataBinding.ivSecond.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.upi_ic_flash_disable))
                        flashOn = false
                    }
                } catch (ex: java.lang.Exception) {
                    ExceptionLogger.logException(ex)
                }
            } else {
                AppUtils.showSnackbar(mActivity, "Your device does not support flashlight", false)
            }
        }
        // With storage permission, the picker opens directly; otherwise permission is requested at
        // most once until permissionRequested is cleared, and taps in between do nothing.
        dataBinding.ivThird.setOnClickListener {
            if(ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                openGallery()
            }else if(!permissionRequested) {
                permissionRequested=true
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    storagePermissionRequestCode
                )
            }
        }
        val displaymetrics = DisplayMetrics()
        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getMetrics(displaymetrics)
        val h = displaymetrics.heightPixels
        val w = displaymetrics.widthPixels
        aspectRatio=(w/h).toFloat()

    }

    /**
     * Any previous thread is quit with quitSafely before it is replaced, so later camera calls go
     * to the newest looper. The handler is also given to the view model so its camera calls use
     * the same thread. This needs viewModel, which onCreateView sets.
     */
    private fun startBackgroundThread() {
        if (handlerThread != null) {
            handlerThread?.quitSafely()
        }
        handlerThread = HandlerThread("camera_background_thread")
        handlerThread?.start()
        backgroundHandler = Handler(handlerThread?.looper!!)
        viewModel.backgroundHandler = backgroundHandler
    }


    /**
     * cameraClosing is set by onClosed, onDisconnected and onError and reset by openCamera.
     * onOpened skips building the preview request and session whenever it is set.
     */
    private var cameraStateCallback:CameraDevice.StateCallback= object: CameraDevice.StateCallback()
    {
        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
            cameraClosing=true
        }
        // Builds a preview request with flash off, auto exposure and auto white balance, targeting
        // previewSurface. The builder is given to the view model before the session exists, and
        // CameraSessionCallback builds it once configured. If previewSurface is null, the !!
        // throws, the exception is logged and no session is created.
        override fun onOpened(camera: CameraDevice) {
            try {
                if(!cameraClosing) {
                    cameraDevice = camera
                    val captureRequest =
                        camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    captureRequest.set(
                        CaptureRequest.FLASH_MODE,
                        CaptureRequest.FLASH_MODE_OFF
                    )
                    captureRequest.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON
                    )
                    captureRequest.set(
                        CaptureRequest.CONTROL_AWB_MODE,
                        CaptureRequest.CONTROL_AWB_MODE_AUTO
                    )
                    captureRequest.addTarget(previewSurface!!)
                    viewModel.setCaptureRequestBuilder(captureRequest)
                    camera.createCaptureSession(
                        listOf(previewSurface), CameraSessionCallback(captureRequest, this@UniversalQRScannerFragment), backgroundHandler
                    )
                }
            }
            catch(ex:Exception)
            {
                ExceptionLogger.logException(ex)
            }
        }

        // Closes and clears the stored device rather than the parameter, so closeCamera later
        // finds nothing to close.
        override fun onDisconnected(camera: CameraDevice) {
            cameraDevice?.close()
            cameraClosing = true
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraDevice?.close()
            cameraClosing = true
            cameraDevice = null
        }


    }

    /**
     * Holds the builder from onOpened. On success it stores the session in the fragment and the
     * view model and starts a repeating request with captureCallback on backgroundHandler, so
     * every completed frame reaches PreviewCaptureCallback.
     */
    internal inner class CameraSessionCallback(private var cameraRequestBuilder:CaptureRequest.Builder,private var fragment:UniversalQRScannerFragment):CameraCaptureSession.StateCallback(){

        override fun onConfigured(p0: CameraCaptureSession) {
            try {
                val captureRequest=cameraRequestBuilder.build()
                captureSession=p0
                viewModel.captureSession = captureSession
                viewModel.captureCallback = captureCallback
                captureSession?.setRepeatingRequest(captureRequest,captureCallback,backgroundHandler)
            }
            catch(ex:CameraAccessException)
            {
                // An access failure reruns setupCamera. Because cameraManager is already set,
                // initCamera does nothing and the stored cameraId is reused; the camera reopens
                // only if previewSurface is still set.
                ExceptionLogger.logException(ex)
                setupCamera()
            }
            catch(ex:Exception)
            {
                ExceptionLogger.logException(ex)
            }
        }

        /**
         * Nothing is retried here, so a failed configuration leaves the camera open with no
         * preview.
         */
        override fun onConfigureFailed(p0: CameraCaptureSession) {
        }
    }

    /**
     * Closes nothing unless a capture session or a camera device is held.
     */
    private fun closeCamera()
    {
        if(captureSession!=null || cameraDevice!=null) {
            // The session is closed before the device. The references are kept, so a later call
            // closes the same objects again.
            captureSession?.close()
            cameraDevice?.close()
        }
    }

    /**
     * quitSafely lets messages already due run before the looper stops; handlerThread stays set
     * and is quit again by startBackgroundThread before being replaced.
     */
    private fun stopBackgroundThread() {
        handlerThread?.quitSafely()
    }
    /**
     * Decodes the TextureView's current bitmap, not image data from the capture result. It runs on
     * backgroundHandler's thread, so decoding stays off the main thread, and loadUrlInWebview is
     * called from that same thread.
     */
    inner class PreviewCaptureCallback(private var fragment:UniversalQRScannerFragment):CameraCaptureSession.CaptureCallback()
    {
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            try {
                if (surfaceView?.bitmap != null) {
                    previewBitmap = surfaceView?.bitmap
                    if (previewBitmap != null) {
                        // decodeQrCode recycles the bitmap it receives, so this local bitmap must
                        // not be used after the call.
                        val previewBitmap: Bitmap = surfaceView?.bitmap!!
                        output= decodeQrCode(previewBitmap)
                        // Empty output means no code was found or decoding failed, and the frame
                        // is skipped.
                        if(output.isNotEmpty())
                        {
                            if(output != lastResult) {
                                // Vibrates for 500 ms, using VibrationEffect on API 26 and above
                                // and the older long overload below it.
                                val v = fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                if (Build.VERSION.SDK_INT >= 26) {
                                    v.vibrate(
                                        VibrationEffect.createOneShot(
                                            500,
                                            VibrationEffect.DEFAULT_AMPLITUDE
                                        )
                                    )
                                } else {
                                    v.vibrate(500)
                                }
                                // lastResult is updated before the URL check, so holding a
                                // rejected code in view shows its snackbar only once.
                                lastResult = output
                                loadUrlInWebview(output)
                                AppLogger.logDebug("Scanresult", output)
                            }
                        }
                    }
                }
            }
            catch(ex:Exception)
            {
                ExceptionLogger.logException(ex)
            }
        }
    }
    /**
     * A single instance serves every repeating request and is handed to the view model in
     * onConfigured.
     */
    private var captureCallback:PreviewCaptureCallback =PreviewCaptureCallback(this@UniversalQRScannerFragment)


    /**
     * Runs only while cameraManager is null, so a camera id is chosen once per fragment instance.
     * The first back-facing camera that reports a flash is used, else the first back-facing
     * camera. setDim and
     * setCameraCharacteristics run for each camera inspected, so the last camera inspected wins.
     */
    private fun initCamera()
    {
        if (cameraManager == null && activity != null) {
            cameraManager =
                activity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            viewModel.cameraManager = cameraManager
            for (item in cameraManager?.cameraIdList!!) {
                val characteristics = cameraManager?.getCameraCharacteristics(item)
                viewModel.setCameraCharacteristics(characteristics)
                val sensorSize =
                    characteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                surfaceView?.dim = sensorSize
                val facing = characteristics?.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    // Example: with back cameras "0" without flash and "2" with flash, "0" is
                    // stored first, then replaced by "2", and the loop stops. With no back-facing
                    // camera, cameraId stays empty.
                    if (this.cameraId.isEmpty()) {
                        this.cameraId = item
                        viewModel.cameraId = item
                    }
                    val flashAvailable =
                        characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!
                    if (flashAvailable) {
                        this.cameraId = item
                        viewModel.cameraId = item
                        break
                    }
                }
            }
        }
    }


    /**
     * Clearing cameraClosing first lets onOpened configure the session. The permission is checked
     * again because opening without it throws; any exception, such as an access failure, is
     * logged.
     */
    private fun openCamera() {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                cameraClosing = false
                cameraManager?.openCamera(cameraId, cameraStateCallback, backgroundHandler)
            }
        }
        catch(ex:Exception)
        {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Called on every resume. Without camera permission, it shows clScanner: an in-app request
     * button when a rationale applies or on first use, otherwise a button that opens the app's
     * system details screen. With permission, it sets up the camera and shows clPreview.
     */
    fun refreshPermissionState() {
        isFirstTime = OverlayPrefs.getBoolean(requireContext(), "isFirstTime", true)
        permissionChecked = true
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            dataBinding.clPreview.visibility = View.GONE
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || isFirstTime) {
                dataBinding.ivBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_access))
                dataBinding.btnAction.text = resources.getString(R.string.upi_enable_camera)
                dataBinding.btnAction.setOnClickListener { requestCameraPermission() }
                dataBinding.clPreview.visibility = View.GONE
                dataBinding.clScanner.visibility = View.VISIBLE
                dataBinding.tvTitle.text = "Camera access"
                dataBinding.tvSubtitle.text =
                    resources.getString(R.string.upi_enable_camera_permission)
                dataBinding.btnAction.text = "Enable camera"
            } else {
                dataBinding.tvTitle.text = "Camera access"
                dataBinding.btnAction.text = "Go to settings"
                dataBinding.tvSubtitle.text =
                    resources.getString(R.string.upi_enable_permission_from_settings)
                dataBinding.ivBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_deny))
                dataBinding.btnAction.setOnClickListener {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", "com.mivazo", null)
                    startActivity(intent)
                }
                dataBinding.clPreview.visibility = View.GONE
                dataBinding.clScanner.visibility = View.VISIBLE
            }
        }
        else {
            setupCamera()
            dataBinding.clPreview.visibility = View.VISIBLE
            dataBinding.clScanner.visibility = View.GONE
        }
    }

    fun loadUrlInWebview(url:String?)
    {
        if(!AppUtils.isNullOrEmpty(url)) {
            val uri = Uri.parse(url!!.trim())
            if ("https".equals(uri.scheme, ignoreCase = true)
                && uri.userInfo == null
                && "ttdevasthanams.ap.gov.in".equals(uri.host, ignoreCase = true)
            ) {
                scannerSharedViewModel.getScannedUrl().postValue(url)
                (mActivity as DashboardActivity).loadUrlInWebFragments(url, true)
                GlobalScope.launch(Dispatchers.Main) {
                    (mActivity as DashboardActivity).navigateBackToBurgerMenu()
                }
            } else {
                AppUtils.showSnackbar(
                    mActivity!!,
                    getString(R.string.qr_not_supported), false
                )
            }
        }
    }

    private fun hasCameraFeature(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Opens a chooser for any image type; the pick returns to onActivityResult under
     * pickImageRequestCode.
     */
    fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickImageRequestCode)
    }

    /**
     * A camera grant only switches views, and a storage grant opens the gallery at once. A camera
     * denial rebuilds the same two screens as refreshPermissionState. A storage denial shows a
     * dialog whose buttons reach onConfirm or onCancel.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dataBinding.clScanner.visibility = View.GONE
                dataBinding.clPreview.visibility = View.VISIBLE
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || isFirstTime) {
                    // Only the preference is updated, not the field; refreshPermissionState reads
                    // it again on the next resume, and from then on the settings screen is shown
                    // unless a rationale applies.
                    OverlayPrefs.setBoolean(requireContext(), "isFirstTime", false)
                    dataBinding.ivBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_access))
                    dataBinding.btnAction.text =
                        resources.getString(R.string.service_id_heading)
                    dataBinding.btnAction.setOnClickListener { requestCameraPermission() }
                    dataBinding.clPreview.visibility = View.GONE
                    dataBinding.clScanner.visibility = View.VISIBLE
                    dataBinding.tvTitle.text =
                        resources.getString(R.string.upi_camera_access)
                    dataBinding.tvSubtitle.text =
                        resources.getString(R.string.upi_enable_camera_permission)
                    dataBinding.btnAction.text =
                        resources.getString(R.string.upi_enable_camera)

                } else {
                    dataBinding.tvTitle.text =
                        resources.getString(R.string.upi_camera_access)
                    dataBinding.btnAction.text =
                        resources.getString(R.string.upi_go_to_settings)
                    dataBinding.tvSubtitle.text =
                        resources.getString(R.string.upi_enable_permission_from_settings)
                    dataBinding.ivBackButton.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_deny))
                    dataBinding.btnAction.setOnClickListener {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data =
                            Uri.fromParts("package", "com.mivazo", null)
                        startActivity(intent)
                    }
                    dataBinding.clPreview.visibility = View.GONE
                    dataBinding.clScanner.visibility = View.VISIBLE
                }
            }
        } else if (requestCode == storagePermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionRequested = false
                openGallery()
            } else {
                // The rationale decides the dialog wording; onConfirm repeats the same check to
                // choose between asking again and opening settings.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppUtils.showOkCancelDialog(
                        activity,
                        "Permission!",
                        resources.getString(R.string.no_storage_permission),
                        "" + resources.getString(R.string.allow),
                        resources.getString(R.string.deny),
                        this
                    )
                } else {
                    AppUtils.showOkCancelDialog(
                        activity,
                        "Storage Permission!",
                        resources.getString(R.string.permission_storage_rationale_user_deny),
                        "" + resources.getString(R.string.go_to_settings),
                        resources.getString(R.string.deny),
                        this
                    )
                }
            }
        }
    }

    private fun requestCameraPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            cameraPermissionRequestCode
        )
    }

    override fun init() {
        TODO("Not yet implemented")
    }

    override fun initViews() {
        TODO("Not yet implemented")
    }

    override fun initListeners() {
        TODO("Not yet implemented")
    }
    /**
     * viewModel is scoped to this fragment and scannerSharedViewModel to the activity, so a posted
     * URL outlives this fragment. Both and dataBinding must be set before setupCamera or
     * startBackgroundThread run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        viewModel = (ViewModelProviders.of(this).get(MyJioScannerViewModel::class.java))
        dataBinding= inflate(inflater, R.layout.my_jio_scanner_fragment, container, false)
        scannerSharedViewModel=ViewModelProviders.of(requireActivity()).get(ScannerSharedViewModel::class.java)
        dataBinding.setViewModel(viewModel)
        DashboardActionHandler.pendingAction =null
        viewModel.setTextureView(dataBinding.textureView)
        return dataBinding.root
    }
    /**
     * Acts only on a pick result that carries a URI. The decoded text goes through the same URL
     * filter as live scans, but without the lastResult check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == pickImageRequestCode && data.data != null) {
                loadUrlInWebview(viewModel.getQrTextFromImage(requireContext(), data))
            }
        }
    }
    /**
     * Releases the camera and thread whenever the fragment leaves the foreground; onResume
     * rebuilds them through refreshPermissionState.
     */
    override fun onPause() {
        super.onPause()
        closeCamera()
        stopBackgroundThread()
    }
    override fun onResume() {
        super.onResume()
        refreshPermissionState()
    }
    /**
     * Scales any frame to 1000 by 1000 without filtering, for example stretching 1080x2160 to
     * 1,000,000 ARGB pixels. It converts these to luminance, binarizes them with HybridBinarizer
     * and reads them with QRCodeReader. Decode failures are logged and fall through to the return
     * step. Both the input and the scaled bitmap are recycled, so callers must not reuse the
     * input.
     */
    fun decodeQrCode(bitmap: Bitmap): String {
        var resizedBitmap:Bitmap?=null
        try {
            val displaymetrics = DisplayMetrics()
            val manager = mActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            manager.defaultDisplay.getMetrics(displaymetrics)
            scanWidth = 1000
            scanHeight = 1000
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, scanWidth, scanHeight, false)
            pixels =
                IntArray(scanWidth * scanHeight)
            resizedBitmap.getPixels(pixels!!, 0, scanWidth, 0, 0, scanWidth, scanHeight)
            source = RGBLuminanceSource(scanWidth, scanHeight, pixels)
            binaryBitmap =
                BinaryBitmap(HybridBinarizer(source))
            reader = QRCodeReader()
        } catch (e: IOException) {
            ExceptionLogger.logException(e)
            return ""
        }
        try {
            result = reader.decode(binaryBitmap)
        }
        catch(ex:Exception)
        {
            ExceptionLogger.logException(ex)
        }
        return try {
            bitmap.recycle()
            resizedBitmap!!.recycle()
            if (result != null) {
                result?.text!!
            } else {
                ""
            }
        } catch (e: IOException) {
            ExceptionLogger.logException(e)
            ""
        }
    }

    /**
     * Clears the flag so the gallery button can request storage permission again.
     */
    override fun onCancel() {
        permissionRequested = false
    }

    /**
     * Acts only while storage permission is still denied. If a rationale applies, it asks again;
     * otherwise it opens app settings and leaves this screen through onBackPressed.
     */
    override fun onConfirm() {
        if (PermissionChecker.checkSelfPermission(mActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_DENIED) {
            permissionRequested = false
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    storagePermissionRequestCode
                )
            } else {
                AppUtils.openAppSettings(activity)
                (activity as DashboardActivity).onBackPressed()
            }
        }
    }


}
