/*
 * Submits a recorded or picked file as evidence. loadEvidence first fetches the user info, then
 * hashes the file on a worker thread and posts its metadata to the server. On success it starts
 * the file upload and routes the UI by login state and by photo, zip or other type.
 * checkPermissions is a separate path: it asks for camera and storage access, then opens an album
 * limited to a time range and hands the picks to the view. The lazy dialogs and mainHandler are
 * shared by every callback, and each network subscription is registered through addSubscription.
 */
package com.solsavio.evidence.presenter

import android.app.Activity
import android.os.Build
import android.os.Looper
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.model.HashModel
import com.solsavio.common.model.isPhoto
import com.solsavio.common.model.isZip
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.file.FileHashUtil
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import constant.Constants
import contract.EvidenceContract
import dialog.HashDialog
import dialog.TipsDialog
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups
import app.imageloader.ImagePicker
import app.imageloader.MediaListCallback
import app.http.callback.ApiSubscriber
import timer.TimerHelper

/**
 * Description : 提交取证
 */
class EvidenceSubmitPresenter : EvidenceContract.Presenter() {

    /**
     * Server callbacks post their UI work through this handler, which is bound to the main looper.
     */
    private val mainHandler by lazy { MainThreadHandler(Looper.getMainLooper()) }

    /**
     * This is the entry point of the submit chain; nothing is hashed until the user info request
     * succeeds.
     */
    override fun loadEvidence(bundle: FileInfoModel) {
        addSubscription(
            EvidenceSubscribe.userInfo
                .observeOn(BusSchedulers.main())
                .subscribeWith(UserInfoSubscriber(bundle, this)))
    }


    /**
     * Created on first use from context, so context must be non-null by then or the !! throws; it
     * stays visible from onStart until a success or failure path hides it.
     */
    val hashDialog by lazy { HashDialog(context!!) }

    private val tipsDialog by lazy { TipsDialog(context!!) }

    /**
     * Carries the bundle so the hash and upload step can start only after fresh user info has
     * arrived.
     */
    private class UserInfoSubscriber(
        private val bundle: FileInfoModel,
        private val presenter: EvidenceSubmitPresenter
    ) : ApiSubscriber<UserInfoModel>() {
        override fun onStart() {
            super.onStart()
            // The dialog is skipped only for a photo taken while logged out; a video while logged
            // out, or any file while logged in, shows it.
            if (!bundle.isPhoto || AppConfig.isLogin) {
                presenter.hashDialog.show(false)
            }
        }

        override fun onSuccess(model: UserInfoModel?) {
            super.onSuccess(model)
            // This must run before hashAndUpload because mappingId is built from
            // AccountHelper.userId().
            AccountHelper.saveUserInfo(model)
            presenter.hashAndUpload(bundle)
        }

        override fun onMessageError(e: Throwable?, message: String?) {
            super.onMessageError(e, message)
            // On failure the message is shown, the dialog is hidden and no hashing starts.
            doResponse(message)
            presenter.hashDialog.hide()
        }
    }

    private fun hashAndUpload(model: FileInfoModel) {
        // The mapping id joins the user id, the start time formatted as yyyy-MM-dd HH:mm:ss and a
        // random UUID with underscores, so two submissions within the same second still differ.
        val mappingId =
            AccountHelper.userId() + "_" + DateUtils.format("yyyy-MM-dd HH:mm:ss", model.startTime) + "_" + UUID.randomUUID()
        // A zipped bundle uploads its archive, and any other bundle uploads its source file;
        // uploadEvidence makes the same choice again for the upload path.
        val file = if (model.isZip) {
            File(model.zipPath ?: "")
        } else {
            File(model.sourcePath ?: "")
        }
        // Hashing the file is slow, so it runs off the main thread
        Thread { uploadEvidence(file, model, mappingId, this) }
            .start()
    }

    /**
     * The callback opens the album only when permission is granted, passing startTime and endTime
     * as the album's time range.
     */
    fun checkPermissions(context: Activity, startTime: Long, endTime: Long) {
        PermissionRequest.with(
            activity
        )
            .setPermissionCallback(PermissionCallback(context, startTime, endTime, this))
            .request(
                arrayOf(
                    PermissionGroups.CAMERA,
                    PermissionGroups.STORAGE
                )
            )
    }


    private class PermissionCallback(
        private val activity: Activity,
        private val startTime: Long,
        private val endTime: Long,
        private val presenter: EvidenceSubmitPresenter
    ) : com.solsavio.common.permission.PermissionCallback {

        override fun onPermissionResult(granted: Boolean) {
            // A denied request does nothing, with no message and no album.
            if (granted) {
                ImagePicker
                    .with(activity)
                    .setTimeRange(true, startTime, endTime)
                    .openAlbum(AlbumSelectCallback(presenter))
            }
        }
    }

    private class AlbumSelectCallback(
        private val presenter: EvidenceSubmitPresenter
    ) : MediaListCallback {

        override fun onMediaSelected(albumPaths: MutableList<MediaBean>) {
            // This is a no-op when the view is already detached.
            presenter.view?.onAlbumSelected(albumPaths)
        }

    }

