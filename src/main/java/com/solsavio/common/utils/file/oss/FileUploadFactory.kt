/*
 * Abstract base for upload strategies. Many operations have two names, and one name of each pair
 * forwards to the other, so a subclass overrides the name it uses and callers may call either one.
 * uploadFile calls uploadEvidence; uploadToDirectory calls startResumableUpload, which calls
 * uploadInBackground; resetClient runs release and then initClient, which calls selectEndpoint.
 * The base also holds shared state: a main-thread handler, a synchronized map of running tasks
 * keyed by source path, two credential models and an initializing flag. createRecord and
 * finishUpload hold the common ResumableDB logic.
 */
package com.solsavio.common.utils.file.oss

import android.os.Handler
import android.os.Looper
import app.http.callback.ApiSubscriber
import com.solsavio.base.utils.LogUtil
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.AliOssModel
import com.solsavio.common.model.HuaWeiOssModelInterface
import com.solsavio.common.model.ResumableDB
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.AccountHelper
import java.util.Collections

/**
 * 上传策略的基类：阿里云 OSS、华为 OBS、本地存储
 * 各策略以不同的名称实现同样的职责，基类提供两种名称，未实现的一方转交给另一方
 */
abstract class FileUploadFactory {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** 主线程 handler，回调都在主线程 */
    @get:JvmName("handler")
    val handler: Handler
        get() = mainHandler

    /**
     * This is the same main-thread handler under a Java-style name. The property getter above is
     * renamed to handler() so that the two do not clash on the JVM.
     */
    fun getHandler(): Handler = mainHandler

    /** 进行中的上传任务，以源文件路径为键 */
    val uploadTasks: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Returns the same map as uploadTasks, not a copy.
     */
    fun getTaskMap(): MutableMap<String, Any?> = uploadTasks

    /** 正在获取授权、初始化客户端 */
    @Volatile
    var isInitializing = false

    /**
     * Alias of isInitializing. Volatile makes a write on one thread visible to reads on other
     * threads.
     */
    fun isRequesting(): Boolean = isInitializing

    fun setRequesting(requesting: Boolean) {
        isInitializing = requesting
    }

    /** 阿里云 STS 授权 */
    @get:JvmName("aliOssModel")
    var ossModel: AliOssModel = AliOssModel()
        /**
         * Can only be replaced through saveOssModel. Java code reads it as aliOssModel().
         */
        private set

    /** 华为云 STS 授权 */
    private var cloudOssModel: HuaWeiOssModelInterface? = null

    fun saveOssModel(model: AliOssModel) {
        ossModel = model
    }

    fun setOssModel(model: HuaWeiOssModelInterface?) {
        cloudOssModel = model
    }

    /**
     * Returns cloudOssModel, not ossModel, whose Java getter is aliOssModel().
     */
    fun getOssModel(): HuaWeiOssModelInterface? = cloudOssModel

    /** 取消全部上传，以新的授权重建客户端 */
    @Synchronized
    fun cancel() {
        // Tasks are cancelled on the current client before resetClient releases it.
        cancelAllUploads()
        resetClient()
    }

    /** 暂停：关闭上传通道 */
    fun pause() {
        // In the base class closeAsync only calls cancelAllUploads, so whether a pause keeps any
        // task depends on the strategy.
        closeAsync()
    }

    /** 恢复：重建客户端 */
    fun resume() {
        resetClient()
    }

    /**
     * Empty here; strategies that track tasks override it.
     */
    open fun cancelAllUploads() {}

    open fun closeAsync() {
        cancelAllUploads()
    }

    open fun resetClient() {
        // release runs before initClient, so the old client is dropped before the new one is
        // built.
        release()
        initClient()
    }

    open fun release() {}

    open fun initClient() {
        selectEndpoint()
    }

    open fun selectEndpoint() {}

    /** 上传证据文件（断点续传，数据库记录进度） */
    open fun uploadFile(localFilepath: String, baoquan: String, fileType: String, extras: Boolean, isZip: Boolean) {
        // Forwards to uploadEvidence, so a subclass overrides one of the two.
        uploadEvidence(localFilepath, baoquan, fileType, extras, isZip)
    }

    open fun uploadEvidence(localFilepath: String, baoquan: String, fileType: String, extras: Boolean, isZip: Boolean) {}

