/*
 * Uploads through an S3-compatible client to the deployment's own server, using TransferUtility
 * with observers kept in uploadTasks. initClient builds the client from ConfigHelper's model,
 * falling back to anonymous access, the app base URL and a fixed bucket name. release only drops
 * the utility, so uploads need initClient to have run first. uploadFile sends evidence files under
 * a record's objectName and reports through finishUpload and progress events. startResumableUpload
 * sends any file under a generated key and reports to a listener. Both keep the last error from
 * onError, use it when the state turns FAILED, and then finishTransfer drops the task.
 */
package com.solsavio.common.utils.file.oss

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.bus.Tuple2
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import java.io.File
import java.util.UUID

/**
 * 本地存储（内网、私有部署）：上传到部署自己的服务器（S3 兼容接口），地址、桶与密钥取自字典 cloud.oss
 */
class OssStrategyLocal : FileUploadFactory() {
    private var transferUtility: TransferUtility? = null
    private var bucketName: String = ""

    override fun initClient() {
        val context = BaseApplication.instance.applicationContext
        val model = ConfigHelper.huaWeiOssModel()
        val ak = model?.ak ?: ""
        // A missing or empty access key means the requests are not signed.
        val credentials = if (ak.isEmpty()) AnonymousAWSCredentials() else BasicAWSCredentials(ak, model?.sk ?: "")
        val s3 = AmazonS3Client(credentials, ClientConfiguration())
        // A blank endpoint falls back to the base URL with any trailing slashes removed.
        s3.setEndpoint(model?.endpoint?.takeIf { it.isNotEmpty() } ?: AppConfig.baseUrl.trimEnd('/'))
        // Path-style access puts the bucket in the request path instead of in the endpoint's host
        // name.
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        // A blank or missing bucket name falls back to the fixed name evidence-bucket.
        bucketName = model?.bucketName?.takeIf { it.isNotEmpty() } ?: "evidence-bucket"
        // Creates the SDK's network-loss handler singleton before the utility is built.
        TransferNetworkLossHandler.getInstance(context)
        transferUtility = TransferUtility.builder().context(context).s3Client(s3).build()
    }

    override fun cancelAllUploads() {
        // Each observer's transfer is cancelled and its stored records are removed. Values that
        // are not observers are skipped.
        uploadTasks.values.forEach { task ->
            (task as? TransferObserver)?.let {
                transferUtility?.cancel(it.id)
                transferUtility?.deleteAllByMainId(it.id)
            }
        }
        // The map is emptied in every case.
        uploadTasks.clear()
    }

    override fun release() {
        // Only drops the reference. resetClient then builds a new client through initClient.
        transferUtility = null
    }

    override fun uploadFile(localFilepath: String, baoquan: String, fileType: String, extras: Boolean, isZip: Boolean) {
        val utility = transferUtility
        // With no client yet, the user is told, the row is saved as not submitted, and a client is
        // built for the next attempt.
        if (utility == null) {
            ToastUtils.showShort(
                if (extras) "初始化失败，请稍后再试" else "证据文件上传失败，请前往未上传列表重新发起上传",
                BaseApplication.instance.applicationContext
            )
            createRecord(localFilepath, baoquan, fileType, false, isZip)
            initClient()
            return
        }
        val file = File(localFilepath)
        // The resume folder name comes from the text before the first dot: /d/v.2.mp4 gives
        // /d/v_record.
        val recordPath = "${file.parent}/${file.name.split(".")[0]}_record"
        val record = createRecord(localFilepath, baoquan, fileType, isZip = isZip)
        // Rows that are already complete skip sending.
        if (OssHelper.isCompleted(record)) {
            reuploadRecord(record, fileType, localFilepath, recordPath)
            return
        }
        // Set by onError and read when the state becomes FAILED. It stays empty if no error came
        // first.
        var error = ""
        val observer = utility.upload(bucketName, record.objectName, file)
        // Keyed by source path, so a second upload of the same path replaces the earlier entry.
        uploadTasks[localFilepath] = observer
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    // The object key is stored as the URL that is reported to the server.
                    record.ossUrl = record.objectName
                    finishUpload(true, record, fileType, recordPath, localFilepath)
                    // finishUpload runs before the task and its records are dropped.
                    finishTransfer(utility, id, localFilepath)
                } else if (state == TransferState.FAILED) {
                    notifyStatus(localFilepath, error)
                    finishUpload(false, record, fileType, recordPath, localFilepath, "传输状态：$error")
                    finishTransfer(utility, id, localFilepath)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Example: 512 of 2048 bytes gives 25.
                val percentage = (bytesCurrent.toDouble() / bytesTotal * 100).toInt()
                // The row is written and the event posted only when the whole percent changes.
                if (percentage != record.percentage) {
                    record.percentage = percentage
                    OssHelper.saveRecord(record)
                    RxBus.getInstance()
                        .post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_PROGRESS", Tuple2(record.baoquan, percentage)))
                }
            }

            override fun onError(id: Int, ex: Exception?) {
                error = "上传失败\n保全号：$baoquan\n服务异常：\n${ex?.message}"
            }
        })
    }

    override fun startResumableUpload(localFilepath: String, recordDirectory: String, listener: OssFactory.UploadListener?, privately: Boolean) {
        handler.post { listener?.onStart() }
        val utility = transferUtility
        if (utility == null) {
            handler.post {
                listener?.onError("初始化失败，请稍后再试")
                listener?.onComplete()
            }
            initClient()
            return
        }
        val file = File(localFilepath)
        val current = DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
        // Example key: app/file/android/<userId>_<time>_<uuid>_photo.jpg. The UUID keeps repeated
        // uploads of the same file apart.
        val objectKey = "app/file/android/${AccountHelper.getUserId()}_${current}_${UUID.randomUUID()}_${file.name}"
        // Default message, used when FAILED arrives without an onError.
        var error = "上传失败"
        val observer = utility.upload(bucketName, objectKey, file)
        uploadTasks[localFilepath] = observer
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    finishTransfer(utility, id, localFilepath)
                    // recordDirectory is removed only on success.
                    FileUtil.deleteFileByPath(recordDirectory)
                    listener?.onSuccess(objectKey)
                    listener?.onComplete()
                } else if (state == TransferState.FAILED) {
                    finishTransfer(utility, id, localFilepath)
                    listener?.onError(error)
                    listener?.onComplete()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Every progress tick is passed on, even when the percent has not changed.
                listener?.onLoading((bytesCurrent.toDouble() / bytesTotal * 100).toInt())
            }

            override fun onError(id: Int, ex: Exception?) {
                error = "上传失败\n服务异常：\n${ex?.message}"
            }
        })
    }

    /** 传输结束：删除任务及其分片记录 */
    private fun finishTransfer(utility: TransferUtility, id: Int, localFilepath: String) {
        uploadTasks.remove(localFilepath)
        // Removes the part records under the id first, then the transfer record itself.
        utility.deleteAllByMainId(id)
        utility.deleteTransferRecord(id)
    }
}
