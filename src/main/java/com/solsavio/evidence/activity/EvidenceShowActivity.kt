/*
 * Plays or displays a single piece of evidence from a local path or URL chosen by pageType. "1"
 * uses the image view, "3" the audio player, and every other value the video player. All three
 * views are hidden first, and only the one that matches the type is shown. Both players are paused
 * in onPause and released in onDestroy, even the one that was never set up.
 */
package com.solsavio.evidence.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solsavio.common.base.BaseActivity
import com.solsavio.evidence.databinding.ActivityEvidenceShowBinding

/**
 * 查看证据: 照片、音频或视频 (pageType 1 拍照, 2 录像, 3 录音, 4 录屏), filePath 为本地路径或地址
 */
@Route(path = "/evidence/EvidenceShowActivity")
class EvidenceShowActivity : BaseActivity<ActivityEvidenceShowBinding>() {

    /**
     * A missing type falls back to "1", so the screen shows an image.
     */
    private val pageType by lazy { intent.getStringExtra("pageType") ?: "1" }

    /**
     * A missing path becomes an empty string, which is handed to the chosen viewer unchanged.
     */
    private val filePath by lazy { intent.getStringExtra("filePath") ?: "" }

    override fun initView() {
        super.initView()
        // Hiding all three first ensures only the view picked below is visible.
        gone(binding.ivImg, binding.pvAudio, binding.pvFile)
        when (pageType) {
            "1" -> {
                binding.ivImg.visibility = View.VISIBLE
                Glide.with(this).load(filePath).into(binding.ivImg)
            }

            "3" -> {
                binding.pvAudio.visibility = View.VISIBLE
                binding.pvAudio.setDataSource(filePath, true)
            }

            else -> {
                binding.pvFile.visibility = View.VISIBLE
                binding.pvFile.setUp(filePath, true, "")
                // Video and screen recordings, and any unknown type, start playing as soon as the
                // screen opens.
                binding.pvFile.startPlayLogic()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both players are paused whichever one is in use.
        binding.pvAudio.pause()
        binding.pvFile.onVideoPause()
    }

    override fun onDestroy() {
        // The players are released before super.onDestroy, while the binding's views are still
        // being used.
        binding.pvAudio.release()
        binding.pvFile.release()
        super.onDestroy()
    }
}
