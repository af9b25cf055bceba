/*
 * Drives the evidence submission screen: it picks a photo or image, uploads it and hashes it,
 * checks the form, fetches the balance and opens a payment dialog, then posts the chain record.
 * When the user picks a file, showSelectDialog hands it to uploadFile, which hashes the file on a
 * worker thread and returns a ChainFile to the view through onFileAdded. submitEvidence runs only
 * after that, once the view has gathered those files or the typed name and hash. After a payment
 * confirm it calls submitFileHashes when pageType is "0", and submitFileHash otherwise. Both of
 * those post RxBus refresh events on success and finish the activity.
 */
package com.solsavio.evidence.presenter

import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.file.FileHashUtil
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import com.solsavio.evidence.model.ChainFile
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import com.solsavio.pay.model.BalanceModel
import com.solsavio.pay.subscribe.PaySubscribe
import contract.ChainContract
import dialog.LoadingDialog
import dialog.OptionSheet
import app.http.callback.ApiSubscriber
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import listener.OnSelectListener
import paycallback.PayCallback
import paydialog.ChainPayDialog
import java.io.File
import java.math.BigDecimal
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Presenter for ChainContract; the view, context and activity it uses come from the base presenter
 * and may be null, so view calls go through safe calls.
 */
class ChainSubmitPresenter() : ChainContract.Presenter() {
    /**
     * Built on first use, so context must be non-null by the time the first upload starts, or the
     * !! throws.
     */
    private val progressDialog by lazy { LoadingDialog(context!!) }
    override fun showSelectDialog() {
        OptionSheet.create(context).setOnSelectListener(object : OnSelectListener {
            override fun onSelect(position: Int) {
                // The sheet position is also stored as the ChainFile's fileType, so position 0
                // (camera) and any other position (album) stay distinct on each added file.
                val builder = ImagePicker.newBuilder(activity)
                    .setAlbumPickListener(object : AlbumPickListener {
                        // A null path means the picker returned nothing usable, so nothing is
                        // uploaded and only a toast is shown.
                        override fun onPicked(albumPath: String?) {
                            if (albumPath != null) {
                                uploadFile(albumPath, position)
                            } else {
                                view?.showToast("文件未识别")
                            }
                        }
                    })
                if (position == 0) {
                    builder.openCamera()
                } else {
                    builder.openAlbum()
                }
            }
        }).show()
    }

