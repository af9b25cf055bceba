/*
 * Routes Glide load results through one lazily built handler on the main looper: success posts the
 * resource and failure posts null to handleResource, and onReady is posted once at construction.
 */
package com.solsavio.common.imageloader.glide.callback

import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solsavio.base.utils.MainThreadHandler

/**
 * @desc Glide加载回调通过主线程的handler切换到主线程，
 *      派生类在主线程处理结果即可
 */
abstract class GlideRequestListener<R> : RequestListener<R> {
    private val weakHandler by lazy { MainThreadHandler(Looper.getMainLooper());}

    /**
     * 初始化后在主线程回调
     */
    abstract fun onReady()
    /**
     * 在主线程处理加载结果，加载失败时为null
     */
    abstract fun handleResource(resource: R?)
    /**
     * 初始化就发起回调安全主线程
     */
    init {
        // Posting instead of calling directly defers onReady until the subclass constructor has
        // finished, and this works only because weakHandler is declared above init.
        getHandler().post{
            //声明式回调，保证业务处理内部安全保证
            onReady()
        }
    }

    override fun onResourceReady(
        resource: R,
        model: Any?,
        target: Target<R>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        postResource(resource)
        // False lets Glide go on to deliver the result to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>?,
        isFirstResource: Boolean
    ): Boolean {
        postResource(null)
        return false
    }

    /**
     * 线程发起回调
     */
    fun postResource(resource: R?) {
        getHandler().post {
            handleResource(resource)
        }
    }

    fun getHandler(): MainThreadHandler {
        return weakHandler
    }
}
