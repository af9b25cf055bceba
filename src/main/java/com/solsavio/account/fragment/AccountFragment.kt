/*
 * Account tab. It shows phone, account name, account type, real-name status, coin balance and
 * unread message count, all loaded through the presenter, which calls back into the show* methods.
 * Data reloads on each resume, on pull-to-refresh and on matching bus events. Each row either
 * opens a route or asks the presenter to act. authModel keeps the last auth result for the auth
 * and KOL rows.
 */
package com.solsavio.account.fragment

import account.presenter.AccountPresenter
import account.presenter.RealNameAuthCallback
import android.view.View
import com.solsavio.account.databinding.FragmentAccountBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.openProtocol
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.AuthModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.common.utils.helper.AccountHelper
import config.AppConstants
import contract.AccountContract

/**
 * 类描述：我的 (账号页): 手机号、账号、身份、认证状态、保全币余额、未读消息, 下拉刷新; 各行进入对应页面
 */
class AccountFragment : BaseFragment<FragmentAccountBinding>(), AccountContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(AccountPresenter::class.java) }
    /**
     * Null until showAuthInfo first runs. The KOL row does nothing while it is null, and the auth
     * row passes it on even when null.
     */
    private var authModel: AuthModel? = null

    override fun initView() {
        super.initView()
        binding.tvVersion.text = "V${AppConstants.APP_VERSION}"
        // The lite edition hides the recharge row.
        if (AppConfig.isLiteEdition()) binding.llRecharge.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        binding.xRefresh.setOnRefreshListener {
            presenter.refreshData()
            // The spinner stops right after the request is started, without waiting for any reply.
            binding.xRefresh.isRefreshing = false
        }
        for (view in listOf(binding.rlSwitch, binding.rlSignOut, binding.rlCancellation, binding.llScan, binding.llAuthType,
            binding.rlMessage, binding.rlHelp, binding.rlKol, binding.rlOrder, binding.llRecharge, binding.rlPolicy,
            binding.tvPlatformProtocol)) {
            view.setOnClickListener(this)
        }
        // Events arrive on the main thread. Each action reloads only its own part of the page.
        addDisposable(RxBus.getInstance().toFlowable().observeOn(BusSchedulers.mainThread()).subscribe { event ->
            when (event.action) {
                "com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE" -> presenter.loadAuthStatus()
                "com.sqkj.sxevidence.APP_USER_MESSAGE_UPDATE" -> presenter.loadMessageCount()
                "com.sqkj.sxevidence.APP_USER_INFO_UPDATE" -> if (event.getBoolean(true)) presenter.refreshData()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a child page shows fresh data.
        presenter.refreshData()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.rlSwitch -> presenter.loadUserRoles()
            binding.rlSignOut -> presenter.showLogoutDialog()
            binding.rlCancellation -> presenter.showCancelAccountDialog()
            binding.llScan -> presenter.openScanner()
            binding.llAuthType -> presenter.verifyStorageAndProceed(authModel)
            binding.rlMessage -> navigation("/account/MessageActivity")
            binding.rlHelp -> navigation("/account/HelpActivity")
            binding.rlOrder -> navigation("/account/OrderActivity")
            binding.llRecharge -> navigation("/account/RechargeActivity")
            binding.rlPolicy -> openProtocol(true)
            binding.tvPlatformProtocol -> openProtocol(false)
            // The permission request starts only after auth data exists; RealNameAuthCallback
            // receives that model and the presenter.
            binding.rlKol -> authModel?.let {
                PermissionRequest.with(context).setPermissionCallback(RealNameAuthCallback(it, presenter)).request()
            }
        }
    }

    override fun showUserInfo(model: UserInfoModel?) {
        binding.tvMobile.text = model?.phone
        binding.tvAccount.text = model?.userName
        // The account type comes from AccountHelper, not from the model.
        binding.tvIdentiTg.text = if (AccountHelper.isCompany()) "企业子账号" else "个人账号"
    }

    override fun showAuthInfo(model: AuthModel?) {
        authModel = model
        // Order matters: isRealName() wins over realStatus, so realStatus 1 still shows "已认证" once
        // real-name is set. Status 0, null or any other value shows "未认证".
        binding.tvAuth.text = when {
            AccountHelper.isRealName() -> "已认证"
            model?.realStatus == 1 -> "审核中"
            model?.realStatus == 2 -> "认证失败"
            else -> "未认证"
        }
    }

    override fun showBalance(coins: Long) {
        binding.tvMoney.text = coins.toString()
    }

    override fun showMessageCount(count: Int?) {
        val unread = count ?: 0
        binding.tvMessage.text = unread.toString()
        // A count of 0 or null hides the badge.
        binding.tvMessage.visibility = if (unread > 0) View.VISIBLE else View.GONE
    }
}
