/*
 * Hosts a two-tab screen whose indicator and view pager are kept in step. Tapping the indicator
 * moves the pager, and a matching bus event resets both to the first tab. The pager's adapter gets
 * the AuthModel read from the launching intent. The title row also offers a close button and a
 * rules web page.
 */
package com.solsavio.account.activity

import com.solsavio.base.utils.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import adapter.KolAdapter
import com.solsavio.account.databinding.ActivityKolBinding
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.AuthModel
import com.solsavio.common.utils.ViewUtils

@Route(path = "/account/KolActivity")
class KolActivity : BaseActivity<ActivityKolBinding>() {

    /**
     * Read on first use. The intent must carry an AuthModel under "bundleBean", or the cast fails.
     */
    private val bundle: AuthModel by lazy { intent.getSerializableExtra("bundleBean") as AuthModel }

    override fun initView() {
        super.initView()
        getStatusBarBuilder().setHideStatusBarView(true)

        // The title row gets the status bar padding, since the status bar view is hidden just
        // above.
        ViewUtils.statusBarPadding(getBinding().rlTitle, false)

        getBinding().ilTitle.setIndicatorData(listOf("邀请码", "佣金记录"))
        getBinding().kolContent.adapter = KolAdapter(this@KolActivity, bundle)
    }

    override fun initEvent() {
        super.initEvent()
        // Jumps back to the first tab when the bus asks for it
        addDisposable(RxBus.instance.subscribe {
            if (it.action == "com.sqkj.sxevidence.APP_KOL_CURRENT") {
                getBinding().ilTitle.setCurrentItem(0)
                getBinding().kolContent.currentItem = 0
            }
        })

        getBinding().ilTitle.setOnIndicatorListener { position ->
            getBinding().kolContent.setCurrentItem(position)
        }

        getBinding().llCancel.setOnClickListener { finish() }
        getBinding().llTips.setOnClickListener {
            navigation("/home/WebActivity", PageParams().append("pageTitle", "活动规则").append("webUrl", "${AppConfig.baseUrl}app/kol/rule"))
        }

    }

}
