/*
 * Plays one evidence video from the filePath argument as soon as the view is built, and pauses it
 * with the fragment.
 */
package com.solsavio.evidence.fragment

import com.solsavio.common.base.BaseFragment
import com.solsavio.evidence.databinding.FragmentShowVideoBinding

/**
 * 证据包中的视频
 */
class ShowVideoFragment : BaseFragment<FragmentShowVideoBinding>() {

    private val videoUrl: String by lazy {
        arguments?.getString("filePath") ?: ""
    }

    override fun initView() {
        super.initView()
        binding.pvFile.setUp(videoUrl, true, "")
        binding.pvFile.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.pvFile.onVideoPause()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, so the binding is still reachable.
        binding.pvFile.release()
        super.onDestroyView()
    }
}