    /**
     * Checks the inputs for the chosen page type in order and stops at the first failure with a
     * toast, and only then asks for the balance and opens the payment dialog.
     */
    override fun submitEvidence(
        pageType: String?,
        view: View,
        label: String?,
        fileHashList: MutableList<ChainFile>?,
        fileName: String?,
        fileHash: String?,
        select: Boolean,
    ) {
        /**
         * 儿童模式  参数验证  开启
         */
        if (TextUtils.isEmpty(label) && AppConfig.isChildMode()) {
            this.view?.showToast("请输入文件标签")
            return
        }
        // Page type "0" means a list of uploaded files; any other value, null included, means a
        // single name and hash typed by hand.
        if ("0" == pageType) {
            if (fileHashList == null || fileHashList.size < 1) {
                this.view?.showToast("请上传存证文件")
                return
            }
        } else {
            if (TextUtils.isEmpty(fileName)) {
                this.view?.showToast("请输入文件名称")
                return
            }
            if (TextUtils.isEmpty(fileHash)) {
                this.view?.showToast("请输入文件哈希")
                return
            }
            // matches() needs the whole string to be exactly 64 lowercase letters or digits, so a
            // 64-character lowercase hex digest passes, while the same digest in uppercase, or 63
            // characters, fails.
            if (!Pattern.compile("[a-z0-9]{64}").matcher(fileHash).matches()) {
                this.view?.showToast("请输入有效的文件哈希")
                return
            }
            if (!select) {
                this.view?.showToast("请查看“我已知晓”并勾选")
                return
            }
        }
        // The balance is loaded first because the payment dialog needs a BalanceModel; no
        // submission happens unless this call succeeds and the user confirms.
        addSubscription(
            PaySubscribe.getBalance().compose(BusSchedulers.ioToMain())
                .subscribeWith(object : ApiSubscriber<BalanceModel>() {
                    override fun onStart() {
                        super.onStart()
                        this@ChainSubmitPresenter.view?.showLoading()
                    }

                    // On failure loading is hidden here, because onSuccess is the only other place
                    // it is hidden.
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        this@ChainSubmitPresenter.view?.hideLoading()
                    }

                    override fun onSuccess(t: BalanceModel?) {
                        super.onSuccess(t)
                        this@ChainSubmitPresenter.view?.hideLoading()
                        // The count shown in the payment dialog, so three uploaded files give 3,
                        // and the hash page always gives 1.
                        val submitNum: Int = if ("0" == pageType) {
                            fileHashList!!.size
                        } else {
                            1
                        }
                        // The view passed in is the submit button's View, not the presenter's
                        // contract view, which is why the contract view is reached through
                        // this@ChainSubmitPresenter above.
                        ChainPayDialog.show(activity!!, view, submitNum, t!!,
                            object : PayCallback {
                                override fun onConfirm() {
                                    if ("0" == pageType) {
                                        submitFileHashes(label, fileHashList, pageType)
                                    } else {
                                        // Nulls become empty strings here, though the checks above
                                        // have already rejected empty values, and "1" is passed as
                                        // pageType for the CURRENT_CHILD event.
                                        submitFileHash(label, fileName ?: "", fileHash ?: "", "1")
                                    }
                                }
                            })
                    }

                }))
    }

    /**
     * 上传文件
     */
    private fun uploadFile(albumPath: String, fileType: Int) {
        // Uploads to a path derived from the local file path; the progress dialog follows onStart,
        // onLoading and onComplete.
        OssFactory.getInstance().uploadToDirectory(
            albumPath,
            OssHelper.createRecordPath(albumPath), object : OssFactory.UploadListener {
                override fun onStart() {
                    progressDialog.show()
                }

                override fun onLoading(percent: Int) {
                    progressDialog.setProgress(percent)
                }

                override fun onComplete() {
                    progressDialog.dismiss()
                }

                // The object key from the upload is kept in the ChainFile next to the local hash,
                // so both describe the same file.
                override fun onSuccess(objectKey: String) {
                    view?.showLoading()
                    // 子线程计算文件哈希，再回到主线程更新界面
                    object : Thread() {
                        // Hashing reads the whole file, so it runs off the main thread, and the
                        // result is posted back to the main looper, where view methods are called.
                        override fun run() {
                            val file = File(albumPath)
                            val hash = FileHashUtil.fileHash(file)
                            MainThreadHandler(Looper.getMainLooper()).post {
                                view?.hideLoading()
                                // The size is the byte length as a plain decimal string, for
                                // example 2048 bytes gives "2048".
                                view?.onFileAdded(
                                    ChainFile(
                                        albumPath,
                                        fileType,
                                        objectKey,
                                        hash,
                                        BigDecimal(file.length()).toPlainString()
                                    )
                                )
                            }
                        }
                    }.start()
                }

                override fun onError(result: String) {
                    view?.showToast("上传失败,请重试")
                }
            }, true
        )
    }

    /**
     * Sends the whole ChainFile list with the label and a fixed payChannel of "2"; loading is
     * shown on start and hidden on completion.
     */
    private fun submitFileHashes(label: String?, fileHashList: MutableList<ChainFile>?, pageType: String) {
        addSubscription(EvidenceSubscribe.submitChainFiles(HttpParams()
            .appendAny("label", label)
            .appendAny("fileHashList", fileHashList)
            .appendAny("payChannel", "2")
            .paramsAny())
            .compose(BusSchedulers.ioToMain())
            .subscribeWith(object : ApiSubscriber<Any>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onMessageError(e: Throwable?, message: String?) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

                // On success it posts refresh events so other screens reload user info and
                // evidence lists; here the chain-update event carries "0".
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                        RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT"),
                        RxEvent("com.sqkj.sxevidence.APP_CHAIN_UPDATE", "0"))
                    // The two extra current-evidence events are posted only outside child mode,
                    // with pageType as the child payload.
                    if (!AppConfig.isChildMode()) {
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT_CHILD", pageType))
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT", "1"))
                    }
                    // The screen closes only on success; on error it stays open with the message
                    // shown by doResponse.
                    activity?.finish()
                }
            }))
    }


    /**
     * The hash-entry counterpart of submitFileHashes, which sends one hash instead of a file list.
     */
    private fun submitFileHash(label: String?, fileName: String, fileHash: String, pageType: String) {
        // A one-entry map from the typed hash to the file name, for example "ab12…" to
        // "contract.pdf", sent as the fileHash parameter.
        val fileHashMap = HashMap<String?, String?>()
        fileHashMap[fileHash] = fileName

        addSubscription(EvidenceSubscribe.submitChainHash(HttpParams()
            .appendAny("label", label)
            .appendAny("fileHash", fileHashMap)
            .appendAny("payChannel", "2")
            .paramsAny())
            .compose(BusSchedulers.ioToMain())
            .subscribeWith(object : ApiSubscriber<Any>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onMessageError(e: Throwable?, message: String?) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

                // Same refresh sequence as the file-list path, except that the chain-update event
                // carries "8".
                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                        RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT"),
                        RxEvent("com.sqkj.sxevidence.APP_CHAIN_UPDATE", "8"))
                    // pageType here is always the "1" passed from submitEvidence, so the child
                    // event carries "1".
                    if (!AppConfig.isChildMode()) {
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT_CHILD", pageType))
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT", "1"))
                    }
                    activity?.finish()
                }
            }))
    }


}
