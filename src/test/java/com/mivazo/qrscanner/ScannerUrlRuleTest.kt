/*
 * Checks the QR scanner fragment's URL rule inside a Robolectric dashboard activity. Rejected
 * addresses leave the shared view model's scanned URL null and put the qr_not_supported text on
 * screen. An https portal address is drawn into a camera-sized frame by frameWithCode, read back
 * through the fragment's decodeQrCode, and must reach the view model unchanged, so one pass covers
 * both the decoder and the rule.
 */
package com.mivazo.qrscanner

import com.mivazo.TestJioMartApplication
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import com.mivazo.viewmodels.scanner.universalqr.ScannerSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A scanned code opens in the web page only when it is an https address of the temple portal's
 * host; any other code is refused with the scanner's message. The accepted code here comes from a
 * camera frame through the scanner's frame decoder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestJioMartApplication::class)
class ScannerUrlRuleTest {

    /**
     * Walks the view tree depth first and collects the text of each TextView, whether shown or
     * hidden, in child order; views that are neither TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** An 800x800 preview frame with the code in its middle. */
    private fun frameWithCode(text: String): Bitmap {
        // ZXing renders the text into a 400x400 bit matrix, padding with white where the modules
        // do not fill it; matrix[x, y] is true for a dark module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        // The white background leaves a light border on every side of the code, which the decoder
        // needs to find the finder patterns.
        val frame = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Each dark module is copied with a 200-pixel offset on both axes, which centres the
        // 400-pixel code in the 800-pixel frame (200 + 400 + 200 = 800).
        for (x in 0 until 400) for (y in 0 until 400) if (matrix[x, y]) frame.setPixel(200 + x, 200 + y, Color.BLACK)
        return frame
    }

    @Test
    fun onlyHttpsPortalCodesAreAccepted() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val fragment = UniversalQRScannerFragment()
        // commitNow attaches the fragment synchronously, so its views exist before
        // loadUrlInWebview is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Taken through the activity's ViewModelProvider, so this is the same shared instance that
        // any activity-scoped lookup of ScannerSharedViewModel returns.
        val scanned = ViewModelProvider(activity)[ScannerSharedViewModel::class.java].getScannedUrl()

        // Two refusals: the first has the portal host but plain http, and the second is https with
        // a different host that carries the portal name only in its path. A check on the scheme
        // alone, or a substring check on the host, would let one of them through.
        fragment.loadUrlInWebview("http://ttdevasthanams.ap.gov.in/darshan")
        fragment.loadUrlInWebview("https://example.com/ttdevasthanams.ap.gov.in")
        // Draining the main looper runs any posted LiveData and UI work before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(scanned.value)
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.qr_not_supported)))

        val url = "https://ttdevasthanams.ap.gov.in/darshan"
        // The accepted URL first goes through encode and decode, so the equality below also proves
        // that decodeQrCode reads the frame exactly.
        fragment.loadUrlInWebview(fragment.decodeQrCode(frameWithCode(url)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, scanned.value)
    }
}
