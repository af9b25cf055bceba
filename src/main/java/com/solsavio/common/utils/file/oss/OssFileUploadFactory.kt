/*
 * Uploads local files with the Alibaba OSS SDK's resumable upload, through a client whose
 * credential provider fetches temporary STS tokens from a backend endpoint. initClient builds that
 * client on a background thread, and it has to finish before uploads can start. Until then, oss is
 * null: startResumableUpload reports a failure, and uploadFile records the file and starts
 * initialization again. Each started task is stored in uploadTasks under its local path so
 * cancelAllUploads can cancel it. Progress callbacks turn byte counts into whole percentages and
 * post the listener calls and bus events through handler, and uploadFile also keeps a ResumableDB
 * record that it hands to finishUpload.
 */
package com.solsavio.common.utils.file.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.LogUtil
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.bus.Tuple2
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AliOssModel
import com.solsavio.common.model.HuaWeiOssStandardModel
import com.solsavio.common.model.ResumableDB
import com.solsavio.common.utils.NetWorkUtil
import com.solsavio.common.utils.analysis.GsonUtil
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.AccountHelper
import com.google.gson.Gson
import com.solsavio.common.R
import java.io.File
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * 断点续传
 */
class OssFileUploadFactory : FileUploadFactory() {
    /**
     * Shared by every upload, and read from SDK callback threads. It is null until createOssClient
     * runs, and set back to null when a token fetch throws.
     */
    private var oss: OSS? = null

