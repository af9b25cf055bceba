/*
 * Image helpers for shrinking and reorienting photos. compressBitmapToLimit calls scaleBitmap to
 * bound the dimensions, then lowers JPEG quality in steps until the byte size fits.
 * fixImageOrientation reads the EXIF angle through getExifRotation and writes a rotated JPEG copy.
 * compressFile decodes with a sample size, then passes the result through scaleBitmap. The methods
 * that write files name them by a second-resolution timestamp in the app's external files
 * directory.
 */
package com.solsavio.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * @desc：图片压缩工具类
 */

object ImageUtils {
    /**
     * 保证质量的同时，尽量压缩
     */
    @JvmStatic
    @JvmOverloads
    fun compressBitmapToLimit(bitmap: Bitmap, length: Int = 512): ByteArrayOutputStream {
        //缩小
        val scaleBitmap = scaleBitmap(bitmap)
        // Quality starts at 100 and drops by 10 per pass, so there are at most 11 encodes. The
        // loop also stops at quality 0, so the result can still be above the limit. The size check
        // uses integer kilobytes: with length 512, anything under 525,312 bytes passes, because
        // 525,311 / 1024 = 512.
        var options = 100
        val byteArrayOutputStream = ByteArrayOutputStream()
        //首先进行一次压缩
        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
        //循环判断如果压缩后图片是否大于length(kb),大于继续压缩
        while (byteArrayOutputStream.toByteArray().size / 1024 > length && options > 0) {
            //重置baos，清空baos
            byteArrayOutputStream.reset()
            //每次都减少10
            options -= 10
            //这里压缩options%，把压缩后的数据存放到baos中
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
        }
        LogUtil.d("length", byteArrayOutputStream.toByteArray().size.toString())
        // The stream holds only the last encoding, since reset() clears it before each retry.
        return byteArrayOutputStream
    }

    /**
     * 宽大于720或高大于1280,则进行压缩
     * Once a bitmap is resized all other cases will be ignored
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        var scale = 1f
        // Width is checked first, so a wide image is never also fitted to the height. For example,
        // 1440x3000 gets scale 0.5 and becomes 720x1500, which is still taller than 1280. A
        // 600x2560 image takes the height branch and becomes 300x1280.
        when {
            width > 720 -> {
                scale = 720f / width
                LogUtil.d("w", "${bitmap.width}")
                LogUtil.d("h", "${bitmap.height}")
            }
            height > 1280 -> {
                scale = 1280f / height
                LogUtil.d("w", "${bitmap.width}")
                LogUtil.d("h", "${bitmap.height}")
            }
            else -> //do nothing
            {
            }
        }

        matrix.postScale(scale, scale)
        // When neither branch matches, the scale is 1 and the matrix is the identity, so the
        // output keeps the source dimensions.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * 如果有旋转角度，则进行处理
     */

