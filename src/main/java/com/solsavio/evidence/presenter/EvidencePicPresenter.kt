/*
 * Handles the picture side of an evidence detail: building a QR code for the attestation link, and
 * saving, sharing or downloading the evidence image. Saving and sharing need a local file path.
 * When none is given, both fall back to downloadEvidence, whose callback hands the downloaded path
 * to the view through showFilePath. File and share work is delegated to PictureHelper, and the QR
 * bitmap is produced by QRCodeEncoder.
 */
package com.solsavio.evidence.presenter

import com.solsavio.base.utils.AppConfig
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.solsavio.base.utils.DateUtils
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.utils.formatSixDecimals
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.media.utils.helper.PictureHelper
import contract.EvidenceDetailContract

class EvidencePicPresenter : EvidenceDetailContract.Presenter() {

    /**
     * Only the link string is built on a new thread. The result is posted back to the main looper,
     * so the QR encoding in showQrCode runs on the main thread.
     */
    override fun generateQrCode(mappingId: String) {
        object : Thread() {
            override fun run() {
                // The link joins the host that AppConfig returns for "attestation" with a fixed
                // path, and carries mappingId, passed through Uri.encode, as its only query value.
                val content = "${AppConfig.host("attestation")}sceneForensics/attestation-mobile?mappingId=${Uri.encode(mappingId, "UTF-8")}"
                MainThreadHandler(Looper.getMainLooper()).post {
                    showQrCode(content)
                }
            }
        }.start()
    }

    private fun showQrCode(qrCodeUrl: String) {
        view?.let {
            // The QR code is encoded at a size of 400 and only when a view is attached, so nothing
            // is encoded after detach.
            val qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(qrCodeUrl, 400)
            it.displayQrCode(qrCodeBitmap)
        }
    }

    override fun saveEvidence(filePath: String?, bundle: EvidenceDetailModel?) {
        // isEmpty is true for both null and "", so the !! below is reached only with a non-empty
        // path.
        if (TextUtils.isEmpty(filePath)) {
            downloadEvidence(bundle)
        } else {
            PictureHelper.saveToGallery(filePath!!)
        }
    }

    override fun shareAttestation(bundle: EvidenceDetailModel, sourcePath: String?) {
        if (TextUtils.isEmpty(sourcePath)){
            downloadEvidence(bundle)
        }else{
            // Converts evidenceStartTime from "yyyy-MM-dd HH:mm:ss" into a pattern using Chinese
            // date and time unit characters. A null start time is passed as an empty string.
            val formattedTime = DateUtils.convertDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy年MM月dd日 HH时mm分ss秒",
                bundle.evidenceStartTime.orEmpty()
            )
            val picture = sourcePath ?: ""
            val mappingId = bundle.mappingId.orEmpty()
            // Each coordinate is formatted to six decimals before being placed into a fixed
            // caption.
            val forensicsTime = "经度：${bundle.evidenceGpsLongitude?.formatSixDecimals()}  纬度：${bundle.evidenceGpsLatitude?.formatSixDecimals()}"
            // When evidenceLocation is null, a fixed fallback text is passed as the address.
            PictureHelper.startShareAttestation(picture,  mappingId, formattedTime, forensicsTime,bundle.evidenceLocation ?:"未获取到地址")
        }
    }

    override fun downloadEvidence(bundle: EvidenceDetailModel?) {
        // A null bundle gives an empty URL and name, which are still passed on to downloadPicture.
        val picUrl = bundle?.fileUrl.orEmpty()
        val picName = bundle?.fileName.orEmpty()
        PictureHelper.downloadPicture(picUrl, picName, object : PictureHelper.DownloadCallback {

            override fun onDownloaded(filePath: String) {
                view?.showFilePath(filePath)
            }

        })
    }

}
