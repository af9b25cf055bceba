/*
 * Lets the user choose personal or company certification. Both screens open with request code
 * 10000, and the company one also gets an empty AuthModel. When a child finishes with result
 * 10000, this screen passes the same result up and closes.
 */
package com.solsavio.account.activity

import android.content.Intent
import android.view.View
import com.solsavio.account.databinding.ActivityCertificationSelectBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.model.AuthModel

/**
 * 实名认证: 选择个人认证或企业认证
 */
class CertificationSelectActivity : BaseTitleActivity<ActivityCertificationSelectBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("实名认证").setDefaultBack()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.rlPersonal, binding.rlCompaney)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.rlPersonal -> navigation("/account/PersonSelectActivity", PageParams().append(PageParams.REQUEST_CODE, 10000))
            binding.rlCompaney -> navigation(
                "/account/CompanySubmitActivity",
                PageParams().append("bundleBean", AuthModel()).append(PageParams.REQUEST_CODE, 10000)
            )
        }
    }

    /** 认证已提交: 一并关闭 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a plain back, leaves this screen open.
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }
}
