/*
 * Lists the account's roles from AccountHelper.getRoleList(). Tapping one passes that role to
 * presenter.login.
 */
package com.solsavio.account.activity

import account.adapter.SwitchAdapter
import account.presenter.RoleLoginPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityUserIdentityBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.utils.helper.AccountHelper
import contract.RoleLoginContract
import listener.OnItemClickListener

/**
 * 选择身份: 登录后账号有多个身份时选择以哪个身份进入
 */
@Route(path = "/account/UserIdentityActivity")
class UserIdentityActivity : BaseTitleActivity<ActivityUserIdentityBinding>(), RoleLoginContract.View {
    /**
     * A null role list becomes an empty list, so the screen shows no rows instead of failing.
     */
    private val list by lazy { AccountHelper.getRoleList() ?: mutableListOf() }
    /**
     * The adapter gets this same list object, so a row position indexes list directly in the click
     * handler.
     */
    private val adapter by lazy { SwitchAdapter(list) }
    private val presenter by lazy { createPresenter(RoleLoginPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("选择身份").setDefaultBack()
        binding.xrvUser.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The role at the tapped position is sent as is; the presenter decides what to do
                // with it.
                presenter.login(list[position])
            }
        })
    }
}
