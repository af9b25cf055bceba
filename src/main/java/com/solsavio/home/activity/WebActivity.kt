/*
 * Shows a web page titled from the pageTitle extra and loads the webUrl extra if there is one,
 * otherwise leaving the view empty.
 */
package com.solsavio.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityKolTipsBinding
import com.solsavio.common.base.BaseTitleActivity

/**
 * 类描述：网页, 标题 pageTitle, 地址 webUrl; 下拉重新加载
 */
@Route(path = "/home/WebActivity")
class WebActivity : BaseTitleActivity<ActivityKolTipsBinding>() {

    override fun initView() {
        super.initView()
        titleBuilder.create(intent.getStringExtra("pageTitle")).build()
        intent.getStringExtra("webUrl")?.let { binding.wev.loadUrl(it) }
    }

    override fun initListener() {
        super.initListener()
        binding.xRefresh.setOnRefreshListener {
            binding.wev.reload()
            // The refresh spinner is cleared right after reload() is called, not when loading
            // finishes.
            binding.xRefresh.isRefreshing = false
        }
    }

    override fun onBackPressed() {
        // Back steps through the page's history first and closes the activity only when there is
        // none left.
        if (binding.wev.canGoBack()) binding.wev.goBack() else super.onBackPressed()
    }
}
