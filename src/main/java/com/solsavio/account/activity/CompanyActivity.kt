/*
 * Displays a submitted company certification read from the AuthModel extra. This covers the
 * personal and company text fields, the job and industry names looked up by index, and six
 * document images.
 */
package com.solsavio.account.activity

import android.view.View
import com.solsavio.account.databinding.ActivityCompanyBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.model.AuthModel

/**
 * 我的企业实名认证信息: 法人与企业信息、证件与证明文件
 */
class CompanyActivity : BaseTitleActivity<ActivityCompanyBinding>() {
    /**
     * Read lazily, on first access in initView.
     */
    private val bundle by lazy { intent.getSerializableExtra("bundleBean") as AuthModel }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("企业认证").setDefaultBack()
        binding.tvName.text = bundle.userName
        binding.tvSex.text = bundle.sex
        binding.tvIdCard.text = bundle.idcard
        // An index is turned into a name. An index outside the table yields null and an empty
        // label; for example, industry 6 finds nothing in the six-entry INDUSTRIES.
        binding.tvOccupation.text = bundle.job?.let { JobPicker.JOBS.getOrNull(it) }
        binding.tvCompanyName.text = bundle.companyName
        binding.tvCreditCode.text = bundle.creditCode
        binding.tvCompanyAddress.text = bundle.companyAddress
        binding.tvIndustry.text = bundle.industry?.let { INDUSTRIES.getOrNull(it) }
        // Simple mode hides the legal-person section.
        binding.llLeagle.visibility = if (AppConfig.isSimpleMode()) View.GONE else View.VISIBLE
        // Each image loads only when its key is non-null, and views with a null key are left
        // untouched.
        mapOf(
            binding.ivIdCardFront to bundle.frontPhoto, binding.ivIdCardReverse to bundle.backPhoto, binding.ivIdCard to bundle.handPhoto,
            binding.ivBusinessLicense to bundle.businessLicense, binding.ivAttorney to bundle.letterAuth,
            binding.ivLeagleLicense to bundle.corporateCertificate
        ).forEach { (image, photo) -> photo?.let { ImageLoader.getInstance().loadDefault(image, it) } }
    }

    companion object {
        /** 所属行业, 下标即 IndustryPopup 给出的 industry */
        val INDUSTRIES = arrayOf("法律服务", "金融", "互联网", "制造业", "文化传媒", "其他")
    }
}
