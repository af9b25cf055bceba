/*
 * Callback for a load with progress: start, progress values, and completion.
 */
package com.solsavio.common.imageloader.glide.callback.progress

/**
 * 带进度的图片加载回调
 */
interface ProgressCallback {
    fun onStart()

    fun onProgress(progress: Int)

    fun onComplete()
}
