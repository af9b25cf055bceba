/*
 * Turns the result of a resumable OSS upload into calls on an UploadListener, posted to the
 * uploader's handler. A success is reported only when the shared progress counter reads 100, and
 * the local file at path is deleted first. A failure builds a message from the client and service
 * errors, may delete the local file, and re-creates the client when the access key is rejected. It
 * then reports the failure and cancels the task stored under taskKey. Every listener report ends
 * with onComplete.
 */
package com.solsavio.common.utils.file.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.utils.NetWorkUtil
import com.solsavio.common.utils.file.FileUtil
import java.util.concurrent.atomic.AtomicReference

/**
 * The counter is only read here, never written, so whatever tracks progress must set it to 100
 * before this callback fires.
 */
class ResumableUploadCallback(
    private val counter: AtomicReference<Int?>,
    private val path: String,
    private val uploader: OssFileUploadFactory,
    private val listener: OssFactory.UploadListener?,
    private val taskKey: String
) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
    override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
        // 进度到达100时才处理完成
        if (counter.get() == 100) {
            FileUtil.deleteFileByPath(path)
            // The file is deleted on the callback thread before the result is handed to the
            // handler.
            uploader.getHandler().post {
                // 执行上传回调接口
                reportSuccess(listener, result)
            }
        }
    }

    override fun onFailure(
        request: ResumableUploadRequest?,
        clientExcepion: ClientException?,
        serviceException: ServiceException?
    ) {
        // 请求异常
        var info = "上传失败"
        if (clientExcepion != null) {
            // 本地异常
            info += "\n本地异常：\n${clientExcepion.message}"
            // After a client error, the local file is removed only while the network check passes;
            // otherwise it stays on disk.
            if (NetWorkUtil.isNetworkValidated()) {
                FileUtil.deleteFileByPath(path)
            }
        }
        if (serviceException != null) {
            // 服务异常
            info += "\n服务异常：\n${serviceException.message}"
        }
        val msg = serviceException?.message
        // Only a service error whose message contains this exact text leads to the toast and a new
        // client.
        if (msg?.contains("The OSS Access Key Id you provided does not exist in our records") == true) {
            ToastUtils.showShort("初始化失败，请稍后再试", BaseApplication.instance!!.applicationContext)
            // 重新初始化客户端
            uploader.initClient()
        }
        // The failure is posted before the task is cancelled, so the listener is always notified,
        // even if cancel has no task to act on.
        uploader.getHandler().post {
            reportFailure(listener, info)
        }
        // 取消对应的上传任务
        (uploader.getTaskMap()[taskKey] as OSSAsyncTask<*>?)?.cancel()
    }

    companion object {
        private fun reportFailure(
            listener: OssFactory.UploadListener?,
            info: String
        ) {
            listener?.onFailure(info)
            listener?.onComplete()
        }

        private fun reportSuccess(
            listener: OssFactory.UploadListener?,
            info: ResumableUploadResult?
        ) {
            // A null result gives the listener an empty object key.
            listener?.onSuccess(info?.objectKey ?: "")
            listener?.onComplete()
        }
    }
}
