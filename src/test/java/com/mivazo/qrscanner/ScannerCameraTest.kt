/*
 * Runs the QR scanner fragment in a plain activity on Robolectric's simulated camera2 stack and
 * checks that a pause and resume bring up a new preview session. showScanner grants the camera
 * permission, declares the camera feature and registers one back-facing camera with flash before
 * attaching the fragment. Sessions are configured off the test thread, so previewSession idles the
 * main looper and sleeps in turns until the view model holds a session other than the one given.
 */
package com.mivazo.qrscanner

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.TextureView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import com.mivazo.viewmodels.scanner.universalqr.MyJioScannerViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The scanner's camera preview is set up again after a pause (cameraClosing is reset when the
 * camera is reopened).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerCameraTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * buildActivity only makes the controller. setup() in showScanner creates, starts and resumes
     * the activity, and the test later pauses and resumes the same one.
     */
    private val controller = Robolectric.buildActivity(BaseActivity::class.java)
    private val fragment = UniversalQRScannerFragment()

    private fun showScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // The characteristics start empty, and only the lens facing and flash availability are
        // filled in.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // Registered under id "0" with the shadow CameraManager, this camera is the only one the
        // fragment can find.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // commitNow attaches the fragment at once, so requireView works as soon as this returns.
        controller.setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
    }

    /** Waits for the session the camera thread configures (after the surface arrives, if asked). */
    private fun previewSession(previous: CameraCaptureSession?, surfaceArrives: Boolean): CameraCaptureSession? {
        // Returns the view model stored in this fragment's scope, creating one if none is there
        // yet.
        val viewModel = ViewModelProvider(fragment)[MyJioScannerViewModel::class.java]
        // Robolectric draws nothing, so the texture view never gets a surface by itself. The test
        // hands one of 100 by 100 to the fragment's listener, which fails with a null error if the
        // fragment set none.
        if (surfaceArrives) fragment.requireView().findViewById<TextureView>(R.id.sv_cam_fragment)!!
            .surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 100, 100)
        // 50 rounds of about 20 ms give roughly a second before the method gives up with null.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // The identity check !== keeps a session object carried over from before the pause
            // from counting as new.
            if (viewModel.captureSession != null && viewModel.captureSession !== previous) return viewModel.captureSession
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun previewComesBackAfterPause() {
        showScanner()
        val first = previewSession(null, surfaceArrives = true)
        assertNotNull(first)
        controller.pause()
        controller.resume()
        // No surface callback is fired this time, so the new session must come from the resume
        // alone, with the texture already given.
        val second = previewSession(first, surfaceArrives = false)
        assertNotNull(second)
        assertNotSame(first, second)
    }
}
