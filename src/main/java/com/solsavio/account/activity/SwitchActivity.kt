/*
 * Lists the other roles the logged-in account holds and switches to the one the user taps. The
 * role list is loaded once, and entries matching the current role are removed before the adapter
 * is filled. A tap passes the entry at that position to the presenter.
 */
package com.solsavio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import account.adapter.SwitchAdapter
import com.solsavio.account.databinding.ActivitySwitchBinding
import account.presenter.AccountSwitchPresenter
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.utils.helper.AccountHelper
import listener.OnItemClickListener

/**
 * 类描述：账号切换
 *
 */
@Route(path = "/account/SwitchActivity")
class SwitchActivity : BaseTitleActivity<ActivitySwitchBinding>() {
    private val list by lazy {
        AccountHelper.getRoleList()
    }
    private val adapter: SwitchAdapter by lazy {
        SwitchAdapter(arrayListOf())
    }
    private val presenter by lazy { createPresenter(AccountSwitchPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("切换身份").setDefaultBack()
        // Role "1" gets the text for switching to the personal account; any other role gets the
        // enterprise sub-account text.
        if ("1" == AccountHelper.getRole()) {
            binding.tvTitle.text = "切换至个人账号"
            binding.tvContent.text = "您已登录企业/组织子账号，您可以选切换至个人账号："
        } else {
            binding.tvTitle.text = "切换至企业子账号"
            binding.tvContent.text = "您已在企业/组织绑定了账号，您可以选择切换企业子账号："
        }
    }

    override fun initData() {
        super.initData()
        binding.xrvUser.adapter = adapter
        // 倒序移除当前身份，避免下标错位
        var i = list!!.size - 1
        // For roles [1, 2, 1] with current role 1, index 2 and then index 0 are removed, leaving
        // [2].
        while (i >= 0) {
            if (list!![i].role == AccountHelper.getRole()) {
                list!!.removeAt(i)
            }
            i--
        }
        adapter.refresh(list!!)
    }

    override fun initEvent() {
        super.initEvent()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Position indexes the filtered list directly, because the adapter was refreshed
                // with that same list in initData.
                presenter.switchRole(list!![position])
            }
        })
    }

}
