/*
 * Declares image loading and cache operations for ImageView targets; variants differ in
 * placeholder and error drawable ids, circle or rounded shapes, listeners, progress reporting, or
 * download only to a File.
 */
package com.solsavio.common.imageloader.glide.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.solsavio.common.imageloader.glide.callback.progress.ProgressCallback
import java.io.File

/**
 * 图片加载接口（ImageLoader 实现）
 */
interface ImageLoaderApi {
    /**
     * Nullable, so callers must handle having no cache directory.
     */
    val cacheDir: File?

    fun clearMemoryCache(con: Context)

    fun clearDiskCacheAsync(con: Context)

    fun loadFullSize(v: ImageView, img: String?)

    /**
     * img is typed Any?, so callers can pass any model the implementation accepts, not only
     * address strings.
     */
    fun loadDefault(v: ImageView, img: Any?)

    fun loadWithErrorId(v: ImageView, img: Any?, errId: Int)

    fun loadWithListener(v: ImageView, img: Any?, listener: GlideRequestListener<Drawable>?)

    fun loadObject(v: ImageView, img: Any?, loadingId: Int, errId: Int, listener: GlideRequestListener<Drawable>?)

    fun loadBitmap(v: ImageView, img: String?, listener: GlideRequestListener<Bitmap>?)

    fun loadRound(v: ImageView, img: String?)

    fun loadCircle(v: ImageView, img: String?, errId: Int)

    fun loadWithCornersDefault(v: ImageView, img: String?, corner: Int, roundedCorners: BooleanArray)

    fun loadWithCorners(v: ImageView, img: String?, errId: Int, corner: Int, roundedCorners: BooleanArray)

    /**
     * Unlike the other loaders this one needs a non-null address.
     */
    fun loadWithProgress(v: ImageView, img: String, listener: ProgressCallback?)

    fun loadGifFromBytes(v: ImageView, bytes: ByteArray?)

    fun downloadOnly(context: Context, img: String?, listener: GlideRequestListener<File>?)

    fun loadRoundedCornersDefault(v: ImageView, img: String?, radiusDp: Int)

    fun loadRoundedCorners(v: ImageView, img: String?, errId: Int, radiusDp: Int)

    /**
     * The only member with a body; it forwards to loadRoundedCornersDefault, so implementations
     * need not override it.
     */
    fun loadRoundedDefault(v: ImageView, img: String?, radiusDp: Int) = loadRoundedCornersDefault(v, img, radiusDp)
}
