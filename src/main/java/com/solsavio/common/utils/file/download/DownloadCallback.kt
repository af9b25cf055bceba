/*
 * Hooks for one download. All are empty except onError, which forwards to onFailed, so a subclass
 * may override either one.
 */
package com.solsavio.common.utils.file.download

/**
 * 下载回调（主线程）：onStart → onStop（等待结束，开始接收数据）→ onProgress… →
 * onSuccess(文件路径) 或 onError / onFailed → onComplete → onFinish
 */
open class DownloadCallback {
    open fun onStart() {}

    open fun onStop() {}

    open fun onProgress(progress: Int) {}

    open fun onSuccess(path: String?) {}

    open fun onError(e: Throwable?) {
        onFailed(e)
    }

    open fun onFailed(e: Throwable?) {}

    open fun onComplete() {}

    open fun onFinish() {}
}
