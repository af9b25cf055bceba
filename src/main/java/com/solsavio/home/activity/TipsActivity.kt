/*
 * Shows instructions for one evidence type and opens that type's page on confirm. requestId "3"
 * picks audio, "4" screen recording, and anything else, including a missing extra, picks the video
 * page. The title and hints are filled once in initView from the same requestId.
 */
package com.solsavio.home.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.home.R
import com.solsavio.home.databinding.ActivityNewTipsBinding

/**
 * 取证须知: requestId "2" 录像, "3" 录音, "4" 录屏; 确认后进入取证页面
 */
@Route(path = "/home/TipsActivity")
class TipsActivity : BaseActivity<ActivityNewTipsBinding>(), View.OnClickListener {

    private val requestId by lazy { intent.getStringExtra("requestId") ?: "2" }

    /**
     * Recomputed on each read, but requestId is read only once, so the route never changes.
     */
    private val page: String
        get() = when (requestId) {
            "3" -> "/home/RecordActivity"
            "4" -> "/home/ShotScreenActivity"
            else -> "/home/VideoTapeActivity"
        }

    override fun initView() {
        super.initView()
        val name = when (requestId) {
            "3" -> "录音取证"
            "4" -> "录屏取证"
            else -> "录像取证"
        }
        binding.tvTitle.text = name
        binding.tvTipsName.text = "${name}须知"
        binding.tvHint1.text = "取证前请开启定位，取证地点将写入证据"
        binding.tvHint2.text = "取证开始时间以服务器时间为准"
        binding.tvHint3.text = "取证过程中请勿退出，否则本次取证不会保存"
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.btnSubmit, binding.llCancel)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The chosen route is also passed as pageType, so the record page can forward it to
            // the submit page. This page closes only when navigation returns non-null.
            R.id.btn_submit -> navigation(page, PageParams().append("pageType", page))?.finish()
            R.id.ll_cancel -> finish()
        }
    }
}
