/*
 * Read-only view of a person's real-name data, passed in as the "bundleBean" AuthModel. It fills
 * the text fields, turns the stored job index into a name from JobPicker.JOBS, and loads whichever
 * of the three ID photos are present. The address row is hidden when the address is optional, and
 * the button just closes the page.
 */
package com.solsavio.account.activity

import android.view.View
import com.solsavio.account.databinding.ActivityPersonBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.model.AuthModel

/**
 * 我的个人实名认证信息
 */
class PersonActivity : BaseTitleActivity<ActivityPersonBinding>() {
    /**
     * Cast on first use in initView, so the extra must be an AuthModel.
     */
    private val bundle by lazy { intent.getSerializableExtra("bundleBean") as AuthModel }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("实名认证").setDefaultBack()
        binding.tvName.text = bundle.userName
        binding.tvSex.text = bundle.sex
        binding.tvIdCard.text = bundle.idcard
        // job is an index into JobPicker.JOBS. A null job or an index outside 0..7 shows no text.
        binding.tvOccupation.text = bundle.job?.let { JobPicker.JOBS.getOrNull(it) }
        binding.tvIdAddress.text = bundle.cardAddress
        binding.llAddress.visibility = if (AppConfig.isAddressOptional()) View.GONE else View.VISIBLE
        binding.tvType.text = "个人认证"
        // Pairs each image view with its photo. A null photo leaves that view unchanged.
        mapOf(binding.ivIdCardFront to bundle.frontPhoto, binding.ivIdCardReverse to bundle.backPhoto, binding.ivIdCard to bundle.handPhoto)
            .forEach { (image, photo) -> photo?.let { ImageLoader.getInstance().loadDefault(image, it) } }
    }

    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener { finish() }
    }
}
