/*
 * Holds the camera objects the scanner fragment creates, so the flash can be switched on the live
 * preview without the fragment rebuilding its request. setFlashEnabled changes the torch mode on
 * the stored request builder and re-issues the repeating request through the stored session,
 * callback and handler. getQrTextFromImage separately decodes a QR code from an image chosen in a
 * picker, turning any failure into an empty string.
 */
package com.mivazo.viewmodels.scanner.universalqr

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.view.TextureView
import androidx.lifecycle.ViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mivazo.utilities.ExceptionLogger

/**
 * Camera state of the universal QR scanner, handed over by the fragment, and the decoding of a
 * picked image.
 */
class MyJioScannerViewModel : ViewModel() {

    /**
     * Set directly by the fragment; setFlashEnabled re-sends its request with exactly these.
     */
    var backgroundHandler: Handler? = null
    var captureSession: CameraCaptureSession? = null
    var captureCallback: CameraCaptureSession.CaptureCallback? = null
    var cameraManager: CameraManager? = null
    var cameraId: String = ""
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    private var cameraCharacteristics: CameraCharacteristics? = null
    private var textureView: TextureView? = null

    fun setCaptureRequestBuilder(builder: CaptureRequest.Builder) {
        captureRequestBuilder = builder
    }

    fun setCameraCharacteristics(characteristics: CameraCharacteristics?) {
        cameraCharacteristics = characteristics
    }

    fun setTextureView(view: TextureView) {
        textureView = view
    }

    /**
     * Turns the torch on or off in the running preview request.
     */
    fun setFlashEnabled(enabled: Boolean) {
        // Does nothing until the fragment has handed over its request builder.
        val builder = captureRequestBuilder ?: return
        // The mode is written into the shared builder, so any request built from it later keeps
        // the same flash setting.
        builder.set(
            CaptureRequest.FLASH_MODE,
            if (enabled) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        try {
            // Replacing the repeating request applies the new mode to the running preview; without
            // a session only the builder changes.
            captureSession?.setRepeatingRequest(builder.build(), captureCallback, backgroundHandler)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Text of the QR code in the image the picker returned in data, or "" when there is none.
     */
    fun getQrTextFromImage(context: Context, data: Intent): String {
        try {
            val uri = data.data ?: return ""
            // The stream is closed after decoding; an image that cannot be decoded yields null and
            // the method returns "".
            val bitmap = context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it)
            } ?: return ""
            // Packs the pixels row by row as ARGB ints, the input RGBLuminanceSource expects.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // TRY_HARDER makes ZXing spend more time looking for a code; when none is found,
            // decode throws and the catch below leads to "".
            val result = QRCodeReader().decode(
                BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true)
            )
            return result.text ?: ""
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return ""
    }
}
