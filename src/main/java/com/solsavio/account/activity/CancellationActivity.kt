/*
 * Shows the account-cancellation page with a contact phone number. A logged-in user sees the
 * parent phone from the account's main info, or "--" when it is missing. Otherwise the phone and
 * working hours come from notary info in notary mode, or from platform info in other modes. In
 * that logged-out case, the hint, confirm and work-time views are also shown and the two sub-views
 * are hidden.
 */
package com.solsavio.account.activity

import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityCancellationBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import config.MarginConfig

/**
 * <pre>
 *    app       : Android
 *    desc      : 注销账号页面
 * </pre>
 */
@Route(path = "/account/CancellationActivity")
class CancellationActivity : BaseActivity<ActivityCancellationBinding>() {

    override fun initView() {
        super.initView()
        getStatusBarHelper().setStatusBarVisible(false)

        // The status bar is hidden and the main layout is pushed down by MarginConfig.topMargin.
        // The cast requires rlMain's parent to be a RelativeLayout.
        val params = binding.rlMain.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = MarginConfig.topMargin
        binding.rlMain.layoutParams = params

        if (AccountHelper.isLoggedIn()) {
            val model = AccountHelper.getMainInfo()
            binding.tvPhone.text = model?.parentPhone ?: "--"
        } else {
            if (AppConfig.isNotaryMode()) {
                val bean = ConfigHelper.getNotaryInfo()
                // When the config bean is null, the phone and work-time views keep their layout
                // defaults.
                if (bean != null) {
                    binding.tvPhone.text = bean.consultationPhone
                    binding.tvWorkTime.text = bean.officeTime
                }
            } else {
                val model = ConfigHelper.getPlatformInfo()
                if (model != null) {
                    binding.tvPhone.text = model.telephone
                    binding.tvWorkTime.text = model.workTime
                }
            }

            showViews(binding.llHint2, binding.tvHint3, binding.tvConfirm1, binding.llWorktime)
            hideViews(binding.tvConfirm1Sub, binding.tvHint3Sub)
        }
    }


    override fun initListener() {
        super.initListener()

        binding.llMainLeft.setOnClickListener {
            finish()
        }
    }

}
