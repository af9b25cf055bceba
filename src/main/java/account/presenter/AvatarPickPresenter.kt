/*
 * Lets the user pick an avatar picture and uploads it. It asks for camera and storage permissions,
 * opens the image picker, uploads the picked file through the shared OSS instance and hands the
 * resulting object key back to the view. Nothing happens if permission is refused or no file is
 * picked.
 */
package account.presenter

import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import contract.AvatarContract
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups

class AvatarPickPresenter : AvatarContract.Presenter() {

    /**
     * index is not used for picking or uploading. It is passed back unchanged in
     * showUploadedAvatar, so the view can match the result to the slot that asked for it.
     */
    override fun pickAvatar(index: Int) {
        PermissionRequest.create(activity()).request(
            PermissionCallback { granted ->
                if (granted.not()) {
                    return@PermissionCallback
                }
                val builder = ImagePicker.builder(activity()).albumListener(
                    AlbumPickListener OnAlbumPicked@{
                        if (it == null) return@OnAlbumPicked
                        // The upload target is derived from the picked file by
                        // OssHelper.createRecordPath. The same picked value is later handed to the
                        // view next to the returned object key.
                        OssFactory.getInstanceLazy().uploadToDirectory(
                            it,
                            OssHelper.createRecordPath(it),
                            object : OssFactory.UploadListener {
                                override fun onStart() {
                                    view()?.showLoading()
                                }

                                // A failure shows a retry toast. This callback does not hide the
                                // loading indicator itself.
                                override fun onError(result: String) {
                                    view()?.showToast("上传失败,请重试")
                                }

                                override fun onLoading(progress: Int) {

                                }

                                override fun onComplete() {
                                    view()?.hideLoading()
                                }

                                override fun onSuccess(objectKey: String) {
                                    view()?.showUploadedAvatar(index, objectKey, it)
                                }

                            }
                        )
                    }
                )
                builder.start()
            }
        ).requestPermissions(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
    }
}
