/*
 * Passes OSS upload events to the presenter's view. Loading brackets the upload, errors show a
 * retry toast, and on success the returned object key is paired with the local album path.
 */
package account.presenter

import com.solsavio.common.utils.file.oss.OssFactory

class OssUploadCallback(
    private val handler: LegalLicensePresenter,
    private val albumPath: String
) : OssFactory.UploadListener {

    override fun onStart() {
        handler.viewOf()?.showLoading()
    }

    override fun onError(result: String) {
        handler.viewOf()?.showToast("上传失败,请重试")
    }

    override fun onSuccess(objectKey: String) {
        handler.viewOf()?.onUploadSuccess(objectKey, albumPath)
    }

    override fun onLoading(progress: Int) {}

    override fun onComplete() {
        handler.viewOf()?.hideLoading()
    }
}
