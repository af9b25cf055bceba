/*
 * Asks for camera and storage permissions, opens the album picker, and uploads the chosen picture,
 * all through nested callbacks. Each step starts only from the callback of the step before it, so
 * the chain stops if permission is denied or no picture comes back. The upload listener reports to
 * the view: it shows a dialog on start and hides it on completion, passes the result on success,
 * and shows a toast on error. Every view call uses a safe call, so these callbacks do nothing once
 * the view is gone.
 */
package account.presenter

import account.contract.AlbumUploadContract
import app.imageloader.AlbumPickListener
import app.imageloader.ImagePicker
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper

class AlbumUploadPresenter:AlbumUploadContract.Presenter() {
    // Once camera and storage are granted, pick a picture from the album and upload it to OSS
    override fun requestPermissionsAndUpload() {
        PermissionRequest.with(activity).setCallback(object : PermissionCallback {
            override fun onResult(granted: Boolean) {
                // When permission is denied, the method ends here without telling the view.
                if (granted) {
                    ImagePicker.ImagePickerBuilder.with(activity)
                        .setAlbumListener(object :AlbumPickListener{
                            override fun onAlbum(selectedPicturePath: String?) {
                                // A null path, for example when the picker is closed without a
                                // choice, starts no upload.
                                if (selectedPicturePath != null) {
                                    // The same local path is both the file to upload and the input
                                    // to OssHelper.createRecordPath, which builds the remote
                                    // object path.
                                    OssFactory.instanceLazy.uploadToDirectory(
                                        selectedPicturePath,
                                        OssHelper.createRecordPath(selectedPicturePath),
                                        object : OssFactory.UploadListener {
                                            override fun onStart() {
                                                view?.showDialog()
                                            }

                                            // Progress updates are received but ignored, so the
                                            // dialog shows no percentage.
                                            override fun onLoading(progress: Int) {

                                            }

                                            override fun onSuccess(objectKey: String) {
                                                // The view gets both the remote object key and the
                                                // local path of the same picture.
                                                view?.onUploadSuccess(objectKey, selectedPicturePath)
                                            }

                                            override fun onError(result: String) {
                                                view?.showToast("上传失败,请重试")
                                            }

                                            override fun onComplete() {
                                                view?.hideDialog()
                                            }
                                        })
                                }
                            }
                        }).openAlbum()
                }
            }
        }).request(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
    }
}
