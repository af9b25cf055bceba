/*
 * Feedback form: one of three toggles sets the question type, a counter tracks the description
 * length out of 200, and the type and trimmed text go to the feedback presenter. The contact phone
 * and working hours come from the notary config in notary mode, and otherwise from the platform
 * config.
 */
package com.solsavio.account.activity

import account.presenter.FeedbackPresenter
import android.annotation.SuppressLint
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityFeedBackBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.utils.helper.ConfigHelper
import contract.FeedbackContract
import watcher.SimpleTextWatcher

/**
 * 类描述：意见反馈
 */
@Route(path = "/account/FeedBackActivity")
class FeedBackActivity : BaseTitleActivity<ActivityFeedBackBinding>(), FeedbackContract.View {
    private val presenter by lazy { createPresenter(FeedbackPresenter::class.java) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        titleBuilder.create("意见反馈").build()
        // The usage toggle starts checked, so with no other choice the type sent is "0".
        binding.tbUse.isChecked = true
        binding.tvFontSize.text = "0/200"
        // If the chosen config is null, the phone and hours are left unset.
        if (AppConfig.isNotaryMode()) {
            ConfigHelper.getNotaryInfo()?.let {
                binding.tvPhone.text = it.consultationPhone
                binding.tvWorkTimeContent.text = it.officeTime
            }
        } else {
            ConfigHelper.getPlatformInfo()?.let {
                binding.tvPhone.text = it.telephone
                binding.tvWorkTimeContent.text = it.workTime
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        binding.etDescribe.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the raw length, spaces included, while the sent text is
                // trimmed. For example, "  ab  " shows 6/200 but sends "ab".
                binding.tvFontSize.text = "${s.length}/200"
            }
        })
        binding.btnSubmit.setOnClickListener {
            // The submit toggle is checked first, then authentication, so "1" wins if both are on.
            // With neither checked, including when only tbUse is on, the type is "0".
            val questionType = when {
                binding.tbSubmit.isChecked -> "1"
                binding.tbAuthentication.isChecked -> "2"
                else -> "0"
            }
            presenter.submitFeedback(questionType, binding.etDescribe.text.toString().trim())
        }
    }
}
