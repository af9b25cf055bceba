/*
 * A single callback for reporting load progress as an Int.
 */
package com.solsavio.common.imageloader.glide.callback.progress

/**
 * 加载进度回调
 */
interface ProgressListener {
    fun onProgress(progress: Int)
}