    /** 上传文件到目录，结果交给 listener */
    fun uploadToDirectory(localFilepath: String, recordDirectory: String, listener: OssFactory.UploadListener?, privately: Boolean) {
        // Not open. Strategies override startResumableUpload or uploadInBackground instead.
        startResumableUpload(localFilepath, recordDirectory, listener, privately)
    }

    open fun startResumableUpload(localFilepath: String, recordDirectory: String, listener: OssFactory.UploadListener?, privately: Boolean) {
        uploadInBackground(localFilepath, recordDirectory, listener, privately)
    }

    open fun uploadInBackground(localFilepath: String, recordDirectory: String, listener: OssFactory.UploadListener?, privately: Boolean) {}

    /**
     * Only writes a debug log. Callers pass the source path as the tag.
     */
    fun notifyStatus(tag: String, msg: String) {
        LogUtil.d(tag, msg)
    }

    fun log(tag: String, msg: String) {
        notifyStatus(tag, msg)
    }

    /**
     * 源文件的上传记录：已有则沿用（断点与远程文件名不变），否则新建
     * @param isSubmit 是否处于上传中
     */
    fun createRecord(localFilepath: String, baoquan: String, fileType: String, isSubmit: Boolean = true, isZip: Boolean = false): ResumableDB {
        // The lookup uses the source path only, so an earlier row keeps its objectName and stored
        // progress even if fileType or isZip differ. A new row is built from the user id, baoquan
        // and an objectName from ossModel.
        val record = OssHelper.queryBySourcePath(localFilepath)
            ?: ResumableDB(localFilepath, AccountHelper.getUserId(), baoquan, "", ossModel.objectName(fileType, isZip), "", 0, isSubmit, false)
        // baoquan and isSubmit are overwritten even on a reused row, and the row is saved before
        // it is returned.
        record.baoquan = baoquan
        record.isSubmit = isSubmit
        OssHelper.saveRecord(record)
        return record
    }

    /**
     * Alias of createRecord, so it also writes the row.
     */
    fun queryRecord(localFilepath: String, baoquan: String, fileType: String, isSubmit: Boolean = true, isZip: Boolean = false): ResumableDB =
        createRecord(localFilepath, baoquan, fileType, isSubmit, isZip)

    /** 已上传完成的文件（秒传）：不再发送，直接完成 */
    fun reuploadRecord(record: ResumableDB, fileType: String, localFilepath: String, recordDirectory: String) {
        // No data is sent; the row goes straight to finishUpload as a success.
        notifyStatus(localFilepath, "秒传\n保全号：${record.baoquan}")
        finishUpload(true, record, fileType, recordDirectory, localFilepath)
    }

    fun completeUpload(record: ResumableDB, fileType: String, localFilepath: String, recordDirectory: String) {
        reuploadRecord(record, fileType, localFilepath, recordDirectory)
    }

    /**
     * 上传结束：保存记录，成功时删除断点记录，把传输结果告诉服务器
     */
    fun finishUpload(success: Boolean, record: ResumableDB, fileType: String, recordDirectory: String, localFilepath: String, message: String? = null) {
        // The row is marked not submitted, with isComplete set from the outcome, and saved before
        // the server call.
        record.isSubmit = false
        record.isComplete = success
        OssHelper.saveRecord(record)
        if (success) {
            // recordDirectory holds the resume data. It is removed only on success, so a failed
            // upload keeps it.
            FileUtil.deleteFileByPath(recordDirectory)
        }
        // Success sends ossUrl. Failure sends errorMessage, which is null when no message was
        // passed.
        val params = if (success) HttpParams().append("ossUrl", record.ossUrl) else HttpParams().append("errorMessage", message)
        // The request runs through BusSchedulers.ioMain, and finishUpload does not wait for the
        // response.
        CommonSubscribe.updateAttestationSite(record.baoquan, params.params())
            .compose(BusSchedulers.ioMain())
            .subscribeWith(object : ApiSubscriber<Any>() {})
        // The update event is posted on the main thread, whatever thread finished the upload.
        handler.post {
            RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPDATE"))
        }
    }

    fun handleUploadResult(success: Boolean, record: ResumableDB, fileType: String, recordDirectory: String, localFilepath: String, message: String? = null) {
        finishUpload(success, record, fileType, recordDirectory, localFilepath, message)
    }
}
