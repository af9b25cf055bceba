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
import com.solsavio.common.imageloader.glide.callback.progress.ProgressListener2
import imaging.BitmapViewTarget
import imaging.CornerTransformation
import java.io.File
import com.solsavio.common.R as AppResources

class ImageLoader private constructor() : GlideModule(), ImageLoaderApi {
    companion object {
        @JvmStatic
        val instance: ImageLoader by lazy { ImageLoader() }
    }

    override val cacheDir: File?
        get() = Glide.l(BaseApplication.instance?.applicationContext!!)

    override fun clearMemoryCache(con: Context) {
        Glide.e(con).c()
    }

    /**
     * 在子线程中清理磁盘缓存
     */
    override fun clearDiskCacheAsync(con: Context) {
        Thread { Glide.e(con).b() }.start()
    }

    /**
     * 使用固定的默认请求配置加载
     */
    override fun loadFullSize(v: ImageView, img: String?) {
        Glide.E(v.context)
            .V(RequestOptions().E(1000000L).i())
            .q(img)
            .t()
            .l1(v)
    }

    override fun loadDefault(v: ImageView, img: Any?) {
        loadWithErrorId(v, img, 0)
    }

    override fun loadWithErrorId(v: ImageView, img: Any?, errId: Int) {
        loadObject(v, img, AppResources.drawable.shape_image_loading, errId, null)
    }

    override fun loadWithListener(v: ImageView, img: Any?, listener: GlideRequestListener<Drawable>?) {
        loadObject(v, img, AppResources.drawable.shape_image_loading, 0, listener)
    }

    override fun loadObject(
        v: ImageView, img: Any?,
        loadingId: Int,
        errId: Int,
        listener: GlideRequestListener<Drawable>?
    ) {
        if ((img is String || img is Bitmap || img is Uri || img is Int)) {
            Glide.E(v.context)
                .n(img)
                .x0(loadingId)
                .y(errId)
                .t()
                .n1(listener)
                .l1(v)
        } else {
            throw RuntimeException("string is not String or Bimap class type")
        }
    }

    override fun loadBitmap(v: ImageView, img: String?, listener: GlideRequestListener<Bitmap>?) {
        val options = RequestOptions().H0(true).s(DiskCacheStrategy.b)
        Glide.E(v.context)
            .u()
            .q(img)
            .e(options)
            .x0(AppResources.drawable.shape_image_loading2)
            .t()
            .n1(listener)
            .i1(BitmapViewTarget(v))
    }

    override fun loadRound(v: ImageView, img: String?) {
        loadCircle(v, img, AppResources.drawable.shape_image_loading_round)
    }

    override fun loadCircle(v: ImageView, img: String?, errId: Int) {
        Glide.E(v.context)
            .q(img)
            .e(RequestOptions.W0())
            .x0(AppResources.drawable.shape_image_loading_round)
            .y(errId)
            .t()
            .l1(v)
    }

    override fun loadWithCornersDefault(v: ImageView, img: String?, corner: Int, overRide: BooleanArray) {
        loadWithCorners(v, img, 0, corner, overRide)
    }

    /**
     * 加载圆角
     */
    override fun loadWithCorners(
        v: ImageView,
        img: String?,
        errId: Int,
        corner: Int,
        overRide: BooleanArray
    ) {
        val transform = CornerTransformation(v.context, corner)
        transform.setCorners(overRide[0], overRide[1], overRide[2], overRide[3])
        Glide.E(v.context)
            .q(img)
            .N0(transform)
            .x0(AppResources.drawable.shape_image_loading)
            .y(errId)
            .t()
            .l1(v)
    }

    override fun loadWithProgress(v: ImageView, img: String, listener: ProgressCallback?) {
        //按地址注册下载进度监听，加载结束后移除
        ProgressInterceptor.addListener(img, object : ProgressListener2 {
            override fun onProgress(progress: Int) {
                listener?.onProgress(progress)
            }
        })
        val options = RequestOptions().H0(true).s(DiskCacheStrategy.b)
        Glide.E(v.context)
            .q(img)
            .e(options)
            .T0(object : GlideRequestListener<Drawable>() {
                override fun onReady() {
                    listener?.onStart()
                }
                override fun handleResource(drawable: Drawable?) {
                    ProgressInterceptor.removeListener(img)
                    listener?.onComplete()
                }
            })
            .l1(v)
    }

    override fun loadGifFromBytes(v: ImageView, bytes: ByteArray?) {
        Glide.E(v.context)
            .u()
            .d(bytes)
            .x0(AppResources.drawable.shape_image_loading)
            .y(0)
            .t()
            .n1(null)
            .l1(v)
    }

    override fun downloadOnly(context: Context, img: String?, listener: GlideRequestListener<File>?) {
        Glide.E(context)
            .B()
            .q(img)
            .n1(listener)
            .z1()
    }

    override fun loadRoundedCornersDefault(v: ImageView, img: String?, radiusDp: Int) {
        loadRoundedCorners(v, img, 0, radiusDp)
    }

    override fun loadRoundedCorners(v: ImageView, img: String?, errId: Int, radiusDp: Int) {
        Glide.E(v.context)
            .q(img)
            .e(RequestOptions.T0(RoundedCorners(radiusDp)))
            .x0(AppResources.drawable.shape_image_loading)
            .y(errId)
            .t()
            .l1(v)
    }
}
