/*
 * Home screen that loads authentication info through HomePresenter when its data initialises. It
 * reloads that info whenever RxBus carries the user state update action. Eight binding views share
 * one click handler: six ask the presenter to check permissions with a request code, rl_kol
 * triggers checkKol and the scan icon navigates to the scan screen.
 */
package com.solsavio.home.fragment

import android.view.View
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.bus.RxBus
import com.solsavio.home.R
import com.solsavio.home.databinding.FragmentHomeBinding
import com.solsavio.home.presenter.HomePresenter
import contract.HomeContract

/**
 * 首页: 拍照、录像、录音、录屏、文件存证、hash存证, KOL 推广, 扫码
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), HomeContract.View, View.OnClickListener {

    /**
     * Created on first access through createPresenter, so initData, the bus listener and clicks
     * share one instance.
     */
    private val presenter by lazy { createPresenter(HomePresenter::class.java) }

    override fun initData() {
        super.initData()
        presenter.loadAuthInfo()
    }

    override fun initListener() {
        super.initListener()
        // Registered with addDisposable; events with any other action string are ignored.
        addDisposable(RxBus.instance.subscribe {
            if (it.action == "com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE") {
                presenter.loadAuthInfo()
            }
        })
        binding.run {
            listOf(llPicture, llVideo, llAudio, llScreen, llChainFile, llChainHash, rlKol, ivScan).forEach {
                it.setOnClickListener(this@HomeFragment)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Request codes 0 to 5 select the permission set in HomePresenter.checkPermission; for
            // example, 1 asks for camera, microphone, storage and location.
            R.id.ll_picture -> presenter.checkPermission(0, presenter.authModel)
            R.id.ll_video -> presenter.checkPermission(1, presenter.authModel)
            R.id.ll_audio -> presenter.checkPermission(2, presenter.authModel)
            R.id.ll_screen -> presenter.checkPermission(3, presenter.authModel)
            R.id.ll_chain_file -> presenter.checkPermission(4, presenter.authModel)
            R.id.ll_chain_hash -> presenter.checkPermission(5, presenter.authModel)
            R.id.rl_kol -> presenter.checkKol(presenter.authModel)
            R.id.iv_scan -> navigation("/home/ScanActivity")
        }
    }
}