    @JvmStatic
    fun fixImageOrientation(context: Context, inputTmpFile: File): File {
        // This is 0 for normal, flipped or unreadable images, and in that case the input file is
        // returned untouched.
        val rotation = getExifRotation(inputTmpFile.path)
        if (rotation != 0.0f) {
            val matrix = Matrix()
            matrix.postRotate(rotation)
            // The image is decoded at full resolution, with no sampling, before it is rotated.
            val img = BitmapFactory.decodeFile(inputTmpFile.path)
            val ffBitmap =
                Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            // If getExternalFilesDir returns null, the File constructor treats the timestamp name
            // as a relative path.
            val outPutFile =
                File(
                    context.getExternalFilesDir(null)?.absolutePath,
                    "${DateUtils.format(
                        "yyyyMMdd_HHmmss",
                        Date()
                    )}.jpg"
                )
            try {
                val out = FileOutputStream(outPutFile)
                ffBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                ffBitmap.recycle()
                return outPutFile
            } catch (e: IOException) {
                // If the write fails, the caller gets the unrotated original back.
                return inputTmpFile
            }
        }
        return inputTmpFile
    }

    /**
     * 确保质量和清晰度的同时进行比例缩放
     */
    @JvmStatic
    fun saveScaledBitmap(context: Context, bitmap: Bitmap): Bitmap {
        // This measures the bytes held in memory for the pixels, not the compressed size. For
        // example, a 1000x1000 ARGB_8888 bitmap holds 4,000,000 bytes.
        val previewSize = getBitmapSize(bitmap)
        var scaledBitmap = bitmap
        //小于100kb就别压缩了，不值得
        if (previewSize >= 100 * 1024) {
            try {
                val baseOptions  = BitmapFactory.Options()
                baseOptions.inJustDecodeBounds = true
                val originW = baseOptions.outWidth
                val originH = baseOptions.outHeight
                var scale = 1f
                scale = when {
                    originW > 720 -> originW / 480f
                    originH > 1280 -> originH / 1080f
                    else -> 1.0f
                }
                baseOptions.inJustDecodeBounds = false//数据源读进内存
                baseOptions.inSampleSize = (scale + 0.5).toInt()//设置缩放比例(近似)
                // The returned bitmap comes from scaleBitmap. The JPEG written to scaledFile is a
                // side effect, and its path is not returned.
                scaledBitmap = scaleBitmap(bitmap)
                val scaledFile =
                    File(
                        context.getExternalFilesDir(null)?.absolutePath,
                        "${DateUtils.format(
                            "yyyyMMdd_HHmmss",
                            Date()
                        )}.jpg"
                    )
                var fileOut: FileOutputStream? = null
                try {
                    fileOut = FileOutputStream(scaledFile)
                } catch (e: FileNotFoundException) {
                    // The scaled bitmap is still returned when the output file cannot be opened.
                    return scaledBitmap
                }
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)
                fileOut.flush()
                fileOut.close()
            } catch (e: IOException) {
            }
        }

        // Below 100 KB the input bitmap itself is returned.
        return scaledBitmap
    }

    @JvmStatic
    @JvmOverloads
    fun compressFile(context: Context, targetFile: File, fileMaxSize: Long = 100 * 1024L): File {
        val outPutFile = targetFile
        if (targetFile.length() >= fileMaxSize) {
            try {
                val baseOptions = BitmapFactory.Options()
                baseOptions.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight and
                // allocates no pixels.
                BitmapFactory.decodeFile(targetFile.path, baseOptions)
                val originW = baseOptions.outWidth
                val originH = baseOptions.outHeight
                // Example: for 4000x3000, scale = 4000 / 480 = 8.33, and (8.33 + 0.5).toInt()
                // gives an inSampleSize of 8. The image decodes to 500x375, which scaleBitmap then
                // leaves as it is.
                var scale = when {
                    originW > 720 -> originW / 480f
                    originH > 1280 -> originH / 1080f
                    else -> 1.0f
                }

                baseOptions.inJustDecodeBounds = false//数据源读进内存
                // Adding 0.5 before toInt() rounds to the nearest integer. BitmapFactory rounds
                // this value down to a power of two.
                baseOptions.inSampleSize = (scale + 0.5).toInt()//设置缩放比例
                val img = BitmapFactory.decodeFile(targetFile.path, baseOptions)
                val ffBitmap = scaleBitmap(img)
                val outPutFile =
                    File(
                        context.getExternalFilesDir(null)?.absolutePath,
                        "${DateUtils.format(
                            "yyyyMMdd_HHmmss",
                            Date()
                        )}.jpg"
                    )
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(outPutFile)
                } catch (e: FileNotFoundException) {
                    // If the output file cannot be opened, the unchanged target file is returned.
                    return targetFile
                }
                ffBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                ffBitmap.recycle()
                // A new file is returned, and targetFile is left on disk unmodified.
                return outPutFile
            } catch (e: IOException) {
                return targetFile
            }
        }
        // This is targetFile itself, returned when it is already below fileMaxSize.
        return outPutFile
    }

    @Throws(IOException::class)
    fun readBytes(inputStream: InputStream): ByteArray {
        // this dynamically extends to take the bytes you read
        val byteBuffer = ByteArrayOutputStream()

        // this is storage overwritten on each iteration with bytes
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        // we need to know how many bytes were read to write them to the byteBuffer
        var len = 0
        // The stream is read to its end in chunks of up to 1024 bytes. inputStream is not closed
        // here, so the caller must close it.
        len = inputStream.read(buffer)
        while (len != -1) {
            byteBuffer.write(buffer, 0, len)
            len = inputStream.read(buffer)
        }

        // and then we can return your byte array.
        byteBuffer.close()
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns every byte
        // written.
        return byteBuffer.toByteArray()
    }

    /**
     * Only the 90, 180 and 270 orientation tags map to an angle. A missing tag, a mirrored
     * orientation or an IOException all give 0.
     */
    private fun getExifRotation(imgPath: String): Float {
        val exif: ExifInterface
        try {
            exif = ExifInterface(imgPath)
            // Getting the rotation attribute of image.
            val rotation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val rotationInDegrees: Int
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationInDegrees = 90
            } else rotationInDegrees =
                if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                    180
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                    270
                } else {
                    0
                }
            return rotationInDegrees.toFloat()
        } catch (e: IOException) {
            return 0f
        }

    }

    @JvmStatic
    fun getBitmapSize(bitmap: Bitmap): Int {
        // allocationByteCount is the memory reserved for the pixels, which can be larger than the
        // current byteCount when the bitmap has been reused.
        return bitmap.allocationByteCount
    }

}
