/*
 * Uploads local files to Huawei OBS object storage through an ObsClient built from temporary
 * credentials fetched from the app's own server. The constructor seeds endpoint, keys and bucket
 * from ConfigHelper; selectEndpoint picks a build-specific endpoint and starts refreshCredentials
 * on a background thread, which replaces the shared oss client whenever keys, token or bucket
 * change. uploadEvidence and uploadInBackground push work onto the RxJava io scheduler, where
 * uploadWithRecord or uploadResumable runs a multipart, checkpointed upload. Progress and results
 * go back through the factory's handler, to RxBus or to an UploadListener. An upload fails at once
 * if oss is still null, so a refresh must have finished first.
 */
package com.solsavio.common.utils.file.oss

import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.bus.Tuple2
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.HuaWeiOssModel
import com.solsavio.common.model.ResumableDB
import com.solsavio.common.model.HuaWeiOssStandardModel
import com.solsavio.common.utils.NetWorkUtil
import com.solsavio.common.utils.analysis.GsonUtil
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import com.obs.services.model.AccessControlList
import com.obs.services.model.CompleteMultipartUploadResult
import com.obs.services.model.ProgressListener
import com.obs.services.model.ProgressStatus
import com.obs.services.model.UploadFileRequest

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Proxy
import java.util.UUID

import io.reactivex.rxjava3.schedulers.Schedulers

import com.solsavio.common.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Concrete FileUploadFactory for OBS; the mutable credential fields and the oss client are written
 * by the refresh thread and read by the upload threads.
 */
class HuaweiOssFactory : FileUploadFactory() {
    /**
     * Set in init, then overwritten by selectEndpoint; it is read only when a new ObsClient is
     * built, so a change takes effect only after the next rebuild.
     */
    private var endPoint: String
    private var ak: String
    private var sk: String
    /**
     * Null until the first successful refresh; once it is filled in, a change in the value is
     * enough to force a client rebuild.
     */
    private var securityToken: String? = null
    private var bucketName: String? = null

    /**
     * Shared client; null means no usable client yet, or that it was closed, or that the last
     * refresh failed.
     */
    private var oss: ObsClient? = null
    /**
     * Last refresh thread started; uploadEvidence joins it so an upload does not start while a
     * refresh is still running.
     */
    private var getObsThread: Thread? = null

    init {
        this.endPoint = ConfigHelper.huaWeiOssModel()?.endpoint ?: AppConfig.host("obsEast").trimEnd('/')
        this.ak = ConfigHelper.huaWeiOssModel()?.ak ?: ""
        this.sk = ConfigHelper.huaWeiOssModel()?.sk ?: ""
        this.bucketName = ConfigHelper.huaWeiOssModel()?.bucketName ?: ""
    }

    /**
     * Debug builds use the "obsSouth" host and release builds use "obsNorth"; if neither check is
     * true, the endpoint from init is kept. Either way, a credential refresh follows.
     */
    override fun selectEndpoint() {
        if (AppConfig.isDebug()) {
            this.endPoint = AppConfig.host("obsSouth").trimEnd('/')
        } else if (AppConfig.isRelease()) {
            this.endPoint = AppConfig.host("obsNorth").trimEnd('/')
        }
        refreshCredentials()
    }

