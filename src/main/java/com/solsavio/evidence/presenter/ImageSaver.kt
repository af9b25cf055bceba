/*
 * Saves an image to the gallery. A local path is saved directly, and without one the URL is
 * downloaded under a generated name and the saved path is shown in the view.
 */
package com.solsavio.evidence.presenter

import android.text.TextUtils
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.media.utils.helper.PictureHelper
import contract.ImageContract
import java.util.UUID

class ImageSaver : ImageContract.Presenter() {

    override fun onImageChosen(filePath: String?, fileUrl: String) {
        if (TextUtils.isEmpty(filePath))
            saveImage(fileUrl)
        else
            PictureHelper.saveToGallery(filePath)
    }

    override fun saveImage(fileUrl: String) {
        val fileName = DateUtils.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
        // The name joins the user id, the current time and a random UUID with underscores and ends
        // in .jpg, so repeated saves never collide.
        PictureHelper.downloadPicture(
            fileUrl,
            "${AccountHelper.userId()}_${fileName}_${UUID.randomUUID()}.jpg",
            object : PictureHelper.SaveCallback {
                override fun onImageSaved(filePath: String) {
                    view?.showImage(filePath)
                }
            })
    }
}
