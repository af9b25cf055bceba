/*
 * A Glide bitmap transformation that rounds an image's corners. It draws the source through a
 * shader into a pooled bitmap of the same size, then squares off any corner that is switched off.
 * Radius and corner flags feed both the disk cache key and equality, so instances with different
 * settings are kept apart.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆角变换：radius 为圆角半径（px），setCorners 选择哪几个角（左上、右上、左下、右下）是圆角
 */
class CornerTransformation(context: Context, private val radius: Int) : BitmapTransformation() {
    /**
     * The order is left-top, right-top, left-bottom, right-bottom; all four start rounded.
     */
    private var corners = booleanArrayOf(true, true, true, true)

    fun setCorners(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        corners = booleanArrayOf(leftTop, rightTop, leftBottom, rightBottom)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(result)
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), r, r, paint)
        // 不要圆角的角补成直角
        if (!corners[0]) canvas.drawRect(0f, 0f, r, r, paint)
        // Each square is radius by radius and painted with the same shader, so it refills the cut
        // corner with source pixels; radius 20 on an image 200 wide fills x 180 to 200 and y 0 to
        // 20.
        if (!corners[1]) canvas.drawRect(w - r, 0f, w.toFloat(), r, paint)
        if (!corners[2]) canvas.drawRect(0f, h - r, r, h.toFloat(), paint)
        if (!corners[3]) canvas.drawRect(w - r, h - r, w.toFloat(), h.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CornerTransformation$radius${corners.joinToString()}".toByteArray())
    }

    override fun equals(other: Any?) =
        other is CornerTransformation && other.radius == radius && other.corners.contentEquals(corners)

    override fun hashCode() = radius * 31 + corners.contentHashCode()
}
