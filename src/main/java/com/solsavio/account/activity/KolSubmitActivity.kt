/*
 * Collects a KOL application. The presenter picks and uploads a certificate image and reports back
 * through showUploadedImage, which keeps the returned object key and shows a preview. Submit
 * passes that key, the trimmed title text and the agreement checkbox state to the presenter. The
 * protocol link opens the agreement in the web page route.
 */
package com.solsavio.account.activity

import account.contract.KolCertificationContract
import account.presenter.KolCertificationPresenter
import com.solsavio.account.databinding.ActivityKolSubmitBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.imageloader.ImageLoader

/**
 * 申请成为 KOL: 上传法律工作者证书, 填写称谓, 同意推广合作协议后提交
 */
class KolSubmitActivity : BaseActivity<ActivityKolSubmitBinding>(), KolCertificationContract.View {

    private val presenter by lazy { createPresenter(KolCertificationPresenter::class.java) }
    /**
     * Null until an upload is reported, and submit passes it unchanged, so the presenter receives
     * null if nothing was uploaded.
     */
    private var objectKey: String? = null

    override fun initListener() {
        super.initListener()
        binding.llCancel.setOnClickListener { finish() }
        binding.ivKolCertificate.setOnClickListener { presenter.pickCertificate() }
        // The agreement state exists only as the view's selected flag, read at submit time.
        binding.llSelect.setOnClickListener { binding.ivSelect.isSelected = !binding.ivSelect.isSelected }
        binding.tvKolProtocol.setOnClickListener {
            navigation("/home/WebActivity", PageParams().append("pageTitle", "示例网推广合作协议").append("webUrl", "${AppConfig.baseUrl}app/kol/protocol"))
        }
        binding.btnSubmit.setOnClickListener {
            presenter.submitCertification(objectKey, binding.etNick.text.toString().trim(), binding.ivSelect.isSelected)
        }
    }

    /**
     * Each later upload replaces both the key and the preview, so only the latest certificate is
     * submitted.
     */
    override fun showUploadedImage(objectKey: String, path: String) {
        this.objectKey = objectKey
        ImageLoader.instance.loadDefault(binding.ivKolCertificate, path)
    }
}