    override fun startResumableUpload(
        localFilepath: String,
        recordDirectory: String,
        listener: OssFactory.UploadListener?,
        privately: Boolean
    ) {
        handler.post { listener?.onStart() }
        // 上传进度，与完成回调共享
        val progress = AtomicReference<Int?>(0)
        // The object key joins the user id, a timestamp, a random UUID and the file name, so two
        // uploads of the same file get different keys. For example, user 42 and a.mp4 give
        // "app/file/android/42_<time>_<uuid>_a.mp4".
        val current = DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
        val uuid = UUID.randomUUID()
        val objectKey =
            "app/file/android/${AccountHelper.userId()}_${current}_${uuid}_${File(
                localFilepath
            ).name}"
        // On Huawei cloud the bucket is always "evidence-bucket". Otherwise privately picks
        // "baoquan-v1" when true and "baoquan-p1" when false. The SDK keeps its resume checkpoint
        // in recordDirectory.
        val resumableUploadRequest = ResumableUploadRequest(
            if (AppConfig.isHuaweiCloud()) "evidence-bucket" else if (privately) "baoquan-v1" else "baoquan-p1",
            objectKey,
            localFilepath,
            recordDirectory
        )
        // Passing false keeps the multipart upload on the server when the task is cancelled, so a
        // later request with the same checkpoint directory can resume it.
        resumableUploadRequest.setDeleteUploadOnCancelling(false)
        resumableUploadRequest.progressCallback =
            OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                onProgressUpdate(progress, listener, currentSize, totalSize)
            }
        // The safe call yields null when the client is not ready, and that case is handled just
        // below.
        val uploadTask = oss?.asyncResumableUpload(
            resumableUploadRequest,
            ResumableUploadCallback(progress, recordDirectory, this, listener, localFilepath)
        )
        if (uploadTask == null) {
            // Both listener calls go in one posted block, so onComplete always follows onFailure.
            handler.post { listener?.onFailure("初始化失败，请稍后再试"); listener?.onComplete() }
            return
        }
        // Registering the task lets cancelAllUploads reach it. A later call for the same path
        // overwrites this entry.
        uploadTasks[localFilepath] = uploadTask
    }

    private fun onProgressUpdate(
        progress: AtomicReference<Int?>, listener: OssFactory.UploadListener?,
        currentSize: Long, totalSize: Long
    ) {
        // The result is truncated to a whole percent. For example, 512 of 2048 bytes gives 25.
        val percentage = (currentSize.toDouble() / totalSize * 100).toInt()
        // This writes the shared reference that ResumableUploadCallback also holds, so the
        // completion path can read the last percentage.
        progress.set(percentage)
        handler.post { listener?.onProgress(percentage) }
    }

    override fun initClient() {
        // The flag stops a second creation thread while one is pending. It is cleared inside
        // getFederationToken, not when createOssClient returns.
        if (!isInitializing) {
            isInitializing = true
            Thread {
                createOssClient()
            }.start()
        }
    }

    private fun createOssClient() {
        val conf = ClientConfiguration()
        // Both timeouts are 3,600,000 ms, which is one hour. With zero retries, a failed request
        // goes straight to the failure callback.
        conf.connectionTimeout = 3600000
        conf.socketTimeout = 3600000
        conf.maxConcurrentRequest = Int.MAX_VALUE
        conf.maxErrorRetry = 0
        val credentialProvider = object : OSSFederationCredentialProvider() {
            // The SDK calls this when it needs credentials. Any exception returns null and also
            // clears oss, so the next uploadFile sees no client and calls initClient.
            override fun getFederationToken(): OSSFederationToken? {
                return try {
                    isInitializing = false
                    // The URL is the sts host, then "swallow" or "shimakaze", then "/sts", then
                    // "/aliyun" except on Huawei, then "/oss". For example, Huawei with the
                    // swallow server gives host + "swallow/sts/oss".
                    val stsServer = "${AppConfig.host("sts")}${
                        if (AppConfig.isSwallowServer()) {
                            "swallow"
                        } else {
                            "shimakaze"
                        }
                    }/sts${
                        if (AppConfig.isHuaweiCloud()) {
                            ""
                        } else {
                            "/aliyun"
                        }
                    }/oss"
                    val url = URL(stsServer)
                    // Proxy.NO_PROXY makes the request bypass any system proxy.
                    val openConnection = url.openConnection(Proxy.NO_PROXY)
                    val urlConnection = openConnection as HttpURLConnection
                    val inputStream = urlConnection.inputStream
                    val responseString =
                        IOUtils.readStreamAsString(inputStream, "utf-8")
                    notifyStatus("暂无", "服务器json:\n$responseString")
                    // The Huawei response maps straight into the token. A missing data object or
                    // missing fields become empty strings.
                    if (AppConfig.isHuaweiCloud()) {
                        val ossResponseType: HuaWeiOssResponseType = HuaWeiOssResponseType()
                        val response: ApiResponse<HuaWeiOssStandardModel> =
                            Gson().fromJson(responseString, ossResponseType.type)
                        val data = response.data ?: HuaWeiOssStandardModel()
                        OSSFederationToken(
                            data.accessKeyId ?: "",
                            data.accessKeySecret ?: "",
                            data.securityToken ?: "",
                            data.expiration ?: ""
                        )
                    } else {
                        val ossResponseType: AliOssResponseType = AliOssResponseType()
                        val response: ApiResponse<AliOssModel> =
                            Gson().fromJson(responseString, ossResponseType.type)
                        val data = response.data ?: AliOssModel()
                        // The Ali token is read back from ossModel after saveOssModel stores the
                        // parsed data, not from data itself.
                        saveOssModel(data)
                        val sts = ossModel.sts
                        OSSFederationToken(
                            sts?.accessKeyId ?: "",
                            sts?.accessKeySecret ?: "",
                            sts?.securityToken ?: "",
                            sts?.expiration ?: ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    oss = null
                    null
                }
            }
        }
        // Trailing slashes are trimmed from the configured endpoint host. Hangzhou is used on
        // Huawei cloud and Shenzhen otherwise.
        oss = OSSClient(
            BaseApplication.instance?.applicationContext,
            if (AppConfig.isHuaweiCloud()) {
                AppConfig.host("ossHangzhou").trimEnd('/')
            } else {
                AppConfig.host("ossShenzhen").trimEnd('/')
            },
            credentialProvider,
            conf
        )
        LogUtil.info("oss:$oss")
    }

    override fun cancelAllUploads() {
        // Each cancel is attempted in turn, and any exception is swallowed so the remaining tasks
        // still get cancelled. The map is then emptied.
        uploadTasks.forEach { obs ->
            try {
                (obs.value as? OSSAsyncTask<ResumableUploadResult>)?.cancel()
            } catch (e: Exception) {
            }
        }
        uploadTasks.clear()
    }

    override fun uploadFile(
        localFilepath: String,
        baoquan: String,
        fileType: String,
        extras: Boolean,
        isZip: Boolean
    ) {
        if (oss != null) {
            val file = File(localFilepath)
            // The name is cut at its first dot, so "clip.part.mp4" gives "clip" and the record
            // directory "<parent>/clip_record". Files in one folder that share that prefix share a
            // record directory.
            val originFileName = file.name.split(".")[0]
            val recordPath = "${file.parent}/${originFileName}_record"
            val record = createRecord(localFilepath, baoquan, fileType, isZip = isZip)
            // A record that OssHelper already counts as completed is not uploaded again; it goes
            // through reuploadRecord instead.
            if (OssHelper.isCompleted(record)) {
                reuploadRecord(record, fileType, localFilepath, recordPath)
            } else {
                val recordDirectory = File(recordPath)
                // The checkpoint directory must exist before the SDK writes resume data into it.
                if (!recordDirectory.exists()) {
                    recordDirectory.mkdirs()
                }
                // Unlike startResumableUpload, the non-Huawei bucket here is always "baoquan-v1".
                // The key comes from the record, so retries of the same record target the same
                // object.
                val put = ResumableUploadRequest(
                    if (AppConfig.isHuaweiCloud()) "evidence-bucket" else "baoquan-v1",
                    record.objectName,
                    localFilepath,
                    recordPath
                )
                put.setDeleteUploadOnCancelling(false)
                put.progressCallback =
                    OSSProgressCallback<ResumableUploadRequest> { _, currentSize, totalSize ->
                        onUploadProgress(
                            record, localFilepath, baoquan,
                            currentSize, totalSize
                        )
                    }
                val uploadTask = oss?.asyncResumableUpload(
                    put,
                    object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                        override fun onSuccess(
                            request: ResumableUploadRequest?,
                            result: ResumableUploadResult?
                        ) {
                            notifyStatus(
                                localFilepath, "上传成功\n保全号：" + baoquan + "\n" +
                                        GsonUtil.toJson(result ?: Any())
                            )
                            // The object key is stored as ossUrl, or an empty string when there is
                            // no result, before finishUpload sees the record.
                            record.ossUrl = result?.objectKey ?: ""
                            finishUpload(
                                true,
                                record,
                                fileType,
                                recordPath, localFilepath
                            )
                        }

                        override fun onFailure(
                            request: ResumableUploadRequest?,
                            clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            var info =
                                "上传失败\n${BaseApplication.instance?.getString(R.string.baoquan_number)}：${baoquan}"
                            // 请求异常。
                            clientException?.let {
                                // 本地异常如网络异常等。
                                info += "\n本地异常：\n" + it.message
                                // The checkpoint is deleted only when a client error happens while
                                // the network is validated. The next attempt then starts from the
                                // beginning, while an error with no network keeps the checkpoint
                                // for resuming.
                                if (NetWorkUtil.isNetworkValidated()) {
                                    FileUtil.deleteFileByPath(recordPath)
                                }
                            }
                            serviceException?.let {
                                // 服务异常。
                                info += "\n服务异常：\n" + it.message
                            }
                            // This exact service message triggers a toast and initClient, which
                            // builds a new client and so a new token fetch.
                            if (serviceException?.message?.contains("The OSS Access Key Id you provided does not exist in our records") == true) {
                                ToastUtils.showShort(
                                    "初始化失败，请稍后再试",
                                    BaseApplication.instance!!.applicationContext
                                )
                                initClient()
                            }
                            notifyStatus(localFilepath, info)
                            finishUpload(
                                false, record, fileType,
                                recordPath, localFilepath, "传输状态：$info"
                            )
                        }
                    }
                )
                uploadTasks[localFilepath] = uploadTask
            }
        } else {
            // Without a client, the toast text depends on extras. The file is still recorded
            // through createRecord, and initialization is started so a later attempt can find a
            // client.
            val hitMessage = if (extras) {
                "初始化失败，请稍后再试"
            } else {
                "证据文件上传失败，请前往未上传列表重新发起上传"
            }
            ToastUtils.showShort(hitMessage, BaseApplication.instance!!.applicationContext)
            createRecord(localFilepath, baoquan, fileType, false, isZip)
            initClient()
        }
    }

    private fun onUploadProgress(
        record: ResumableDB, localFilepath: String, baoquan: String,
        currentSize: Long, totalSize: Long
    ) {
        val percentage = (currentSize.toDouble() / totalSize * 100).toInt()
        // Saving, logging and the bus event happen only when the whole percentage changes, so each
        // upload gets at most about 101 of them.
        if (percentage != record.percentage) {
            record.percentage = percentage
            OssHelper.saveRecord(record)
            val messageObj: String = "上传中\n保全号：$baoquan\n已上传大小（currentSize）:$currentSize\n总大小（totalSize）:$totalSize\n上传百分比（percentage）:$percentage%"
            notifyStatus(localFilepath, messageObj)
            handler.post {
                // The event carries the record's baoquan paired with the new percentage, and it is
                // posted through handler.
                RxBus.getInstance()
                    .post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_PROGRESS", Tuple2(record.baoquan, percentage)))
            }
        }
    }

    /**
     * There is nothing to release here: the client and the task map are left as they are.
     */
    override fun release() {}
}
