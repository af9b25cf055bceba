/*
 * Shows the presenter's view state during a download: loading on start, hidden on completion, a
 * retry toast on failure, and the downloaded file opened with the presenter's context on success.
 * Each override calls super first.
 */
package account.presenter

import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadCallback

class EnterpriseDownloadCallback(
    private val handler: LegalLicensePresenter
) : DownloadCallback() {

    override fun onComplete() {
        super.onComplete()
        handler.viewOf()?.hideLoading()
    }

    public override fun onFailed(e: Throwable?) {
        super.onFailed(e)
        handler.viewOf()?.showToast("操作失败，请重试")
    }

    public override fun onStart() {
        super.onStart()
        handler.viewOf()?.showLoading()
    }

    public override fun onSuccess(path: String?) {
        super.onSuccess(path)
        FileUtil.openDocumentFile(handler.contextOf()!!, path ?: "")
    }
}