    // 获取临时授权，凭证、桶或客户端变化时重建客户端
    private fun refreshCredentials() {
        // Guard against parallel refreshes: when the base class reports a request in flight, the
        // call returns without doing anything, and the finally block below always clears the flag.
        var alreadyRefreshed = isRequesting()
        if (alreadyRefreshed) {
            return
        } else {
            setRequesting(true)
        }
        getObsThread = Thread(object : Runnable {
            override fun run() {
                try {
                    val isDebug = AppConfig.isDebug()
                    // Debug and non-debug builds call different server paths and parse the
                    // response into different models below; both expose the same getters through
                    // getOssModel.
                    val ossUrl = java.net.URL("${AppConfig.baseUrl}${if (isDebug) "swallow" else "shimakaze"}/sts/${if (isDebug) "huaweiyun/oss" else "oss"}")
                    // Proxy.NO_PROXY makes the request bypass any proxy configured on the device.
                    var conn = ossUrl.openConnection(Proxy.NO_PROXY) as HttpURLConnection
                    // The whole response body is read into memory as UTF-8 before parsing.
                    var stringJson = IOUtils.readStreamAsString(conn.inputStream, "utf-8")
                    log("暂无", "服务器json:\n<redacted>")
                    var modelInterFace = if (isDebug) {
                        Gson().fromJson<ApiResponse<HuaWeiOssModel>>(
                            stringJson, object : TypeToken<ApiResponse<HuaWeiOssModel>>() {}.type
                        )
                    } else {
                        Gson().fromJson<ApiResponse<HuaWeiOssStandardModel>>(
                            stringJson, object : TypeToken<ApiResponse<HuaWeiOssStandardModel>>() {}.type
                        )
                    }
                    // The parsed data is stored in the base class and read back right away; any
                    // field that is missing becomes an empty string.
                    setOssModel(modelInterFace.data)
                    val newSecurityToken = getOssModel()?.securityToken ?: ""
                    val newBucketName = getOssModel()?.bucketName ?: ""
                    val newAccessKey = getOssModel()?.accessKeyId ?: ""
                    val newSecretKey = getOssModel()?.accessKeySecret ?: ""
                    // The client is rebuilt only when a value changed or no client exists, so
                    // repeated refreshes with the same token keep the current client.
                    if (newAccessKey != ak || newSecretKey != sk || newBucketName != bucketName || this@HuaweiOssFactory.securityToken != newSecurityToken || oss == null) {
                        ak = newAccessKey
                        sk = newSecretKey
                        bucketName = newBucketName
                        securityToken = newSecurityToken
                        val config = ObsConfiguration()
                        // Both timeouts are 60 * 60 * 1000 = 3,600,000 ms, one hour, so long part
                        // uploads are not cut off.
                        config.setConnectionTimeout(60 * 60 * 1000)
                        config.setSocketTimeout(60 * 60 * 1000)
                        config.setMaxErrorRetry(3)
                        config.endPoint = endPoint
                        // The new client replaces the old one without closing it here; closing is
                        // done by closeClient and closeClientAndReinit.
                        oss = ObsClient(ak, sk, securityToken, config)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any network, parse or SDK error leaves oss null, so the next uploadEvidence
                    // call takes the failure branch and triggers another refresh.
                    oss = null
                } finally {
                    setRequesting(false)
                }
            }
        })
        getObsThread?.start()
    }

    /* region 上传证据及状态 */
    override fun closeAsync() {
        // Runs closeClient on an io thread and does not wait for it to finish.
        Observable.create<Any> { emitter ->
            closeClient(this, emitter)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Closes the client and then re-runs endpoint selection, which refreshes the credentials.
     * Because oss is null by then, a new client is always built if the fetch succeeds.
     */
    override fun resetClient() {
        Observable.create<Any> { emitter ->
            closeClientAndReinit(this, emitter)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun uploadEvidence(
        localFilepath: String,
        baoquan: String,
        fileType: String,
        extras: Boolean,
        isZip: Boolean
    ) {
        if (oss != null) {
            // Blocks the calling thread until the last refresh thread has finished; if that thread
            // has already ended, join returns at once.
            getObsThread?.join()
            Observable.create<Any> { emitter ->
                uploadWithRecord(localFilepath, this, baoquan, fileType, isZip, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
        } else {
            // extras chooses between the two messages; no upload is attempted on this path.
            ToastUtils.showShort(
                if (extras) "初始化失败，请稍后再试" else "证据文件上传失败，请前往未上传列表重新发起上传",
                BaseApplication.instance!!.applicationContext
            )
            // Passes false as the fourth argument before asking for a new client, then starts a
            // refresh so a later retry can find a client.
            queryRecord(localFilepath, baoquan, fileType, false, isZip)
            selectEndpoint()
        }
    }
    /* endregion 上传证据及状态 */

    companion object {
        @Throws(IOException::class)
        private fun closeClient(factory: HuaweiOssFactory, emitter: ObservableEmitter<Any>) {
            // The emitter is not used; the client is closed and then cleared so uploads see that
            // there is no client.
            factory.oss?.close()
            factory.oss = null
        }

        @Throws(IOException::class)
        private fun closeClientAndReinit(factory: HuaweiOssFactory, emitter: ObservableEmitter<Any>) {
            factory.oss?.close()
            factory.oss = null
            factory.selectEndpoint()
        }

        private fun uploadWithRecord(
            localFilepath: String,
            factory: HuaweiOssFactory,
            baoquan: String,
            fileType: String,
            isZip: Boolean,
            emitter: ObservableEmitter<Any>
        ) {
            val file = File(localFilepath)
            val fileNameWithExt = file.getName()
            val fileNameParts = fileNameWithExt.split(".")
            // Only the text before the first dot is used, so "a.b.mp4" gives "a" and the record
            // directory "<parent>/a_record".
            val fileName = fileNameParts[0]
            val recordDirectory: String = file.getParent() + "/" + fileName + "_record"
            // The record from the base class supplies the object name, the saved percentage and
            // the completion state shared by both upload paths.
            val record: ResumableDB = factory.queryRecord(localFilepath, baoquan, fileType, isZip = isZip)
            // 秒传
            if (OssHelper.isCompleted(record)) {
                /**
                 * An upload the record already marks as completed is finalised without sending any
                 * bytes.
                 */
                factory.completeUpload(record, fileType, localFilepath, recordDirectory)
                return
            }
            // 断点上传（分片）
            // 断点续传的本地保存目录不存在的话，创建该目录
            val recordFile = File(recordDirectory)
            if (!recordFile.exists()) {
                recordFile.mkdirs()
            }
            // 断点续传请求
            val request = UploadFileRequest(
                factory.bucketName,
                record.objectName
            )
            // file为待上传的本地文件路径，需要指定到具体的文件名
            request.uploadFile = localFilepath
            // 设置上传并发数
            request.taskNum = 5
            // 设置公共读
            request.acl = AccessControlList.REST_CANNED_PUBLIC_READ
            // 设置分段大小10MB
            request.partSize = (10 * 1024 * 1024).toLong()
            // 开启断点续传模式
            request.isEnableCheckpoint = true
            // 回调接口，获取上传进度信息
            request.progressListener =
                object : ProgressListener {
                    // Called from SDK threads. The record is saved only on real jumps, and UI work
                    // is posted to the handler.
                    override fun progressChanged(status: ProgressStatus?) {
                        // 获取上传进度百分比
                        val progress =
                            ((status?.transferredBytes?.toDouble() ?: 0.0) / (status?.totalBytes?.toDouble() ?: 0.0) * 100).toInt()
                        // && binds tighter than ||, so the check is (changed and more than 5
                        // points ahead) or 100. With 10 saved, 16 is saved but 15 is not, and 100
                        // is saved every time it is reported.
                        if (record.percentage != progress && progress - record.percentage > 5 || progress == 100) {
                            record.percentage = progress
                            OssHelper.saveRecord(record)
                            factory.log(localFilepath, "上传中\n保全号：$baoquan\n已上传大小（currentSize）:${status?.transferredBytes}\n总大小（totalSize）:${status?.totalBytes}\n上传百分比（percentage）:${progress}%  speed:${status?.averageSpeed}")
                            factory.getHandler().post(
                                Runnable {
                                    notifyProgress(record, progress)
                                }
                            )
                        }
                    }
                }

            try {
                // A missing client is turned into an ObsException, so it goes through the same
                // failure path as a server error.
                val result = (factory.oss ?: throw ObsException("初始化失败，请稍后再试")).uploadFile(request)
                factory.log(
                    localFilepath,
                    "上传成功\n保全号：$baoquan\n${
                        GsonUtil.toJson(
                            result ?: Any()
                        )
                    }"
                )
                // The object key stands in for the URL; a null result stores an empty string.
                record.ossUrl = result?.objectKey ?: ""
                factory.handleUploadResult(true, record, fileType, recordDirectory, localFilepath)
                factory.log("gtag", result?.toString() ?: "")
            } catch (e: ObsException) {
                e.printStackTrace()
                // An invalid key, or a message with the SDK's service-error text, starts a
                // credential refresh for later uploads; the current upload still fails.
                if (e.errorCode == "InvalidAccessKeyId") {
                    factory.refreshCredentials()
                } else if (e.message != null && e.message!!.contains("OBS servcie Error Message")) {
                    factory.refreshCredentials()
                }
                var errMsg =
                    "上传失败\n${BaseApplication.instance?.getString(R.string.baoquan_number)}：${baoquan}"
                errMsg = "$errMsg\n本地异常：\n${e.message}"
                errMsg =
                    "$errMsg\n当前百分比: ${record.percentage}"
                errMsg =
                    "$errMsg\n当前时间: ${DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())}"
                // 网络可用时删除“断点记录”，网络不可用时保留
                if (NetWorkUtil.isNetworkValidated()) {
                    FileUtil.deleteFileByPath(recordDirectory)
                }
                factory.log(localFilepath, errMsg)
                factory.handleUploadResult(false, record, fileType, recordDirectory, localFilepath, "传输状态：$errMsg")
            } catch (e: Exception) {
                e.printStackTrace()
                // Non-OBS errors are reported as failures without a credential refresh and without
                // deleting the record directory.
                factory.handleUploadResult(false, record, fileType, recordDirectory, localFilepath, "传输状态：上传失败\n本地异常：\n${e.message}")
            }
        }

        private fun uploadResumable(
            factory: HuaweiOssFactory,
            localFilepath: String,
            recordDirectory: String,
            listener: OssFactory.UploadListener?,
            emitter: ObservableEmitter<Any>
        ) {
            // onStart is posted before any file or request work, so the listener always sees a
            // start before any progress.
            factory.getHandler().post(
                Runnable {
                    notifyStart(listener)
                }
            )
            val file = File(localFilepath)
            val timeFormat: String = DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
            // The user id, timestamp and random UUID make each call produce a new object key, even
            // for the same file; for example "app/file/android/<id>_<time>_<uuid>_a.jpg".
            val objectName =
                "app/file/android/${AccountHelper.getUserId()}_${timeFormat}_${UUID.randomUUID().toString()}_${file.getName()}"
            // 断点续传请求
            val request = UploadFileRequest(
                factory.bucketName, objectName
            )
            // file为待上传的本地文件路径，需要指定到具体的文件名
            request.uploadFile = localFilepath
            // 设置上传并发数
            request.taskNum = 5
            // 设置公共读
            request.acl = AccessControlList.REST_CANNED_PUBLIC_READ
            // 设置分段大小10MB
            request.partSize = (10 * 1024 * 1024).toLong()
            // 开启断点续传模式
            request.isEnableCheckpoint = true
            // The checkpoint sits next to the record directory as "<recordDirectory>.temp"; both
            // are deleted on success and on an online failure.
            request.checkpointFile = "$recordDirectory.temp"
            // 回调接口，获取上传进度信息
            var progress = 0
            request.progressListener =
                object : ProgressListener {
                    // Each callback posts the current percentage to the listener without any
                    // throttling, unlike uploadWithRecord.
                    override fun progressChanged(status: ProgressStatus?) {
                        // 获取上传进度百分比
                        val current =
                            ((status?.transferredBytes?.toDouble() ?: 0.0) / (status?.totalBytes?.toDouble() ?: 0.0) * 100).toInt()
                        progress = current
                        factory.getHandler().post(
                            Runnable {
                                notifyLoading(
                                    listener,
                                    current
                                )
                            }
                        )
                    }
                }

            try {
                val result = (factory.oss ?: throw ObsException("初始化失败，请稍后再试")).uploadFile(request)
                // The cache is cleared and onSuccess is sent only for a non-null result.
                if (result != null) {
                    // 删除上传文件的本地的缓存文件
                    FileUtil.deleteFileByPath(recordDirectory)
                    FileUtil.deleteFileByPath(request.checkpointFile)
                    factory.getHandler().post(
                        Runnable {
                            notifySuccess(
                                listener,
                                result
                            )
                        }
                    )
                }
                factory.log("gtag", result?.toString() ?: "")
            } catch (e: ObsException) {
                e.printStackTrace()
                // Same credential-refresh rule as uploadWithRecord: the client is renewed for
                // later calls, and this upload is still reported as a failure.
                if (e.errorCode == "InvalidAccessKeyId") {
                    factory.refreshCredentials()
                } else if (e.message != null && e.message!!.contains("OBS servcie Error Message")) {
                    factory.refreshCredentials()
                }
                var errMsg = "上传失败"
                errMsg = "$errMsg\n本地异常：\n${e.message}"
                errMsg =
                    "$errMsg\n当前时间: ${DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())}"
                // 网络可用时删除“断点记录”，网络不可用时保留
                if (NetWorkUtil.isNetworkValidated()) {
                    FileUtil.deleteFileByPath(recordDirectory)
                    FileUtil.deleteFileByPath(request.checkpointFile)
                }
                factory.getHandler().post(
                    Runnable {
                        notifyFailure(
                            listener,
                            errMsg
                        )
                    }
                )
            }
        }

        private fun notifyStart(listener: OssFactory.UploadListener?) {
            listener?.onStart()
        }

        private fun notifyProgress(record: ResumableDB, progress: Int) {
            // Progress is broadcast on RxBus under a fixed event name as a pair of the record's
            // baoquan and the percentage, not sent to a listener.
            RxBus.instance.post(
                RxEvent(
                    "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_PROGRESS",
                    Tuple2(record.baoquan, progress)
                )
            )
        }

        private fun notifyLoading(listener: OssFactory.UploadListener?, progress: Int) {
            listener?.onLoading(progress)
        }

        /**
         * onComplete always follows onSuccess, and an empty key stands in for a null result.
         */
        private fun notifySuccess(listener: OssFactory.UploadListener?, result: CompleteMultipartUploadResult?) {
            listener?.onSuccess(result?.objectKey ?: "")
            listener?.onComplete()
        }

        /**
         * onComplete follows onError as well, so onComplete marks the end of both outcomes.
         */
        private fun notifyFailure(listener: OssFactory.UploadListener?, errMsg: String) {
            listener?.onError(errMsg)
            listener?.onComplete()
        }
    }

    /**
     * Starts uploadResumable on an io thread and returns at once; the result arrives only through
     * the listener callbacks.
     */
    override fun uploadInBackground(
        localFilepath: String,
        recordDirectory: String,
        listener: OssFactory.UploadListener?,
        privately: Boolean
    ) {
        Observable.create<Any> { emitter ->
            uploadResumable(this, localFilepath, recordDirectory, listener, emitter)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }
}
