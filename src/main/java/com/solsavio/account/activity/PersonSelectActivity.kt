/*
 * Lets the user choose between the photo-based submit page and the certification page. Both are
 * opened with request code 10000. When either returns result 10000, this page reports 10000 to its
 * own caller and closes.
 */
package com.solsavio.account.activity

import android.content.Intent
import android.view.View
import com.solsavio.account.databinding.ActivityPersonSelectBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams

/**
 * 个人实名认证: 选择上传身份证照片或支付宝刷脸认证
 */
class PersonSelectActivity : BaseTitleActivity<ActivityPersonSelectBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("个人实名认证").setDefaultBack()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.rlPerson, binding.rlAlipay)
    }

    override fun onClick(v: View) {
        when (v) {
            // Both routes use the same request code, so onActivityResult treats their results
            // alike.
            binding.rlPerson -> navigation("/account/PersonSubmitActivity", PageParams().append(PageParams.REQUEST_CODE, 10000))
            binding.rlAlipay -> navigation("/certification/CertificationActivity", PageParams().append(PageParams.REQUEST_CODE, 10000))
        }
    }

    /** 认证已提交: 一并关闭 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any child returning 10000 closes this page.
        if (resultCode == 10000) {
            setResult(10000)
            finish()
        }
    }
}
