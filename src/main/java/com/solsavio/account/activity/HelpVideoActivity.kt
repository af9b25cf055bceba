/*
 * Plays a tutorial video chosen by the "pageType" extra. The same value picks both the title and
 * the video file under the configured base URL. Playback starts when the view is set up, pauses
 * when the activity pauses, and the player is released when the activity is destroyed.
 */
package com.solsavio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityHelpVideoBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseActivity

/**
 * 类描述：使用教程视频, pageType 0 拍照, 1 录像, 2 录音, 3 录屏
 */
@Route(path = "/account/HelpVideoActivity")
class HelpVideoActivity : BaseActivity<ActivityHelpVideoBinding>() {

    override fun initView() {
        super.initView()
        // A missing extra falls back to "0", the photo tutorial.
        val pageType = intent.getStringExtra("pageType") ?: "0"
        val title = when (pageType) {
            "1" -> "录像取证教程"
            "2" -> "录音取证教程"
            "3" -> "录屏取证教程"
            else -> "拍照取证教程"
        }
        // The raw pageType goes into the file name, so "2" plays baseUrl + "app/help/video2.mp4".
        // An unknown value such as "5" still becomes "video5.mp4", while its title falls back to
        // the photo tutorial.
        binding.pvVideo.setUp("${AppConfig.baseUrl}app/help/video$pageType.mp4", true, title)
        binding.pvVideo.startPlayLogic()
    }

    override fun initListener() {
        super.initListener()
        binding.ivMainLeft.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        binding.pvVideo.onVideoPause()
    }

    override fun onDestroy() {
        // The player is released before the base class runs its own destroy steps.
        binding.pvVideo.release()
        super.onDestroy()
    }
}
