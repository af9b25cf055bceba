/*
 * Runs the enterprise real-name certification screen, covering photo picking and upload and a form
 * sent in two chained requests. choosePhoto asks for permissions and opens the album. The picked
 * file goes through PhotoAlbumListener to an OSS upload, and PhotoUploadListener passes the
 * resulting object key back to the view under the same slot index. submitCertification checks
 * every field in a fixed order, posts the personal part, and only after that succeeds posts the
 * company part using the id it returned. CertSubmitObserver then notifies the app and closes the
 * screen.
 */
package account.presenter

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.account.model.CertModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.AuthModel
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import contract.CertifyContract
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups

class CertifyPresenter : CertifyContract.Presenter() {
    /**
     * index names the photo slot and is carried through the picker and the upload, so the view can
     * put the uploaded key in the right place.
     */
    override fun choosePhoto(index: Int) {
        PermissionRequest.of(activity).request(object : PermissionCallback {
            override fun onPermissionResult(granted: Boolean) {
                // If either permission is denied, nothing happens and no message is shown.
                if (granted) {
                    ImagePicker.builder(activity).albumListener(PhotoAlbumListener(index)).start()
                }
            }
        }).requestPermissions(
                PermissionGroups.CAMERA, PermissionGroups.STORAGE)
    }

    override fun submitCertification(
        bundle: AuthModel,
        companyName: String?,
        address: String?,
        code: String?,
        industry: Int?,
        businessLicense: String?,
        letterAuth: String?,
        legalUrlKey: String?,
        select: Boolean
    ) {
        // Checks run in a fixed order, and the first failure shows its prompt and returns, so the
        // user sees one missing field at a time.
        if (TextUtils.isEmpty(bundle.userName)) {
            view?.showMessage("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(bundle.idcard)) {
            view?.showMessage("请输入身份证号码")
            return
        }
        if (!AppConfig.isSimpleMode() && TextUtils.isEmpty(bundle.cardAddress)) {
            view?.showMessage("请输入身份证地址")
            return
        }
        // -1 means no job was chosen. A null job passes this check and is sent as "0" below.
        if (bundle.job == -1) {
            view?.showMessage("请选择职业")
            return
        }
        if (TextUtils.isEmpty(bundle.frontPhoto)) {
            view?.showMessage("请上传身份证人面相照片")
            return
        }
        if (TextUtils.isEmpty(bundle.backPhoto)) {
            view?.showMessage("请上传身份证国徽面照片")
            return
        }
        if (TextUtils.isEmpty(bundle.handPhoto)) {
            view?.showMessage("请上传身手持身份证照片")
            return
        }
        if (TextUtils.isEmpty(companyName)) {
            view?.showMessage("请输入企业名称")
            return
        }
        if (TextUtils.isEmpty(code)) {
            view?.showMessage("请输入统一信用代码")
            return
        }
        if (TextUtils.isEmpty(address)) {
            view?.showMessage("请输入企业地址")
            return
        }
        // Only the -1 sentinel is rejected here, the same one used for job.
        if (industry == -1) {
            view?.showMessage("请选择行业")
            return
        }
        if (TextUtils.isEmpty(businessLicense)) {
            view?.showMessage("请上传营业执照照片")
            return
        }
        if (TextUtils.isEmpty(letterAuth)) {
            view?.showMessage("请上传授权书照片")
            return
        }
        if (!AppConfig.isSimpleMode() && TextUtils.isEmpty(legalUrlKey)) {
            view?.showMessage("请上传法人身份证明")
            return
        }
        // select is the consent flag and must be true before any request is made.
        if (!select) {
            view?.showMessage("请同意将以上信息用于平台的实名认证")
            return
        }
        // Holds only the personal fields, with type fixed to "1". The company fields wait for the
        // second request.
        val params: HttpParams = HttpParams().append("type", "1")
            .append("name", bundle.userName)
            .append("idCard", bundle.idcard)
            .append("job", (bundle.job ?: 0).toString())
            .append("frontPhoto", bundle.frontPhoto)
            .append("backPhoto", bundle.backPhoto)
            .append("handPhoto", bundle.handPhoto)
        if (!AppConfig.isSimpleMode()) params.append("cardAddress", bundle.cardAddress)
        addDisposable(
            AccountSubscribe.certify(params.params())
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<CertModel?>() {
                    override fun onStart() {
                        super.onStart()
                        // Loading shown here spans both requests. It is hidden here if the first
                        // request fails, and otherwise by CertSubmitObserver when the second one
                        // completes.
                        view?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                        view?.hideLoading()
                    }

                    // The company request needs the id returned by the personal certification, so
                    // it can only start here. Its fields come from the outer call's arguments.
                    override fun onSuccess(model: CertModel?) {
                        super.onSuccess(model)
                        // This params shadows the outer one and holds the company fields only.
                        val params: HttpParams = HttpParams()
                            .append("id", model?.id.toString()).append("name", companyName).append("code", code)
                            .append("address", address).append("industry", industry.toString())
                            .append("businessLicense", businessLicense).append("letterAuth", letterAuth);

                        if (!AppConfig.isSimpleMode())params.append("corporateCertificate", legalUrlKey)
                        addDisposable(AccountSubscribe.certifyCorporate(params.params())
                                .compose(BusSchedulers.ioMain())
                                .subscribeWith(CertSubmitObserver()))
                    }
                }))
    }

    private inner class PhotoAlbumListener
        (private val index: Int) : AlbumPickListener {
        override fun onAlbumPicked(albumPath: String?) {
            // A null path is ignored. The remote directory path is derived from the local file
            // path.
            albumPath?.let { OssFactory.getInstance().uploadToDirectory(it, OssHelper.createRecordPath(albumPath), PhotoUploadListener(index, albumPath)) }
        }
    }

    /**
     * Keeps the local path as well, so the view receives both the server object key and the picked
     * file.
     */
    private inner class PhotoUploadListener(private val index: Int, private val albumPath: String) :
        OssFactory.UploadListener {
        override fun onError(result: String) {
            view?.showMessage("上传失败,请重试")
        }

        /**
         * Upload progress is not shown; only the start and completion toggle the loading state.
         */
        override fun onLoading(progress: Int) {}
        override fun onComplete() {
            view?.hideLoading()
        }

        override fun onStart() {
            view?.showLoading()
        }

        override fun onSuccess(objectKey: String) {
            view?.onPhotoUploaded(index, objectKey, albumPath)
        }
    }

    private inner class CertSubmitObserver : ApiSubscriber<Any?>() {
        override fun onMessageError(e: Throwable?, message: String?) {
            super.onMessageError(e, message)
            doResponse(message)
        }

        override fun onComplete() {
            super.onComplete()
            view?.hideLoading()
        }

        override fun onSuccess(`object`: Any?) {
            super.onSuccess(`object`)
            // Posts this action on RxBus so subscribers can refresh the user's state before the
            // screen closes.
            RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE"))
            // Result code 10000 tells the calling screen that certification was submitted.
            activity?.setResult(10000)
            activity?.finish()
        }
    }
}
