/*
 * Round-trips a URL holding non-ASCII text and a percent escape through QrCodeEncoder.encode and
 * ZXing's QRCodeReader, so the bitmap must keep the exact text.
 */
package com.solsavio.common.utils.qrcode

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeEncoderTest {

    @Test
    fun qrCodeDecodesBackToItsText() {
        val text = "https://www.service.example/sceneForensics/attestation-mobile?mappingId=取证%2001"
        val bitmap = QrCodeEncoder.encode(text, 400)
        // encode(text, 400) is read as a 400 by 400 bitmap, and its ARGB pixels feed
        // RGBLuminanceSource for decoding.
        val pixels = IntArray(400 * 400)
        bitmap.getPixels(pixels, 0, 400, 0, 0, 400, 400)
        val source = RGBLuminanceSource(400, 400, pixels)
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
