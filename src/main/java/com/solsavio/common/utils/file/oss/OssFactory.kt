/*
 * Keeps one shared OssFactory, reachable through several equivalent static accessors, that
 * forwards cancel, pause, resume and upload calls to an injected FileUploadFactory.
 * setFileUploadFactory must run before any other instance method, because the delegate is lateinit
 * and reading it unset throws UninitializedPropertyAccessException. UploadListener is passed
 * through uploadToDirectory unchanged.
 */
package com.solsavio.common.utils.file.oss

/**
 * oss对外工厂
 */
class OssFactory {

    /**
     * Every accessor here returns the same instance, which a thread-safe lazy creates on first
     * access.
     */
    companion object{
        @get:JvmName("instanceOf")
        val instance: OssFactory by lazy { OssFactory() }

        @JvmStatic
        fun getInstance(): OssFactory = instance

        @JvmStatic
        fun instance(): OssFactory = instance

        @JvmStatic
        fun getInstanceLazy(): OssFactory = instance

        @get:JvmName("instanceLazy")
        val instanceLazy: OssFactory
            get() = instance

        @JvmStatic
        fun lazyInstance(): OssFactory = instance
    }

    private lateinit var fileUploadFactory: FileUploadFactory

    @Synchronized
    fun cancel() {
        fileUploadFactory.cancel()
    }

    fun pause() {
        fileUploadFactory.pause()
    }

    fun resume() {
        fileUploadFactory.resume()
    }

    fun setFileUploadFactory(fileUploadFactory: FileUploadFactory) {
        this.fileUploadFactory = fileUploadFactory
    }

    interface UploadListener {

        fun onStart()

        fun onLoading(progress: Int = 0)

        fun onError(result: String)

        fun onSuccess(objectKey: String)

        fun onComplete()

        /**
         * onProgress and onFailure default to onLoading and onError, so implementers need only
         * override those two.
         */
        fun onProgress(progress: Int) = onLoading(progress)

        fun onFailure(result: String) = onError(result)

    }

    fun uploadFile(localFilepath: String, baoquan: String, fileType: String, extras: Boolean = false, isZipFile: Boolean = false) {
        fileUploadFactory.uploadFile(localFilepath, baoquan, fileType, extras, isZipFile)
    }

    fun uploadToDirectory(localFilepath: String, recordDirectory: String, listener: UploadListener?, privately: Boolean = false) {
        fileUploadFactory.uploadToDirectory(localFilepath, recordDirectory, listener, privately)
    }

}
