/*
 * Shows the certificate image for a photo evidence, with the photo, capture time, coordinates,
 * address and a QR code, and lets the user save it, share it or copy its link. initData asks the
 * presenter for the QR bitmap and the downloaded evidence file. These return through displayQrCode
 * and showFilePath. filePath stays null until the download arrives, so save and share before then
 * pass null to the presenter. When opened with isShare, sharing starts automatically once, on the
 * first delivered file.
 */
package com.solsavio.evidence.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.utils.formatSixDecimals
import com.solsavio.evidence.databinding.ActivityEvidencePicBinding
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.presenter.EvidencePicPresenter
import com.solsavio.media.utils.helper.PictureHelper
import contract.EvidenceDetailContract

/**
 * 拍照取证的证书图片: 照片、取证时间地点与二维码; 保存照片, 分享合成的图片 (isShare 时打开即分享)
 */
@Route(path = "/evidence/EvidencePicActivity")
class EvidencePicActivity : BaseActivity<ActivityEvidencePicBinding>(), EvidenceDetailContract.View {
    private val presenter by lazy { createPresenter(EvidencePicPresenter::class.java) }
    private val model by lazy { intent.getSerializableExtra("bundleBean") as EvidenceDetailModel }
    private val isShare by lazy { intent.getBooleanExtra("isShare", false) }
    private var filePath: String? = null

    override fun initView() {
        super.initView()
        // PictureHelper is set up before any presenter call that might use it in initData.
        PictureHelper.init(this)
        binding.tvDate.text = model.evidenceStartTime
        // Coordinates are formatted to six decimals when present.
        binding.tvLatlng.text = "经度：${model.evidenceGpsLongitude?.formatSixDecimals()}  纬度：${model.evidenceGpsLatitude?.formatSixDecimals()}"
        binding.tvAddress.text = model.evidenceLocation ?: "未获取到地址"
    }

    override fun initData() {
        super.initData()
        // The QR code is generated from the mappingId, with an empty string when it is null.
        presenter.generateQrCode(model.mappingId.orEmpty())
        presenter.downloadEvidence(model)
    }

    override fun initListener() {
        super.initListener()
        binding.llCancel.setOnClickListener { finish() }
        binding.tvDownload.setOnClickListener { presenter.saveEvidence(filePath, model) }
        binding.tvShare.setOnClickListener { presenter.shareAttestation(model, filePath) }
        binding.tvCopy.setOnClickListener {
            // The link is the attestation host, the mobile path, and the mappingId passed through
            // Uri.encode as the query value.
            copyToClipboard("证据链接", "${AppConfig.host("attestation")}sceneForensics/attestation-mobile?mappingId=${Uri.encode(model.mappingId.orEmpty(), "UTF-8")}")
        }
    }

    override fun displayQrCode(bitmap: Bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap)
    }

    override fun showFilePath(filePath: String) {
        // Records whether a path has been delivered before, so a later delivery does not share
        // again.
        val first = this.filePath == null
        this.filePath = filePath
        binding.ivBg.setImageBitmap(BitmapFactory.decodeFile(filePath))
        // Auto-share fires only for the first path and only when the screen was opened with
        // isShare.
        if (first && isShare) presenter.shareAttestation(model, filePath)
    }
}
