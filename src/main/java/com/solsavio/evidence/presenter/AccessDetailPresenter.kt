/*
 * Handles the detail screen's three actions: saving a certificate PDF, saving an evidence archive,
 * and changing an evidence or file label. Both downloads go through downloadFile. It shares a file
 * that is already in the user's storage folder; otherwise it asks for storage permission,
 * downloads the file and shares it on success. updateLabel stores the new label in a field before
 * sending the request, so the shared subscriber can pass it to the view on success. Archive
 * downloads show a lazily built progress dialog, while PDF downloads use the view's own loading
 * dialog.
 */
package com.solsavio.evidence.presenter

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.file.download.DownloadCallback
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import constant.Constants
import contract.AccessDetailContract
import dialog.ProgressDialog
import com.solsavio.common.permission.PermissionGroups
import app.http.callback.ApiSubscriber
import java.io.File
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest

class AccessDetailPresenter : AccessDetailContract.Presenter() {

    /**
     * Holds the label from the latest updateLabel call, and onSuccess reads it from here, so with
     * two overlapping updates both successes report the later label.
     */
    private var label: String? = ""
    /**
     * Built on first use, and only type 1 downloads use it; the !! throws if getContext() returns
     * null at that moment.
     */
    private val progressDialog by lazy {
        ProgressDialog(getContext()!!).setProgressType(1)
    }

    override fun downloadPdf(pdfUrl: String?) {
        val dir = File(
            Constants.STORAGE_PATH + "/证据文件/" + AccountHelper.getUserId() + "/保存的证书"
        )
        // The name is the text after the last slash, so "a/b/cert.pdf" gives "cert.pdf", a URL
        // with no slash gives the whole string, and null gives "".
        val name = (pdfUrl ?: "").split("/").let { it[it.size - 1] }
        downloadFile("${dir.absolutePath}/$name", (pdfUrl ?: ""), dir, name, 0)
    }

    /**
     * isFile selects the file endpoint with a "fileLabel" field; otherwise the evidence endpoint
     * with an "evidenceLabel" field is used. A null id is sent as "".
     */
    override fun updateLabel(id: String?, label: String?, isFile: Boolean) {
        this.label = label
        if (isFile) {
            EvidenceSubscribe.updateFileLabel(
                id ?: "", HttpParams().append("fileLabel", label).params()
            ).compose(BusSchedulers.ioMain()).subscribeWith(httpSubscriber)
        } else {
            EvidenceSubscribe.updateEvidenceLabel(
                id ?: "",
                HttpParams().append("evidenceLabel", label).params()
            ).compose(BusSchedulers.ioMain()).subscribeWith(httpSubscriber)
        }
    }

    /**
     * As a getter, each access builds a new subscriber, so every request gets its own instance
     * that shows the dialog in onStart and hides it in onComplete.
     */
    private val httpSubscriber get() =
        object : ApiSubscriber<Any?>() {
            override fun onStart() {
                super.onStart()
                getView()?.showDialog()
            }

            override fun onMessageError(e: Throwable?, errorMessage: String?) {
                super.onMessageError(e, errorMessage)
                doResponse(errorMessage)
            }

            override fun onComplete() {
                super.onComplete()
                getView()?.hideDialog()
            }

            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                getView()?.showToast("修改成功")
                // This passes the label stored in the field; the reply data is not used.
                getView()?.onLabelUpdated(label)
            }
        }

    override fun openEvidence(model: AccessDetailModel) {
        PermissionRequest.with(getContext())
            .setPermissionCallback(object : PermissionCallback {
                override fun onResult(isGranted: Boolean) {
                    // A refused permission does nothing, with no message.
                    if (isGranted) {
                        // Type "0" downloads a zip named after model.no. Any other value,
                        // including null, opens the audio-visual page with the model under
                        // "bundleBean".
                        if ("0" == model.attestationType) {
                            progressDialog.setTitleText("文件存证")
                            // The path segment after the notary host depends on the debug flag,
                            // and the query carries the type and the ext code.
                            val url =
                            ("${AppConfig.host("notary")}${if (AppConfig.isDebug()) "swallow" else "shimakaze" }" +
                                    "/attestation/zip/${model.no}?type=${model.attestationType}&evidenceExtCode=${model.evidenceExtCode}")
                            val dir = File(
                                Constants.STORAGE_PATH + "/证据文件/" + AccountHelper.getUserId() + "/保存的压缩包"
                            )
                            downloadFile(
                                "${dir.absolutePath}/${model.no}.zip",
                                url,
                                dir,
                                "${model.no}.zip",
                                1
                            )
                        } else {
                            getView()?.navigation(
                                "/evidence/AudioVisualActivity",
                                PageParams().append("bundleBean", model)
                            )
                        }
                    }
                }

            }).request()
    }

    // type 0 is a PDF certificate, type 1 a zip archive whose download shows the progress dialog
    private fun downloadFile(filePath: String, fileUrl: String, storeDir: File, fileName: String, type: Int) {
        val file = File(filePath)
        // A file already at filePath is shared straight away, with no permission request and no
        // download.
        if (file.exists()) {
            FileUtil.shareFile(getContext()!!, filePath,getMimeType(type))
        } else {
            PermissionRequest.with(getContext())
                .setPermissionCallback(object : PermissionCallback {
                    override fun onResult(isGranted: Boolean) {
                        if (isGranted) {
                            DownloadFactory.instance().download(
                                fileUrl,
                                storeDir.absolutePath,
                                fileName,
                                object : DownloadCallback(){
                                    override fun onStart() {
                                        super.onStart()
                                        // The dialog used here must match the one closed in
                                        // onComplete: the progress dialog for type 1, the view's
                                        // dialog for every other type.
                                        if (1 == type) progressDialog.show()
                                        else getView()?.showDialog()
                                    }

                                    override fun onFailed(e: Throwable?) {
                                        super.onFailed(e)
                                        getView()?.showToast("操作失败，请重试")
                                    }

                                    override fun onComplete() {
                                        super.onComplete()
                                        if (1 == type)
                                            progressDialog.dismiss()
                                        else
                                            getView()?.hideDialog()
                                    }

                                    override fun onProgress(percent: Int) {
                                        super.onProgress(percent)
                                        if (1 == type)
                                            // Only archive downloads show percentages; progress
                                            // for other types is ignored.
                                            progressDialog.updateProgress(percent)

                                    }

                                    override fun onSuccess(path: String?) {
                                        super.onSuccess(path)
                                        // Shares the path built from storeDir and fileName; the
                                        // path given to this callback is not used.
                                        FileUtil.shareFile(getContext()!!, filePath,getMimeType(type))
                                    }
                                })
                        }
                    }

                }).requestGroups(PermissionGroups.STORAGE)
        }
    }
    /**
     * Only type 0 maps to PDF; every other value maps to zip.
     */
    private fun getMimeType(type: Int) = when(type) {
        0 -> "application/pdf"
        else -> "application/zip"
    }
}
