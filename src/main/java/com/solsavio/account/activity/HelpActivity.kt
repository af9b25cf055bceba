/*
 * Help-center screen that shows a hotline and a product description, and routes row taps to help
 * videos or to feedback. initView fills both texts from notary info in notary mode or from
 * platform info otherwise, and leaves the layout defaults when that info is null. initListener
 * registers this activity on six rows. onClick opens HelpVideoActivity with pageType "0" to "3"
 * for picture, video tape, record and screen, and navigates to feedback for the last row.
 */
package com.solsavio.account.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityHelpBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.account.R

/**
 * <pre>
 *    app       : Android
 *    desc      : 帮助页面
 * </pre>
 */
@Route(path = "/account/HelpActivity")
class HelpActivity : BaseTitleActivity<ActivityHelpBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        titleBuilder.create("帮助中心").build()

        if (AppConfig.isNotaryMode()) {
            val bean = ConfigHelper.getNotaryInfo()
            if (bean != null) {
                // Both modes use the same description sentence; only the leading name differs,
                // fullName here and platformName below.
                binding.tvCall.text = "电话热线: ${bean.consultationPhone}"
                binding.tvProductContent.text =
                    "${bean.fullName}，提供包括区块链存证、网页取证、过程取证、移动端取证、app取证等功能，可广泛满足金融、科技、教育、出版、电商等领域中具有司法认可需要的数据保全需求。"
            }
        } else {
            val model = ConfigHelper.getPlatformInfo()
            if (model != null) {
                binding.tvCall.text = "电话热线: ${model.telephone}"
                binding.tvProductContent.text =
                    "${model.platformName}，提供包括区块链存证、网页取证、过程取证、移动端取证、app取证等功能，可广泛满足金融、科技、教育、出版、电商等领域中具有司法认可需要的数据保全需求。"
            }
        }
    }

    /**
     * Only five ids have branches; a tap on llCall, though it is registered, and a null view match
     * none of them and fall through.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ll_take_picture -> {
                // pageType is passed as a string, so the video page receives "0" for taking
                // pictures rather than an integer.
                openPage("/account/HelpVideoActivity", PageParams()
                    .append("pageType", "0"))

            }
            R.id.ll_video_tape -> {
                openPage("/account/HelpVideoActivity", PageParams()
                    .append("pageType", "1"))

            }
            R.id.ll_record -> {
                openPage("/account/HelpVideoActivity", PageParams()
                    .append("pageType", "2"))

            }
            R.id.ll_screen -> {
                openPage("/account/HelpVideoActivity", PageParams()
                    .append("pageType", "3"))

            }
            R.id.ll_feedback -> {
                navigate("/account/FeedBackActivity")
            }
        }
    }


    override fun initListener() {
        super.initListener()
        setClickListeners(
            this,
            binding.llTakePicture,
            binding.llVideoTape,
            binding.llRecord,
            binding.llScreen,
            binding.llCall,
            binding.llFeedback
        )
    }

}