    companion object {
        /**
         * Runs on the worker thread started by hashAndUpload, so FileHashUtil.hash and building
         * the parameters stay off the main thread.
         */
        private fun uploadEvidence(
            file: File,
            bundle: FileInfoModel,
            mappingId: String,
            presenter: EvidenceSubmitPresenter
        ) {
            val hash = FileHashUtil.hash(file)
            val params = HttpParams()
                .append("evidenceType", bundle.fileType)
                .append("fileName", if (bundle.isZip) bundle.zipName else bundle.fileName)
                .append("fileSize", BigDecimal(file.length()).toPlainString())
                .append("fileLabel", bundle.label)
                .append("fileHash", hash)
                .append("evidenceTimeLen", if (bundle.isPhoto) "0" else bundle.timerCount.toString())
                .append("evidenceStartTime", DateUtils.format("yyyy-MM-dd HH:mm:ss", bundle.startTime))
                .append("evidenceEndTime", DateUtils.format("yyyy-MM-dd HH:mm:ss", bundle.endTime))
                .append("evidenceLocation", bundle.address)
                .append("evidenceDeviceName", Build.BRAND)
                .append("evidenceDeviceModel", Build.MODEL)
                .append("evidenceDeviceSystemVersion", Build.VERSION.RELEASE)
                .append("evidenceDeviceProcessor", FileUtil.cpuHardware)
                .append("evidenceDeviceKernelVersion", Build.VERSION.INCREMENTAL)
                .append("evidenceGpsLongitude", bundle.lng.toString())
                .append("evidenceGpsLatitude", bundle.lat.toString())
                .append("operateSystem", "1")
                .append("mappingId", mappingId)
            // Logged-in users attach the device id when one is known, and logged-out users instead
            // send dirType and, only if non-null, parentId.
            if (AppConfig.isLogin && !Constants.deviceId.isNullOrEmpty()) {
                params.append("evidenceDeviceId", Constants.deviceId)
            }
            if (!AppConfig.isLogin) {
                params.append("dirType", bundle.dirType.toString())
                bundle.parentId?.let { params.append("parentId", it) }
            }
            // The response is observed on main, and each callback still goes through mainHandler
            // before touching dialogs or the view.
            val subscribe = CommonSubscribe
                .submitAttestationSite(params.params())
                .observeOn(BusSchedulers.main())
                .subscribeWith(object : ApiSubscriber<HashModel>() {
                    override fun onSuccess(model: HashModel?) {
                        super.onSuccess(model)
                        presenter.mainHandler.post { onHashUploaded(presenter, bundle, model) }
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        presenter.mainHandler.post { onUploadFailed(presenter, message) }
                    }

                    // Starts the upload of the same file that was hashed, keyed by the returned
                    // attestationId, then picks one of three UI routes: logged in, logged-out
                    // photo, or logged-out other.
                    private fun onHashUploaded(
                        presenter: EvidenceSubmitPresenter,
                        bundle: FileInfoModel,
                        model: HashModel?
                    ) {
                        presenter.view?.showMessage("上传中，请勿退出应用后台")
                        OssFactory.lazyInstance()
                            .uploadFile(
                                (if (bundle.isZip) bundle.zipPath else bundle.sourcePath) ?: "",
                                model?.attestationId ?: "",
                                bundle.fileType ?: "",
                                isZipFile = bundle.isZip
                            )
                        // For zips the archive is what was uploaded, so only the source file is
                        // deleted here.
                        if (bundle.isZip)
                            FileUtil.deleteFile(bundle.sourcePath)
                        // When logged in, listeners are told to refresh, and the tips dialog's
                        // confirm action finishes the activity with result 10000.
                        if (AppConfig.isLogin) {
                            RxBus.instance
                                .post(
                                    RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                                    RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT")
                                )
                            presenter.hashDialog.hide()
                            val count = bundle.timerCount
                            // The dialog content is derived from timerCount and fileType through
                            // TimerHelper.
                            val type = TimerHelper.secondsOf(count)
                            val title = TimerHelper.typeOf(bundle.fileType ?: "", type)
                            presenter.tipsDialog.setContent(type, count, title) {
                                finishWithResult(presenter)
                            }
                            presenter.tipsDialog.show(false)
                        } else if (bundle.isPhoto) {
                            // Logged-out photos never showed the hash dialog, so it is not hidden
                            // here. The first photo reports its id, or "-1" when the model or id
                            // is null, and later ones announce themselves by fileName.
                            if (bundle.isFirstPhoto) {
                                presenter.view?.onFirstPhotoSubmitted(model?.id?.toString() ?: "-1")
                            } else {
                                RxBus.instance
                                    .post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_NEXT", bundle.fileName))
                            }
                        } else {
                            // A logged-out non-photo returns to the main activity, then selects a
                            // child by fileType, which defaults to "1", and posts CURRENT with
                            // "0".
                            RxBus.instance
                                .post(
                                    RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                                    RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT")
                                )
                            presenter.hashDialog.hide()
                            presenter.view?.pop("/app/MainActivity")
                            RxBus.instance
                                .post(
                                    RxEvent(
                                        "com.sqkj.sxevidence.APP_EVIDENCE_CURRENT_CHILD",
                                        bundle.fileType ?: "1"
                                    )
                                )
                            RxBus.instance
                                .post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT", "0"))
                        }
                    }

                    // Any server error hides the dialog and shows the message, and no file upload
                    // is started.
                    private fun onUploadFailed(presenter: EvidenceSubmitPresenter, message: String?) {
                        presenter.hashDialog.hide()
                        doResponse(message)
                    }

                    private fun finishWithResult(presenter: EvidenceSubmitPresenter) {
                        // Both calls are skipped when the presenter no longer has an activity.
                        presenter.activity?.setResult(10000)
                        presenter.activity?.finish()
                    }
                })

            // The upload subscription is registered alongside the user info subscription from
            // loadEvidence.
            presenter.addSubscription(subscribe)
        }
    }
}
