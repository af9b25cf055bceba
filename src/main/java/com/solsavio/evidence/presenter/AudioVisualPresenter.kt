/*
 * Lets a user save and open evidence media: a single video or image file given by URL, or a zip
 * package fetched from the evidence service. downloadFile and downloadZip each build a per-user
 * local path under AppConfig.APP_DIR and pass it to openOrDownload. openOrDownload opens a file
 * that already exists with FileUtil.shareFile; otherwise it asks for storage permission and
 * downloads the file with DownloadFactory. Both paths share one lazily created ProgressDialog: its
 * label is set before the download, and the download callbacks show, update and dismiss it. The
 * presenter's context must be non-null when the dialog is first used or when a file is opened.
 */
package com.solsavio.evidence.presenter

import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.file.download.DownloadCallback
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.AccessZipModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import app.http.callback.ApiSubscriber
import com.solsavio.common.permission.PermissionGroups
import contract.AudioVisualContract
import dialog.ProgressDialog
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import java.io.File

class AudioVisualPresenter : AudioVisualContract.BasePresenter() {

    /**
     * Built on first access with context!!, so using it before a context is attached throws.
     */
    private val progressDialog by lazy {
        ProgressDialog(context!!).setType(1)
    }

    /**
     * 下载音视频文件
     */
    override fun downloadFile(
        title: String,
        fileUrl: String?,
        video: Boolean
    ) {
        progressDialog.setText(title)
        val file =
            File(AppConfig.APP_DIR + "/证据文件/" + AccountHelper.getUserId() + "/保存的" + if (video) "视频" else "图片")
        // The file name is the last segment of the URL, e.g. "a/b/clip.mp4" gives "clip.mp4".
        val list= (fileUrl?:"").split("/")
        val name=list[list.size - 1]
        // The type code passed on is 1 for video and 0 otherwise, which mimeType turns into a
        // video or image MIME type.
        openOrDownload("${file.absolutePath}/$name",fileUrl?:"",file,"$name",if (video) 1 else 0)
    }

    /**
     * 开始下载压缩包
     */
    override fun downloadZip(
        model: AccessDetailModel
    ) {
        // The subscription is registered through addDisposable, and the compose step with
        // BusSchedulers.ioToMain comes before the callbacks below that touch the view and the
        // dialog.
        addDisposable(
            EvidenceSubscribe.getAccessZip(
                model.no ?: "",
                HttpParams()
                    .append("type", model.attestationType)
                    .append("evidenceExtCode", model.evidenceExtCode)
                    .map
            )
                .compose(BusSchedulers.ioToMain())
                .subscribeWith(object : ApiSubscriber<ArrayList<AccessZipModel>>() {
                    override fun onStart() {
                        super.onStart()
                        view?.setLoading()
                        // Only the dialog label is set here; the dialog itself appears when a
                        // download actually starts.
                        progressDialog.setText(model.attestationTypeCN)
                    }

                    override fun onMessageError(
                        e: Throwable?,
                        errorMsg: String?
                    ) {
                        super.onMessageError(e, errorMsg)
                        errorMsg.doResponse()
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: ArrayList<AccessZipModel>?) {
                        super.onSuccess(data)
                        view?.hideLoading()
                        // Only the first returned package is used; a null or empty list just
                        // clears the loading state.
                        if (!data.isNullOrEmpty()) {
                            val item = data[0]
                            val url = item.completeFileOss ?: ""
                            val file =
                                File(AppConfig.APP_DIR + "/证据文件/" + AccountHelper.getUserId() + "/保存的压缩包")

                            // The archive is named after the item's ano, so ano "A12" becomes
                            // "A12.zip" in the zip folder, and that same name is checked on later
                            // calls to find an earlier download.
                            val local = "${file.absolutePath}/${item.ano}.zip"
                            openOrDownload(local, url, file, "${item.ano}.zip", 2)
                        }
                    }
                })
        )
    }

    // 0 为图片，1 为视频，其余为压缩包
    private fun mimeType(
        type: Int
    ) = when (type) {
        1 -> "video/*"
        0 -> "image/*"
        else -> "application/zip"
    }

    /**
     * 本地已存在则直接打开，否则申请存储权限后下载
     */
    private fun openOrDownload(filePath: String, fileUrl: String, storeDir: File, fileName: String, type: Int) {
        // The only cache check is whether this exact path exists; if it does, the file is reopened
        // with no network call or permission request.
        if (!File(filePath).exists()) {
            PermissionRequest.with(context).setCallback(object : PermissionCallback {
                override fun onResult(isGranted: Boolean) {
                    // If permission is denied, nothing is shown and nothing is downloaded.
                    if (isGranted) {
                        DownloadFactory.instance().download(
                            fileUrl,
                            storeDir.absolutePath,
                            fileName,
                            object : DownloadCallback() {
                                override fun onProgress(progress: Int) {
                                    super.onProgress(progress)
                                    progressDialog.setProgress(progress)
                                }

                                override fun onStart() {
                                    super.onStart()
                                    progressDialog.show()
                                }

                                override fun onFinish() {
                                    super.onFinish()
                                    progressDialog.dismiss()
                                }

                                // On failure the user only gets a retry toast; no file is opened.
                                override fun onError(e: Throwable?) {
                                    super.onError(e)
                                    view?.showToast("操作失败，请重试")
                                }

                                // Opens filePath, the path the caller built, rather than the path
                                // the downloader reports, so storeDir plus fileName must point to
                                // the same file.
                                override fun onSuccess(path: String?) {
                                    super.onSuccess(path)
                                    FileUtil.shareFile(
                                        context!!,
                                        filePath,
                                        mimeType(type)
                                    )
                                }
                            }
                        )
                    }
                }
            }).request(PermissionGroups.STORAGE)
        } else {
            FileUtil.shareFile(
                context!!,
                filePath,
                mimeType(type)
            )
        }
    }
}
