/*
 * Reuses the personal submit layout for face verification: initView hides the address and ID card
 * rows. On submit, the remaining fields plus the SDK biz code go to the presenter. When the
 * presenter reports an aborted verification, its certifyId is stored, and a later new intent with
 * the expected scheme asks the presenter for that id's result.
 */
package com.solsavio.certification.activity

import android.content.Intent
import android.view.View
import certification.contract.CertificationContract
import certification.presenter.CertificationPresenter
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.solsavio.account.activity.JobPicker
import com.solsavio.account.databinding.ActivityPersonSubmitBinding
import com.solsavio.common.base.BaseTitleActivity

/**
 * 支付宝刷脸实名认证: 姓名、身份证号与职业 (个人认证页的填写项, 不需上传照片);
 * 从支付宝回到 baoquanverify://main 时查询认证结果
 */
class CertificationActivity : BaseTitleActivity<ActivityPersonSubmitBinding>(), CertificationContract.View, View.OnClickListener {
    /**
     * Created lazily on first use through createPresenter, so it is attached to this page and
     * detached in onDestroy.
     */
    private val presenter by lazy { createPresenter(CertificationPresenter::class.java) }
    /**
     * Stays -1 until an occupation is picked, and is submitted as it stands.
     */
    private var job = -1
    private var certifyId: String? = null

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("支付宝实名认证").setDefaultBack()
        for (row in listOf(binding.llIdAddress, binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard)) {
            row.visibility = View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.tvOccupation, binding.llSelect, binding.btnSubmit)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvOccupation -> JobPicker.show(this) { index, name ->
                job = index
                binding.tvOccupation.text = name
            }
            binding.llSelect -> binding.ivSelect.isSelected = !binding.ivSelect.isSelected
            binding.btnSubmit -> presenter.submitAuth(
                binding.etName.text.toString(), binding.etIdCard.text.toString(), job,
                ServiceFactory.build().getBizCode(this), binding.ivSelect.isSelected
            )
        }
    }

    override fun onAuthAborted(certifyId: String) {
        this.certifyId = certifyId
        hideLoading()
        showToast("未完成刷脸认证")
    }

    /** 支付宝认证后经 baoquanverify://main 回到本页 */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val id = certifyId
        // No query runs if the intent has no data, the scheme differs, or no certifyId has been
        // stored by onAuthAborted.
        if (intent.data?.scheme == "baoquanverify" && id != null) presenter.queryCertifyResult(id)
    }
}
