/*
 * Writes a bitmap to a PNG in the cache directory and hands its file Uri in an Intent, as a
 * gallery pick returns it. It then checks what getQrTextFromImage gives back: the encoded URL for
 * a QR code drawn with zxing's writer, and an empty string for plain white. Native graphics mode
 * makes compress and decode work on real pixels.
 */
package com.mivazo.qrscanner

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mivazo.viewmodels.scanner.universalqr.MyJioScannerViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The scanner's gallery path: a picked image is decoded by zxing into the text of its QR code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class ScannerImageDecodeTest {

    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    private fun pickedImage(name: String, bitmap: Bitmap): Intent {
        val file = File(ctx.cacheDir, name)
        // PNG is lossless and ignores the quality value, so the modules stay exactly black and
        // white in the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Intent().setData(Uri.fromFile(file))
    }

    @Test
    fun pickedQrImageGivesItsUrl() {
        val url = "https://ttdevasthanams.ap.gov.in/darshan"
        // The BitMatrix is 300 by 300 and holds true where a module is dark.
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) {
            // The matrix is indexed x first, the same order setPixel uses, so the image is not
            // transposed.
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        assertEquals(url, MyJioScannerViewModel().getQrTextFromImage(ctx, pickedImage("qr.png", bitmap)))
    }

    @Test
    fun imageWithoutCodeGivesNothing() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // No code found gives an empty string, not null.
        assertEquals("", MyJioScannerViewModel().getQrTextFromImage(ctx, pickedImage("blank.png", blank)))
    }
}
