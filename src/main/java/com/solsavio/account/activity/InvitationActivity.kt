/*
 * Shows a paged list of invitation records with their total count. A load starts in reloadData or
 * refreshData, which pass the shared pageList to presenter.pageByUserId. The presenter answers
 * through onListResult, which fills the adapter and updates pageList's counts. reloadData resets
 * pageList with onRefresh before asking, so that onListResult clears old rows. The record list
 * calls back into this activity as its PageLoadListener.
 */
package com.solsavio.account.activity

import com.solsavio.base.utils.AppConfig
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.R
import account.adapter.InvitationAdapter
import contract.InvitationListContract
import com.solsavio.account.databinding.ActivityInvitationBinding
import com.solsavio.account.model.InvitationModel
import account.presenter.InvitationListPresenter
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import empty.OnEmptyRefreshListener
import com.solsavio.common.model.PageModel
import common.refresh.listener.PageLoadListener

@Route(path = "/account/InvitationActivity")
class InvitationActivity : BaseTitleActivity<ActivityInvitationBinding>(), PageLoadListener, InvitationListContract.InvitationListView {

    private val presenter: InvitationListPresenter by lazy { createPresenter(InvitationListPresenter::class.java) }
    private val adapter: InvitationAdapter by lazy { InvitationAdapter(mutableListOf()) }
    private val pageList: PageList by lazy { PageList() }

    override fun initData() {
        super.initData()
        reloadData()
    }

    // Loads the next page, or ends loading when no page is left
    override fun refreshData() {
        if (pageList.onLoad()) {
            presenter.pageByUserId(pageList)
        } else {
            getBinding().xrvRecord.loadMoreComplete()
        }
    }

    override fun initView() {
        super.initView()

        titleBuilder.text("邀请记录")
            .rightImg(R.drawable.ic_warning).rightImgClick {
                navigation("/home/WebActivity", PageParams().append("pageTitle", "活动规则").append("webUrl", "${AppConfig.baseUrl}app/kol/rule"))

            }.build()

        getBinding().xrvRecord.adapter = adapter
        presenter.pageHelper(getBinding().xrvRecord)
    }

    override fun initEvent() {
        super.initEvent()
        // Refresh on the layout's own empty view closes the screen, while refresh on the
        // presenter's empty view, set below, retries the load.
        getBinding().empty.setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                finish()
            }
        })
        presenter.getEmptyView().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
        getBinding().xrvRecord.setOnRefreshListener(this)
    }

    override fun onListResult(model: PageModel<InvitationModel>?) {
        // Keeps the server total in pageList. A total of 0 shows the empty text with an invite
        // button in place of the count.
        pageList.totalCount = model!!.total
        if (model.total == 0) {
            getBinding().empty.showEmptyText("还没有邀请成功的记录哦\n快去邀请新用户赚佣金吧！", "立即邀请")
        } else {
            getBinding().empty.setVisibility(View.GONE)
            getBinding().tvTotal.text = model.total.toString()
        }
        // After a reload the old rows are dropped, so a second reload replaces the list instead of
        // appending a duplicate first page.
        if (pageList.hasRefresh) {
            adapter.getData().clear()
        }
        val list = model.list
        if (list.isNotEmpty()) {
            adapter.addData(list)
        } else {
            // An empty page shows the presenter's empty view only when no rows are held yet, so an
            // empty later page keeps what is listed.
            if (adapter.getData().size == 0)
                presenter.getEmptyView().showEmpty()
        }
        // Counts the rows after this page, kept in pageList next to totalCount: for example 10
        // rows held plus 10 new gives 20.
        pageList.currentCount = adapter.getData().size
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.pageByUserId(pageList)
    }
}
