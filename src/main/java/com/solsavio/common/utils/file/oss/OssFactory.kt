package com.solsavio.common.utils.file.oss

/**
 * oss对外工厂
 */
class OssFactory {

    companion object{
        @JvmStatic
        val instance: OssFactory by lazy { OssFactory() }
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

    }

    fun uploadFile(localFilepath: String, baoquan: String, fileType: String, extras: Boolean = false, isZip: Boolean = false) {
        fileUploadFactory.uploadFile(localFilepath, baoquan, fileType, extras, isZip)
    }

    fun uploadToDirectory(localFilepath: String, recordDirectory: String, listener: UploadListener?, privately: Boolean = false) {
        fileUploadFactory.uploadToDirectory(localFilepath, recordDirectory, listener, privately)
    }

}
