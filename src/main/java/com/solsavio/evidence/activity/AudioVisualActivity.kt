/*
 * Plays an evidence audio or video file from the bundleBean extra and, through the presenter,
 * downloads that file or the whole evidence package. The player starts in initView, pauses in
 * onPause and is released in onDestroy before the base teardown.
 */
package com.solsavio.evidence.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.evidence.databinding.ActivityAudioVisualBinding
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.presenter.AudioVisualPresenter
import contract.AudioVisualContract

/**
 * 音视频证据: 播放, 下载音视频文件或整个证据压缩包
 */
@Route(path = "/evidence/AudioVisualActivity")
class AudioVisualActivity : BaseActivity<ActivityAudioVisualBinding>(), AudioVisualContract.View {
    private val presenter by lazy { createPresenter(AudioVisualPresenter::class.java) }
    private val model by lazy { intent.getSerializableExtra("bundleBean") as AccessDetailModel }
    /**
     * Decided by file extension only, ignoring case: "a.MP4" is video, while a URL with no dot or
     * with any other extension counts as audio.
     */
    private val isVideo by lazy { model.fileUrl.orEmpty().substringAfterLast('.').lowercase() in listOf("mp4", "mov", "3gp") }

    override fun initView() {
        super.initView()
        binding.pvFile.setUp(model.fileUrl, true, model.name)
        binding.pvFile.startPlayLogic()
        binding.tvDownload.text = if (isVideo) "下载视频" else "下载音频"
    }

    override fun initListener() {
        super.initListener()
        binding.llCancel.setOnClickListener { finish() }
        // Uses the type label when the evidence has no name, and "" when both are null.
        binding.tvDownload.setOnClickListener { presenter.downloadFile(model.name ?: model.attestationTypeCN.orEmpty(), model.fileUrl, isVideo) }
        binding.btnDownloadAll.setOnClickListener { presenter.downloadZip(model) }
    }

    override fun onPause() {
        super.onPause()
        binding.pvFile.onVideoPause()
    }

    override fun onDestroy() {
        binding.pvFile.release()
        super.onDestroy()
    }
}
