/*
 * Wraps Glide behind ImageLoaderApi, turning each call into one Glide request bound to the target
 * view's context, with animations off on most paths. Short entry points pass fixed values to a
 * fuller one: loadDefault goes through loadWithErrorId to loadObject, loadRound to loadCircle, and
 * the two Default corner methods to their full versions with error resource 0. The bitmap and
 * progress loads skip the memory and disk caches. Progress loading shares state with
 * ProgressInterceptor, keyed by the image address: a listener is registered before the request
 * starts and removed once the resource arrives. One instance is created lazily in the companion
 * object.
 */
package com.solsavio.common.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solsavio.common.BaseApplication
import com.solsavio.common.imageloader.glide.callback.GlideModule
import com.solsavio.common.imageloader.glide.callback.GlideRequestListener
import com.solsavio.common.imageloader.glide.callback.ImageLoaderApi
import com.solsavio.common.imageloader.glide.callback.progress.ProgressCallback
import com.solsavio.common.imageloader.glide.callback.progress.ProgressInterceptor
import com.solsavio.common.imageloader.glide.callback.progress.ProgressListener
import imaging.BitmapViewTarget
import imaging.CornerTransformation
import java.io.File
import com.solsavio.common.R

class ImageLoader private constructor() : GlideModule(), ImageLoaderApi {
    companion object {
        /**
         * The lazy delegate builds the single instance on first access; its default synchronized
         * mode gives concurrent first callers the same object.
         */
        @JvmStatic
        val instance: ImageLoader by lazy { ImageLoader() }

        /** Kotlin 调用处也写作 ImageLoader.getInstance() */
        @JvmName("obtain")
        fun getInstance(): ImageLoader = instance
    }

    /**
     * Recomputed on every read; throws if BaseApplication.instance is null, since its context is
     * forced non-null.
     */
    override val cacheDir: File?
        get() = Glide.getPhotoCacheDir(BaseApplication.instance?.applicationContext!!)

    override fun clearMemoryCache(con: Context) {
        Glide.get(con).clearMemory()
    }

    /**
     * 在子线程中清理磁盘缓存
     */
    override fun clearDiskCacheAsync(con: Context) {
        // Glide rejects disk-cache clearing on the main thread, so a new thread is started; it is
        // not joined, so this returns before clearing ends.
        Thread { Glide.get(con).clearDiskCache() }.start()
    }

    /**
     * 使用固定的请求配置加载（只用于本次加载）
     */
    override fun loadFullSize(v: ImageView, img: String?) {
        // frame takes microseconds, so for a video source 1000000 picks the frame at one second;
        // there is no placeholder or error drawable here.
        Glide.with(v.context)
            .load(img)
            .apply(RequestOptions().frame(1000000L).centerCrop())
            .dontAnimate()
            .into(v)
    }

    override fun loadDefault(v: ImageView, img: Any?) {
        // Passes 0 as the error resource, so the only drawable set here is the loading shape.
        loadWithErrorId(v, img, 0)
    }

    override fun loadWithErrorId(v: ImageView, img: Any?, errId: Int) {
        loadObject(v, img, R.drawable.shape_image_loading, errId, null)
    }

    override fun loadWithListener(v: ImageView, img: Any?, listener: GlideRequestListener<Drawable>?) {
        loadObject(v, img, R.drawable.shape_image_loading, 0, listener)
    }

    override fun loadObject(
        v: ImageView, img: Any?,
        loadingId: Int,
        errId: Int,
        listener: GlideRequestListener<Drawable>?
    ) {
        // Only null, String, Bitmap, Uri and Int pass this check; any other type, such as a File,
        // throws before a request is built.
        if ((img == null || img is String || img is Bitmap || img is Uri || img is Int)) {
            Glide.with(v.context)
                .load(img)
                .placeholder(loadingId)
                .error(errId)
                .dontAnimate()
                .listener(listener)
                .into(v)
        } else {
            throw RuntimeException("string is not String or Bimap class type")
        }
    }

