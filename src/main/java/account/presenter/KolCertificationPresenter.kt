/*
 * Drives a certification form: it picks a certificate image, uploads it to object storage and
 * submits the uploaded key with a name. pickCertificate requests camera and storage permissions,
 * opens the image picker and uploads the chosen file. It then hands the remote URL and the local
 * path to the view. submitCertification validates its inputs in order and posts them on the IO
 * scheduler. On success it broadcasts a user-info update event, sets result 10000 and finishes the
 * activity.
 */
package account.presenter

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import account.contract.KolCertificationContract

class KolCertificationPresenter : KolCertificationContract.Presenter() {

    override fun pickCertificate() {
        PermissionRequest.create(activity).setPermissionCallback(object : PermissionCallback {
            override fun onResult(grantResult: Boolean) {
                // A denied permission ends the flow silently; the picker opens only when the
                // combined grant result is true.
                if (grantResult) {
                    ImagePicker.of(activity)
                        .setAlbumListener(object :
                            AlbumPickListener {
                            override fun onPicked(path: String?) {
                                // A null path skips the upload entirely, so no loading state is
                                // shown.
                                path?.let {
                                    OssFactory.getInstance()
                                        .uploadToDirectory(path, OssHelper.createRecordPath(path), object : OssFactory.UploadListener {
                                            override fun onStart() {
                                                view?.showLoading()
                                            }

                                            override fun onLoading(progress: Int) {

                                            }

                                            override fun onSuccess(remoteUrl: String) {
                                                // Both URLs go to the view; whatever the view later
                                                // passes back as ossKey is what submitCertification
                                                // checks and sends.
                                                view?.showUploadedImage(remoteUrl, path)
                                            }

                                            override fun onError(message: String) {
                                                // Shows a fixed retry message instead of the error
                                                // text that was passed in.
                                                view?.showMessage("上传失败,请重试")
                                            }

                                            override fun onComplete() {
                                                view?.hideLoading()
                                            }

                                        }, true)
                                }

                            }

                        })
                        .open()
                }
            }
        }).requestPermissions(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
    }

    override fun submitCertification(ossKey: String?, name: String?, agree: Boolean) {
        // The checks run in this order: certificate key, then name, then agreement. The first
        // failure shows its message and returns before any request is made. TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(ossKey)) {
            view?.showMessage("请上传证书")
            return
        }

        if (TextUtils.isEmpty(name)) {
            view?.showMessage("请输入您的称谓")
            return
        }

        if (!agree) {
            view?.showMessage("请查看“示例网推广合作协议”并勾选")
            return
        }

        addSubscription(AccountSubscribe.submitCertification(
                HttpParams()
                    .append("name", name!!)
                    .append("legalCertUrl", ossKey!!).params()
            )
                .subscribeOn(BusSchedulers.io()).observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<Any?>() {

                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        // Unlike the success path, errors leave the activity open so the user can
                        // correct the input and resubmit.
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        view?.showMessage("申请成功，请耐心等待认证结果")
                        // The bus event lets subscribers to that action refresh user info, and
                        // result code 10000 reports the submission to the calling screen before
                        // finish closes this one.
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"))
                        activity?.setResult(10000)
                        activity?.finish()
                    }
                }))
    }

}
