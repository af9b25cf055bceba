/*
 * Backs an evidence detail screen: it fetches and shares a PDF for an evidence item, saves a new
 * label on the server, and sends preview and share actions to other screens or dialogs.
 * downloadPdf builds a per-user path for the PDF. If the file is already there, it shares it at
 * once. Otherwise it requests the storage permission group, and StoragePermissionCallback starts
 * the download, with PdfDownloadCallback sharing the file once it arrives. Evidence of type "1"
 * goes through showPicPreview for both preview and share, and that path also waits for the storage
 * permission before navigating.
 */
package com.solsavio.evidence.presenter

import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.file.download.DownloadCallback
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.base.utils.AppConfig
import contract.EvidenceDetailContract
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups
import app.http.callback.ApiSubscriber
import widget.ExtractCodeDialog
import java.io.File

class EvidenceDetailPresenter : EvidenceDetailContract.Presenter() {
    /**
     * Holds downloadPdf's arguments until the permission result arrives. If the permission is
     * denied, nothing happens and no message is shown.
     */
    internal class StoragePermissionCallback(
        private val downloadUrl: String?,
        private val storeDir: File,
        private val fileName: String,
        private val presenter: EvidenceDetailPresenter
    ) : PermissionCallback {

        /**
         * Links the download to the view: a progress dialog is shown from onStart until
         * onComplete, and a failure adds a retry toast.
         */
        internal class PdfDownloadCallback(private val presenter: EvidenceDetailPresenter) : DownloadCallback() {
            override fun onSuccess(filePath: String?) {
                super.onSuccess(filePath)
                // A null path is passed on as an empty string. The MIME type matches the one in
                // downloadPdf's already-downloaded branch.
                FileUtil.shareFile(presenter.getContext()!!, filePath ?: "", "application/pdf")
            }

            override fun onFailed(e: Throwable?) {
                super.onFailed(e)
                e?.printStackTrace()
                presenter.getView()?.showToast("操作失败，请重试")
            }

            override fun onStart() {
                super.onStart()
                presenter.getView()?.showDialog()
            }

            override fun onComplete() {
                super.onComplete()
                presenter.getView()?.hideDialog()
            }
        }

        override fun onResult(isGranted: Boolean) {
            if (isGranted) {
                // The ".pdf" appended here produces the same path that downloadPdf checks, so a
                // later call shares the stored file instead of downloading it again. A null URL is
                // passed on as an empty string.
                DownloadFactory.getInstance().download(
                    downloadUrl ?: "", storeDir.absolutePath,
                    "$fileName.pdf", PdfDownloadCallback(presenter)
                )
            }
        }
    }

    override fun downloadPdf(pdfUrl: String?, fileName: String?, fileType: String?) {
        var fName = fileName
        // The folder sits under AppConfig.rootPath and includes the current user id, so each
        // account has its own saved PDFs.
        val storeDir = File(
            AppConfig.rootPath + "/证据文件/" + AccountHelper.getUserId() +
                    "/保存的证书"
        )
        // 去掉文件名中的媒体后缀
        fName = (fName ?: "下载的证书").replace(
            (if ("1" == fileType) ".jpg" else if ("3" == fileType) ".wav" else ".mp4"), ""
        )
        // A null name falls back to the default. fileType "1" removes ".jpg", "3" removes ".wav",
        // and any other value removes ".mp4". replace removes every match, not only a trailing
        // one. Example: "clip.mp4" with fileType "2" becomes "clip", giving ".../clip.pdf".
        val filePath = storeDir.absolutePath + "/" + fName + ".pdf"
        val file = File(filePath)
        // An existing file is shared directly, with no permission request and no network call.
        if (file.exists()) {
            FileUtil.shareFile(getContext()!!, filePath, "application/pdf")
        } else {
            // The download starts only after the storage permission is granted, inside
            // StoragePermissionCallback.onResult.
            PermissionRequest.with(getContext())
                .setPermissionCallback(StoragePermissionCallback(pdfUrl, storeDir, fName, this))
                .requestPermissions(PermissionGroups.STORAGE)
        }
    }

    /**
     * A null attestationId is sent as an empty string. The dialog is shown from request start
     * until completion. The view's label changes only after the server accepts the update; on
     * error, the message goes to doResponse.
     */
    override fun updateLabel(attestationId: String?, label: String?) {
        CommonSubscribe.updateAttestationSite(
            attestationId ?: "",
            HttpParams()
                .append("fileLabel", label)
                .params()
        ).compose(BusSchedulers.ioMain())
            .subscribeWith(object : ApiSubscriber<Any>() {
                override fun onRequestStart() {
                    super.onRequestStart()
                    getView()?.showDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideDialog()
                }

                override fun onMessageError(e: Throwable?, msg: String?) {
                    super.onMessageError(e, msg)
                    doResponse(msg)
                }

                override fun onSuccess(s: Any?) {
                    super.onSuccess(s)
                    getView()?.showToast("修改成功")
                    getView()?.setLabel(label)
                }
            })
    }

    /**
     * Type "1" opens the picture screen with share off. Other types go to the zip viewer only when
     * both the video URL and the image URLs are non-null. Example: type "2" with a video URL but
     * null image URLs opens EvidenceShowActivity with getFileUrl().
     */
    override fun previewEvidence(model: EvidenceDetailModel) {
        if ("1" == model.getEvidenceType()) {
            showPicPreview(model, false)
        } else if (
            model.getVideoUrl() != null && model.getImageUrls() != null
        ) {
            getView()?.navigation(
                "/evidence/EvidenceZipShowActivity",
                PageParams()
                    .append("pageType", model.getEvidenceType())
                    .append("filePath", model.getVideoUrl())
                    .append("filePaths", model.getImageUrls())
            )

        } else {
            getView()?.navigation(
                "/evidence/EvidenceShowActivity",
                PageParams()
                    .append("pageType", model.getEvidenceType())
                    .append("filePath", model.getFileUrl())
            )
        }
    }

    /**
     * Type "1" reuses the picture screen with isShare true. Every other type opens a dialog
     * showing the item's extraction URL and code.
     */
    override fun shareEvidence(model: EvidenceDetailModel) {
        if ("1" == model.getEvidenceType()) {
            showPicPreview(model, true)
        } else {
            ExtractCodeDialog.with(getContext())
                .setParams(model.getEvidenceExtUrl(), model.getEvidenceExtCode())
                .show()
        }
    }

    /**
     * Navigates only if the storage permission is granted, and passes the whole model as
     * "bundleBean".
     */
    private fun showPicPreview(model: EvidenceDetailModel, share: Boolean) {
        PermissionRequest.with(getContext())
            .setPermissionCallback(object : PermissionCallback {
                override fun onResult(isGranted: Boolean) {
                    if (isGranted) {
                        getView()?.navigation(
                            "/evidence/EvidencePicActivity",
                            PageParams().append("isShare", share)
                                .append("bundleBean", model)
                        )
                    }
                }
            })
            .requestPermissions(PermissionGroups.STORAGE)
    }
}
