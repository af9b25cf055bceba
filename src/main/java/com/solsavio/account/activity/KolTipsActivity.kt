/*
 * Shows the KOL introduction web page with pull-to-refresh. A link whose URL ends with APPLY_PATH
 * is caught and opens the submit page instead, carrying this page's "bundleBean" extra. When a
 * child page returns result 10000, this page closes too.
 */
package com.solsavio.account.activity

import android.content.Intent
import com.solsavio.account.databinding.ActivityKolTipsBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 法律 KOL 推广分佣介绍 (网页); 页面中的申请链接进入申请页
 */
class KolTipsActivity : BaseTitleActivity<ActivityKolTipsBinding>() {

    override fun initView() {
        super.initView()
        titleBuilder.create("法律KOL推广分佣").build()
        binding.wev.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the web view load every other URL itself. A null URL also
                // takes this path.
                if (url?.endsWith(APPLY_PATH) != true) return false
                navigate("/account/KolSubmitActivity", PageParams().append("bundleBean", intent.getSerializableExtra("bundleBean")).append("requestCode", 10000))
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Stops the spinner after every finished load: the first one and each reload
                // started by pull-to-refresh.
                binding.xRefresh.stopRefreshing()
            }
        }
        binding.xRefresh.setOnRefreshListener { binding.wev.reload() }
        binding.wev.loadUrl("${AppConfig.baseUrl}app/kol/introduce")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any child returning 10000 closes this page.
        if (resultCode == 10000) finish()
    }

    companion object {
        const val APPLY_PATH = "app/kol/apply"
    }
}
