package com.mivazo.qrscanner

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.mivazo.R
import com.mivazo.databinding.QrScannerBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The scanner layout binds the views the scanner screen drives: preview, gallery and flash
 * buttons, and the camera-permission panel that starts hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerLayoutTest {

    @Test
    fun scannerLayoutBindsPreviewButtonsAndPermissionPanel() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.DashBoardTheme))
        val root = inflater.inflate(R.layout.my_jio_scanner_fragment, null, false)
        val binding = QrScannerBindingImpl(object : DataBindingComponent {}, root)
        assertEquals(R.id.sv_cam_fragment, binding.textureView.id)
        assertEquals(R.id.iv_gallery, binding.ivThird.id)
        assertEquals(R.id.iv_flash, binding.ivSecond.id)
        assertEquals(R.id.rv_holder, binding.clPreview.id)
        assertEquals(View.GONE, binding.clScanner.visibility)
    }
}
