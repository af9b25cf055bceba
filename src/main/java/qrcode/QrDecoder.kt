/*
 * Loads the image at full size and copies its ARGB pixels into a luminance source. zxing's
 * multi-format reader then searches it for a code with TRY_HARDER.
 */
package qrcode

import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * 识别图片中的二维码 (zxing)
 */
object QrDecoder {

    /** 图片 path 中二维码的内容; 没有识别到时为 null */
    @JvmStatic
    fun decode(path: String): String? {
        // decodeFile returns null for a missing or undecodable file, which ends the method here.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            // Only ReaderException becomes null; other exceptions reach the caller.
            null
        }
    }
}
