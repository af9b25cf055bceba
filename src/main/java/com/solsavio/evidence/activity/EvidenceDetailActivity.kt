/*
 * Shows the detail of one on-site evidence record passed in as a serialized model. From this
 * screen the user can edit its label, download its certificate PDF, preview or share the evidence,
 * and copy its identifiers. Every field is filled once in initView from the model. Label edits go
 * through the presenter, which calls back setLabel to update both the model and the view, so later
 * preview and share calls see the new label.
 */
package com.solsavio.evidence.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.evidence.databinding.ActivityEvidenceDetailBinding
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.presenter.EvidenceDetailPresenter
import contract.EvidenceDetailContract
import label.LabelDialog
import listener.LabelCallback

/**
 * 现场取证详情: 修改标签、下载证书、查看与分享证据
 */
@Route(path = "/evidence/EvidenceDetailActivity")
class EvidenceDetailActivity : BaseTitleActivity<ActivityEvidenceDetailBinding>(), EvidenceDetailContract.View {
    private val presenter by lazy { createPresenter(EvidenceDetailPresenter::class.java) }
    /**
     * The record arrives as a Serializable extra and is cast directly. The same instance is passed
     * to preview and share, and setLabel modifies it.
     */
    private val model by lazy { intent.getSerializableExtra("bundleBean") as EvidenceDetailModel }

    override fun initView() {
        super.initView()
        titleBuilder.create("证据详情").build()
        binding.run {
            tvName.text = model.fileName
            tvSize.text = model.fileSize
            // Any evidenceType other than "1", "2" or "3" is shown as screen recording.
            tvEvidenceType.text = when (model.evidenceType) {
                "1" -> "拍照取证"; "2" -> "录像取证"; "3" -> "录音取证"; else -> "录屏取证"
            }
            tvLabel.text = model.fileLabel
            tvSha256.text = model.fileHash
            tvSign.text = model.sign
            tvBaoquan.text = model.baoquanNo
            tvBaoquanTime.text = model.baoquanTime
            tvCreateTime.text = model.submitTime
            tvMobile.text = model.evidenceDeviceName
            tvMobileType.text = model.evidenceDeviceModel
            tvCpu.text = model.evidenceDeviceProcessor
            tvCore.text = model.evidenceDeviceKernelVersion
            tvSystemVersion.text = model.evidenceDeviceSystemVersion
            tvTime.text = model.evidenceStartTime
            tvAddress.text = model.evidenceLocation
            // A null duration is shown as "0秒".
            tvCountTime.text = "${model.evidenceTimeLen ?: "0"}秒"
            // Photos ("1") have no duration, so the duration row is hidden for them only.
            llCountTime.visibility = if (model.evidenceType == "1") View.GONE else View.VISIBLE
            // The download row is hidden when there is no PDF URL, so downloadPdf can only be
            // triggered when a URL exists.
            llDownload.visibility = if (model.pdfUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivEdit.setOnClickListener {
            LabelDialog.create(this).setCallback(object : LabelCallback {
                override fun onLabelChanged(label: String) {
                    // Only the request is sent here. The displayed label changes when the
                    // presenter calls setLabel.
                    presenter.updateLabel(model.attestationId, label)
                }
            }).show()
        }
        binding.llDownload.setOnClickListener { presenter.downloadPdf(model.pdfUrl, model.fileName, model.evidenceType) }
        binding.llLoad.setOnClickListener { presenter.previewEvidence(model) }
        binding.llShare.setOnClickListener { presenter.shareEvidence(model) }
        // Null identifiers are copied as empty strings rather than failing.
        binding.ivCopyBaoquan.setOnClickListener { copyToClipboard("保全号", model.baoquanNo.orEmpty()) }
        binding.ivCopySha256.setOnClickListener { copyToClipboard("SHA256", model.fileHash.orEmpty()) }
        binding.ivCopySign.setOnClickListener { copyToClipboard("签名", model.sign.orEmpty()) }
    }

    override fun setLabel(label: String?) {
        // The model is updated along with the view, so later preview and share calls carry the new
        // label.
        model.fileLabel = label
        binding.tvLabel.text = label
    }
}
