package com.mivazo.qrscanner

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.mivazo.JioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import com.mivazo.viewmodels.scanner.universalqr.ScannerSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A scanned code opens in the web page only when it is an https address of the temple portal's
 * host; any other code is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JioMartApplication::class)
class ScannerUrlRuleTest {

    @Test
    fun onlyHttpsPortalCodesAreAccepted() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val fragment = UniversalQRScannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val scanned = ViewModelProvider(activity)[ScannerSharedViewModel::class.java].getScannedUrl()

        fragment.loadUrlInWebview("http://ttdevasthanams.ap.gov.in/darshan")
        fragment.loadUrlInWebview("https://example.com/ttdevasthanams.ap.gov.in")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(scanned.value)

        fragment.loadUrlInWebview("https://ttdevasthanams.ap.gov.in/darshan")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://ttdevasthanams.ap.gov.in/darshan", scanned.value)
    }
}
