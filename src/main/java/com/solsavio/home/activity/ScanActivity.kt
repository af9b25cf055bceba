/*
 * Starts a scan through ScanPresenter as soon as data loads, and again on each album tap. When no
 * valid code is read, the presenter calls showError, which reveals the error text.
 */
package com.solsavio.home.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.home.R
import com.solsavio.home.databinding.ActivityScanBinding
import com.solsavio.home.presenter.ScanPresenter
import contract.ScanContract

/**
 * 扫码: 选择相册中的二维码图片; 网址用浏览器打开, 本应用的二维码提交给服务器
 */
@Route(path = "/home/ScanActivity")
class ScanActivity : BaseActivity<ActivityScanBinding>(), ScanContract.View, View.OnClickListener {

    private val presenter by lazy { createPresenter(ScanPresenter::class.java) }

    override fun initData() {
        super.initData()
        presenter.startScan()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llCancel, binding.tvAlbum)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cancel -> finish()
            R.id.tv_album -> {
                // A retry hides the previous error first, so the text comes back only if the new
                // scan also fails.
                gone(binding.tvError)
                presenter.startScan()
            }
        }
    }

    override fun showError() {
        visible(binding.tvError)
        binding.tvError.text = "未识别到有效的二维码"
    }
}
