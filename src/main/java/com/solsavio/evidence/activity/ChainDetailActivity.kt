/*
 * Shows the details of one evidence record from the bundleBean extra and wires its actions to
 * AccessDetailPresenter: editing the label, downloading the certificate PDF, opening the evidence
 * and copying its values. isChain sorts records into blockchain ones (type "0" or "8") and online
 * ones; it sets the type text and is passed to the presenter's label update. When the presenter
 * reports a new label, onLabelUpdated writes it to both the model and the screen.
 */
package com.solsavio.evidence.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.evidence.databinding.ActivityAccessDetailBinding
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.presenter.AccessDetailPresenter
import contract.AccessDetailContract
import label.LabelDialog
import listener.LabelCallback

/**
 * 区块链/在线取证详情: 修改标签、下载证书、打开证据 (文件存证的压缩包或音视频页)
 */
@Route(path = "/evidence/ChainDetailActivity")
class ChainDetailActivity : BaseTitleActivity<ActivityAccessDetailBinding>(), AccessDetailContract.View {
    private val presenter by lazy { createPresenter(AccessDetailPresenter::class.java) }
    private val model by lazy { intent.getSerializableExtra("bundleBean") as AccessDetailModel }
    /**
     * Types "0" and "8" count as blockchain deposits; every other type is treated as online
     * evidence.
     */
    private val isChain by lazy { model.attestationType == "0" || model.attestationType == "8" }

    override fun initView() {
        super.initView()
        titleBuilder.create("证据详情").build()
        binding.run {
            tvName.text = model.name
            tvSize.text = model.fileSize
            // For type "8" the size row is hidden, and the open and share rows copy its visibility
            // so the three always match.
            llFileSize.visibility = if (model.attestationType == "8") View.GONE else View.VISIBLE
            llLoad.visibility = llFileSize.visibility
            llShare.visibility = llFileSize.visibility
            tvEvidenceType.text = if (isChain) "区块链存证" else "在线取证"
            tvEvidenceTypeName.text = model.attestationTypeCN
            tvLabel.text = model.fileLabel
            tvSha256.text = model.fileHash
            tvSign.text = model.sign
            tvBaoquan.text = model.no
            tvBaoquanTime.text = model.baoquanTime
            tvCreateTime.text = model.submitTime
            tvUrl.text = model.url
            // The URL row and the certificate row show only when their values are non-empty, so
            // their click handlers cannot fire without data.
            llUrl.visibility = if (model.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            llDownload.visibility = if (model.pdfUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivEdit.setOnClickListener {
            LabelDialog.create(this).setCallback(object : LabelCallback {
                override fun onLabelChanged(label: String) {
                    // Sends the record id, or the evidence number when id is null.
                    presenter.updateLabel(model.id ?: model.no, label, isChain)
                }
            }).show()
        }
        // The row and the PDF icon start the same download.
        binding.llDownload.setOnClickListener { presenter.downloadPdf(model.pdfUrl) }
        binding.ivPdf.setOnClickListener { presenter.downloadPdf(model.pdfUrl) }
        binding.llLoad.setOnClickListener { presenter.openEvidence(model) }
        binding.llShare.setOnClickListener { presenter.openEvidence(model) }
        binding.ivCopyBaoquan.setOnClickListener { copyToClipboard("保全号", model.no.orEmpty()) }
        binding.ivCopySha256.setOnClickListener { copyToClipboard("SHA256", model.fileHash.orEmpty()) }
        binding.ivCopySign.setOnClickListener { copyToClipboard("签名", model.sign.orEmpty()) }
    }

    override fun onLabelUpdated(label: String?) {
        // Also updates the model, so the record in memory matches what the screen shows.
        model.fileLabel = label
        binding.tvLabel.text = label
    }
}
