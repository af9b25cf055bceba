/*
 * Uploads a picked album file whose path is not null, using an object path built from that file
 * path, and passes the upload events to an OssUploadCallback tied to the same presenter.
 */
package account.presenter

import app.imageloader.AlbumPickListener
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper

class AlbumPickCallback(
    private val handler: LegalLicensePresenter
) : AlbumPickListener {

    override fun onAlbum(albumPath: String?) {
        if (albumPath == null) return
        OssFactory.getInstanceLazy().uploadToDirectory(
            albumPath,
            OssHelper.createRecordPath(albumPath),
            OssUploadCallback(handler, albumPath)
        )
    }
}
