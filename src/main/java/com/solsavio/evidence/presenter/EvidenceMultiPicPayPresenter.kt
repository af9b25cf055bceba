/*
 * Manages an evidence screen: it renames file or evidence labels over the network, and opens
 * evidence by downloading a PDF certificate or zip package or by navigating to an audio/visual
 * page. Both label requests share one subscriber, which reads back the last requested label when a
 * request succeeds. Each download first looks for a local copy. Otherwise it asks for storage
 * permission, then downloads with a callback that drives either the progress dialog (type 1, zip)
 * or the view's dialog (type 0, PDF), and opens the file once the download succeeds.
 */
package com.solsavio.evidence.presenter

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import constant.Constants
import contract.EvidenceMultiPicPayContract
import dialog.ProgressDialog
import java.io.File
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups
import app.http.callback.ApiSubscriber

class EvidenceMultiPicPayPresenter : EvidenceMultiPicPayContract.Presenter() {

    /**
     * One instance is reused for every updateLabel call, so both the file and evidence requests
     * report to the same handlers.
     */
    private val httpSubscriber = RenameSubscriber()

    /**
     * Set before each request so that RenameSubscriber.onSuccess can pass the requested label to
     * the view.
     */
    private var label: String? = ""

    /**
     * Built on first use, which requires context() to be non-null at that moment. Only zip
     * downloads (type 1) use it.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(context()!!).setMode(1) }


    /**
     * isFile selects both the endpoint and the parameter key, fileLabel or evidenceLabel. A null
     * id is sent as an empty string.
     */
    override fun updateLabel(id: String?, label: String?, isFile: Boolean) {
        this.label = label
        if (isFile) {
            EvidenceSubscribe
                .updateFileLabel(id?:"", HttpParams().append("fileLabel", label).params())
                .compose(BusSchedulers.applySchedulers()).subscribeWith(httpSubscriber)
        } else {
            EvidenceSubscribe
                .updateEvidenceLabel(id?:"", HttpParams().append("evidenceLabel", label).params())
                .compose(BusSchedulers.applySchedulers()).subscribeWith(httpSubscriber)
        }
    }

    /**
     * A denied permission does nothing, because OpenPermissionCallback only acts when permission
     * is granted.
     */
    override fun viewEvidence(model: AccessDetailModel) {
        // 授权后，类型为"0"时下载压缩包，否则跳转音视频页面
        PermissionRequest
            .with(context())
            .setCallback(OpenPermissionCallback(model, this))
            .requestDefault()
    }


    override fun downloadPdf(pdfUrl: String?) {
        val storeDir = File(Constants.STORAGE_PATH + "/证据文件/" + AccountHelper.getUserId() +"/保存的证书")
        // The name is the last URL segment, so "a/b/cert.pdf" gives "cert.pdf". A null URL splits
        // to [""], so the name is empty.
        val names = (pdfUrl?:"").split("/")
        val fileName = names[names.size-1]
        // 下载证书
        downloadFile("${storeDir.absolutePath}/$fileName", pdfUrl?:"", storeDir, fileName, 0)
    }

    private fun downloadAttestationZip(model: AccessDetailModel) {
        progressDialog.setTitleText("文件存证")
        // The middle path segment depends on debug mode. The type and extension code go in as
        // query parameters.
        val url = AppConfig.baseUrl+(if (AppConfig.isDebug()) "swallow" else "shimakaze")+"/attestation/zip/${model.no}?type=${model.attestationType}&evidenceExtCode=${model.evidenceExtCode}"
        // Zips are saved as <no>.zip, so a package with the same number is reopened rather than
        // downloaded again.
        val storeDir = File(Constants.STORAGE_PATH + "/证据文件/" + AccountHelper.getUserId() +"/保存的压缩包")
        // 下载压缩包
        downloadFile("${storeDir.absolutePath}/${model.no}.zip", url, storeDir, "${model.no}.zip", 1)
    }

