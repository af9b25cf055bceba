/*
 * Drives a real-name certification screen. selectPhoto gets camera and storage permission, lets
 * the user pick an image, uploads it to OSS and hands the stored object key back to the view,
 * tagged with the caller's slot index. submitCert checks the form fields in a fixed order,
 * stopping at the first gap with a toast, then sends them as HTTP params through AccountSubscribe.
 * The photo arguments of submitCert are expected to be the keys the view received from
 * onUploadSuccess. Both flows bracket their network work with toShowDialog and hideDialog.
 */
package account.presenter

import android.text.TextUtils
import com.solsavio.account.model.CertModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import com.solsavio.common.permission.PermissionGroups
import app.http.callback.ApiSubscriber
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import contract.CertContract

class CertPresenter : CertContract.Presenter() {
    override fun selectPhoto(index: Int) {
        // The album opens only after the permission request reports granted; a denial ends the
        // flow with no message.
        PermissionRequest.with(activity).setCallback(object:PermissionCallback{
            override fun onResult(granted: Boolean) {
                if (granted){
                    ImagePicker.with(activity).setOnPickListener(object: AlbumPickListener{
                        override fun onAlbum(path: String?) {
                            // A null path uploads nothing and shows nothing.
                            path?.let {
                                // OssHelper builds the remote path from the local file path, so
                                // each upload's target is derived from the picked file.
                                OssFactory.instance().uploadToDirectory(it,OssHelper.createRecordPath(it),object:OssFactory.UploadListener{
                                    override fun onError(result: String) {
                                        getView()?.showToast("上传失败,请重试")
                                    }

                                    override fun onLoading(progress: Int) {

                                    }

                                    override fun onComplete() {
                                        getView()?.hideDialog()
                                    }

                                    override fun onSuccess(objectKey: String) {
                                        // The index is passed through unchanged so the view can
                                        // tell which photo slot the key belongs to; the local path
                                        // is returned alongside the remote key.
                                        getView()?.onUploadSuccess(index,objectKey,path)
                                    }

                                    override fun onStart() {
                                        getView()?.toShowDialog()
                                    }

                                })
                            }
                        }

                    }).openAlbum()
                }
            }

        }).requestPermissions(arrayOf(PermissionGroups.CAMERA,PermissionGroups.STORAGE))
    }

    override fun submitCert(
        userName: String?,
        certificateNumber: String?,
        professional: Int?,
        frontPhoto: String?,
        reversePhoto: String?,
        handPhoto: String?,
        isRegister: Boolean,
        address: String?
    ) {
        // Checks run in this order and only the first failing one is reported, e.g. an empty name
        // together with missing photos shows only the name prompt.
        if (TextUtils.isEmpty(userName)) {
            getView()?.showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(certificateNumber)) {
            getView()?.showToast("请输入身份证号码")
            return
        }
        // The address is required only when AppConfig reports it is not optional.
        if (!AppConfig.isAddressOptional() && TextUtils.isEmpty(address)) {
            getView()?.showToast("请输入身份证地址")
            return
        }
        // -1 means no job has been chosen
        if (professional == -1) {
            getView()?.showToast("请选择职业")
            return
        }
        if (TextUtils.isEmpty(frontPhoto)) {
            getView()?.showToast("请上传身份证人面相照片")
            return
        }
        if (TextUtils.isEmpty(reversePhoto)) {
            getView()?.showToast("请上传身份证国徽面照片")
            return
        }
        if (TextUtils.isEmpty(handPhoto)) {
            getView()?.showToast("请上传身手持身份证照片")
            return
        }
        // isRegister must be true, and the prompt ties it to consent to using the data for
        // real-name certification.
        if (!isRegister) {
            getView()?.showToast("请同意将以上信息用于平台的实名认证")
            return
        }
        // type is sent as the fixed value "0" and the job code as its decimal text, e.g. 3 becomes
        // "3".
        val params = HttpParams().append("type","0").append("name",userName)
            .append("idCard",certificateNumber).append("job",professional.toString())
            .append("frontPhoto",frontPhoto).append("backPhoto",reversePhoto)
            .append("handPhoto",handPhoto)
        // cardAddress is sent only when the address is required, so in optional mode any address
        // passed in is not submitted.
        if (!AppConfig.isAddressOptional()){
            params.append("cardAddress",address)
        }
        addDisposable(AccountSubscribe.getCertification(params.params()).compose(BusSchedulers.ioMain())
            .subscribeWith(object :ApiSubscriber<CertModel>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.toShowDialog()
                }

                override fun onMessageError(e: Throwable?, message: String?) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideDialog()
                }

                // The posted state-update event lets other RxBus subscribers refresh, and result
                // code 10000 tells the calling activity that certification was accepted before
                // this screen closes.
                override fun onSuccess(t: CertModel?) {
                    super.onSuccess(t)
                    RxBus.instance().post(RxEvent("com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE"))
                    activity?.setResult(10000)
                    activity?.finish()
                }
            })
        )
    }

}
