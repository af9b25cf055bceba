/*
 * Drives the proof-document page: it picks an image from the album and opens or downloads two
 * document templates. Every action first requests camera and storage permissions and acts only
 * inside the granted callback, so a refusal does nothing. Templates are stored under
 * Constants.STORAGE_PATH with a fixed folder and file name. An existing file is opened in place;
 * otherwise it is downloaded to that spot with a callback that holds this presenter.
 */
package account.presenter

import android.text.TextUtils
import app.imageloader.ImagePicker
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.file.download.DownloadFactory
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import contract.AuthContract
import java.io.File
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.permission.PermissionGroups

/** 证明文件页 (授权委托书、法人身份证明) 的 Presenter */
class LegalLicensePresenter : AuthContract.Presenter() {

    override fun uploadImage() {
        val request = PermissionRequest.with(getActivity()).setPermissionCallback(
            object : PermissionCallback {
                override fun onPermissionGranted(isGranted: Boolean) {
                    if (!isGranted) return
                    // The picked path is handled by AlbumPickCallback rather than here.
                    ImagePicker.with(getActivity())
                        .setAlbumCallback(AlbumPickCallback(this@LegalLicensePresenter))
                        .toAlbum()
                }
            }
        )
        // All three actions request this same pair of permission groups.
        val permissions = arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
        request.requestPermissions(*permissions)
    }

    override fun downloadLegalTemplate(downloadUrl: String) {
        val request = PermissionRequest.with(getActivity()).setPermissionCallback(
            object : PermissionCallback {
                override fun onPermissionGranted(isGranted: Boolean) {
                    if (!isGranted) {
                        return
                    }
                    // The file name is fixed, so a template downloaded once is reused by later
                    // calls even if a different downloadUrl is passed.
                    val dir = Constants.STORAGE_PATH + "/法人身份证明"
                    val path = "$dir/法人身份证明模板.doc"
                    if (File(path).exists()) {
                        FileUtil.openDocumentFile(getContext()!!, path)
                    } else {
                        // The download targets the same directory and name that the exists() check
                        // looks at, so the next call opens the file instead of downloading it
                        // again.
                        DownloadFactory.instance.download(
                            downloadUrl, dir, "法人身份证明模板.doc",
                            LegalDownloadCallback(this@LegalLicensePresenter)
                        )
                    }
                }
            }
        )
        val permissions = arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
        request.requestPermissions(*permissions)
    }

    override fun downloadBailmentTemplate() {
        val request = PermissionRequest.with(getActivity()).setPermissionCallback(
            object : PermissionCallback {
                override fun onPermissionGranted(isGranted: Boolean) {
                    if (!isGranted) return

                    // The default flavor keeps the fixed templates1 address. Other flavors first
                    // try the configured link and then fall back on their own host.
                    val isDefault = AppConfig.isDefaultFlavor()
                    var downloadUrl =
                        "${AppConfig.host("templates1")}staging/trust/uploads/templates/企业实名委托书模板.doc"
                    // Precedence for non-default flavors: a non-empty bailmentDownloadLink imgUrl
                    // wins, then the first flavor check that matches. If none matches, the
                    // templates1 address stays. Because the staging check comes before the general
                    // Huawei check, it wins when both hold. For example, a Huawei east build with
                    // no configured link downloads from templates3.
                    if (!isDefault) {
                        val imgUrl = ConfigHelper.getFrontPlatformInfoFiles()?.bailmentDownloadLink?.imgUrl
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // The ?: "" only satisfies the type, since isEmpty has already ruled
                            // out null.
                            downloadUrl = imgUrl ?: ""
                        } else if (AppConfig.isHuaweiStagingFlavor()) {
                            downloadUrl =
                                "${AppConfig.host("templates2")}staging/trust/20221027/templates/授权委托书模板.doc"
                        } else if (AppConfig.isHuaweiEastFlavor()) {
                            downloadUrl =
                                "${AppConfig.host("templates3")}front/file/4b53561d-2b34-45cb-b92c-ca7ee1b7d60a.doc"
                        } else if (AppConfig.isHuaweiFlavor()) {
                            downloadUrl =
                                "${AppConfig.host("templates4")}front/file/a7211d59-2325-42fa-b053-bad073f4c38e.doc"
                        } else if (AppConfig.isAliyunFlavor()) {
                            downloadUrl =
                                "${AppConfig.host("templates5")}front/file/52e505e6-f811-4de4-ac09-4e234b2613bf.doc"
                        }
                    }
                    // The local name is the same for every flavor, so a cached template is opened
                    // whichever URL would be chosen now.
                    val dir = Constants.STORAGE_PATH + "/委托书"
                    val path = "$dir/企业实名委托书模板.doc"
                    if (File(path).exists()) {
                        FileUtil.openDocumentFile(getContext()!!, path)
                    } else {
                        DownloadFactory.instance.download(
                            downloadUrl, dir, "企业实名委托书模板.doc",
                            EnterpriseDownloadCallback(this@LegalLicensePresenter)
                        )
                    }
                }
            }
        )
        val permissions = arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE)
        request.requestPermissions(*permissions)
    }

    // Lets the upload and download callbacks reach the protected view and context
    internal fun viewOf() = getView()

    internal fun contextOf() = getContext()
}