    /**
     * type 0 means PDF and 1 means zip. It picks the MIME type and which dialog shows progress. An
     * existing file opens at once, without a permission request or any network access.
     */
    private fun downloadFile(filePath: String, fileUrl: String, storeDir: File, fileName: String, type: Int) {
        // 文件是否存在
        val file = File(filePath)
        if (file.exists()) {
            FileUtil.openFile(context()!!, filePath, mimeType(type))
        } else {
            PermissionRequest
                .with(context())
                .setCallback(StoragePermissionCallback(fileUrl, storeDir, fileName, type, this, filePath))
                .request(PermissionGroups.STORAGE)
        }
    }

    private fun mimeType(i: Int): String {
        // Any value other than 0, not just 1, maps to zip.
        return if (0 == i) {
            "application/pdf"
        } else {
            "application/zip"
        }
    }

    private inner class RenameSubscriber : ApiSubscriber<Any>() {
        override fun onMessageError(t: Throwable?, msg: String?) {
            super.onMessageError(t, msg)
            doResponse(msg)
        }

        override fun onRequestStart() {
            super.onRequestStart()
            view()?.showDialog()
        }

        override fun onComplete() {
            super.onComplete()
            view()?.let { it.hideDialog() }
        }

        /**
         * The toast comes first, then the view receives the stored label.
         */
        override fun onSuccess(t: Any?) {
            super.onSuccess(t)
            view()?.let { it.showToast("修改成功") }
            view()?.onLabelUpdated(this@EvidenceMultiPicPayPresenter.label)
        }
    }

    companion object {
        private class OpenPermissionCallback(private val model: AccessDetailModel, val presenter: EvidenceMultiPicPayPresenter) : PermissionCallback {
            override fun onResult(isGranted: Boolean) {
                if (isGranted) {
                    // Only "0" downloads the zip. Any other value, including null, opens the
                    // audio/visual page with the whole model.
                    if ("0" == model.attestationType) {
                        presenter.downloadAttestationZip(model)
                    } else {
                        presenter.view()?.navigation("/evidence/AudioVisualActivity", PageParams().append("bundleBean", model))
                    }
                }
            }
        }

        /**
         * For type 1, the progress dialog shows percentages. For type 0, the view's dialog is used
         * and progress is ignored.
         */
        private class DownloadCallback(private val type: Int, private val presenter: EvidenceMultiPicPayPresenter, private val filePath: String) : com.solsavio.common.utils.file.download.DownloadCallback() {
            override fun onComplete() {
                super.onComplete()
                if (1 == type) {
                    presenter.progressDialog.dismiss()
                } else {
                    presenter.view()?.hideDialog()
                }
            }

            override fun onStart() {
                super.onStart()
                if (1 == type) {
                    presenter.progressDialog.show()
                } else {
                    presenter.view()?.showDialog()
                }
            }

            override fun onProgress(progress: Int) {
                super.onProgress(progress)
                if (1 == type) {
                    presenter.progressDialog.setProgress(progress)
                }
            }

            override fun onFailed(e: Throwable?) {
                super.onFailed(e)
                // Only a toast is shown here, and closing the dialog is left to onComplete.
                presenter.view()?.showToast("操作失败，请重试")
            }

            override fun onSuccess(path: String?) {
                super.onSuccess(path)
                // It opens filePath as the caller built it, not the path argument.
                FileUtil.openFile(presenter.context()!!, filePath, presenter.mimeType(type))
            }
        }

        // 文件存储权限
        private class StoragePermissionCallback(
            private val fileUrl: String,
            private val storeDir: File,
            private val fileName: String,
            private val type: Int,
            private val presenter: EvidenceMultiPicPayPresenter,
            private val filePath: String
        ) : PermissionCallback {
            /**
             * On denial nothing is downloaded and no dialog appears.
             */
            override fun onResult(isGranted: Boolean) {
                if (isGranted) {
                    DownloadFactory.instance().download(fileUrl, storeDir.absolutePath, fileName, DownloadCallback(type, presenter, filePath))
                }
            }
        }
    }
}