    override fun loadBitmap(v: ImageView, img: String?, listener: GlideRequestListener<Bitmap>?) {
        // Neither cache is read or written, so every call reloads from the source; the result goes
        // to a BitmapViewTarget wrapping the view.
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(v.context)
            .asBitmap()
            .load(img)
            .apply(options)
            .placeholder(R.drawable.shape_image_loading2)
            .dontAnimate()
            .listener(listener)
            .into(BitmapViewTarget(v))
    }

    override fun loadRound(v: ImageView, img: String?) {
        // The round loading shape is passed as the error resource, so a failed load shows the same
        // shape as the placeholder.
        loadCircle(v, img, R.drawable.shape_image_loading_round)
    }

    override fun loadCircle(v: ImageView, img: String?, errId: Int) {
        Glide.with(v.context)
            .load(img)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.shape_image_loading_round)
            .error(errId)
            .dontAnimate()
            .into(v)
    }

    override fun loadWithCornersDefault(v: ImageView, img: String?, corner: Int, roundedCorners: BooleanArray) {
        loadWithCorners(v, img, 0, corner, roundedCorners)
    }

    /**
     * 加载圆角
     */
    override fun loadWithCorners(
        v: ImageView,
        img: String?,
        errId: Int,
        corner: Int,
        roundedCorners: BooleanArray
    ) {
        val transform = CornerTransformation(v.context, corner)
        // The array needs at least four entries, passed in order to setCorners; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        transform.setCorners(roundedCorners[0], roundedCorners[1], roundedCorners[2], roundedCorners[3])
        Glide.with(v.context)
            .load(img)
            .transform(transform)
            .placeholder(R.drawable.shape_image_loading)
            .error(errId)
            .dontAnimate()
            .into(v)
    }

    override fun loadWithProgress(v: ImageView, img: String, listener: ProgressCallback?) {
        //按地址注册下载进度监听，加载结束后移除
        ProgressInterceptor.addListener(img, object : ProgressListener {
            override fun onProgress(progress: Int) {
                listener?.onProgress(progress)
            }
        })
        // Skipping both caches makes each call load from the source rather than from a cached
        // copy.
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(v.context)
            .load(img)
            .apply(options)
            .addListener(object : GlideRequestListener<Drawable>() {
                override fun onReady() {
                    listener?.onStart()
                }
                override fun handleResource(resource: Drawable?) {
                    // Uses the same address as the key given to addListener above.
                    ProgressInterceptor.removeListener(img)
                    listener?.onComplete()
                }
            })
            .into(v)
    }

    override fun loadGifFromBytes(v: ImageView, bytes: ByteArray?) {
        // Decodes the bytes as an animated GIF, with error resource 0 and no request listener.
        Glide.with(v.context)
            .asGif()
            .load(bytes)
            .placeholder(R.drawable.shape_image_loading)
            .error(0)
            .listener(null)
            .into(v)
    }

    override fun downloadOnly(context: Context, img: String?, listener: GlideRequestListener<File>?) {
        // The future returned by submit is not kept, so the caller only gets the file through the
        // listener; no view is involved.
        Glide.with(context)
            .downloadOnly()
            .load(img)
            .listener(listener)
            .submit()
    }

    override fun loadRoundedCornersDefault(v: ImageView, img: String?, radiusDp: Int) {
        loadRoundedCorners(v, img, 0, radiusDp)
    }

    override fun loadRoundedCorners(v: ImageView, img: String?, errId: Int, radiusDp: Int) {
        // RoundedCorners takes a radius in pixels and radiusDp is passed unconverted, so 8 gives
        // an 8-pixel radius.
        Glide.with(v.context)
            .load(img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radiusDp)))
            .placeholder(R.drawable.shape_image_loading)
            .error(errId)
            .dontAnimate()
            .into(v)
    }
}
