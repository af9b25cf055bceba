/*
 * Shows a KOL's commission totals and a paged commission list. Both are reloaded on first load, on
 * refresh, and when the commission update event arrives on RxBus. The presenter fetches the data
 * and calls back setCommissionDetail and setCommissionList. pageList carries the paging state from
 * a request to its callback, so onRefresh or onLoad must run before each loadCommissions call. The
 * withdrawal button asks the presenter for withdrawal info rather than opening a page itself.
 */
package com.solsavio.account.fragment

import account.adapter.CommissionAdapter
import account.contract.CommissionContract
import account.presenter.CommissionPresenter
import com.solsavio.account.databinding.FragmentCommissionBinding
import com.solsavio.account.model.CommissionDetailModel
import com.solsavio.account.model.CommissionModel
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.common.utils.formatUpToTwo
import common.refresh.listener.PageLoadListener

/**
 * KOL 佣金页: 累计佣金与可提现金额, 佣金记录 (分页), 发起提现与提现记录
 */
class CommissionFragment : BaseFragment<FragmentCommissionBinding>(), CommissionContract.View, PageLoadListener {

    private val presenter by lazy { createPresenter(CommissionPresenter::class.java) }
    private val adapter by lazy { CommissionAdapter(mutableListOf()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        binding.xrvRecord.adapter = adapter
        presenter.bindRecyclerView(binding.xrvRecord)
    }

    override fun initData() {
        reloadData()
    }

    override fun initListener() {
        binding.xrvRecord.setOnRefreshListener(this)
        binding.llRecord.setOnClickListener { navigation("/account/WithdrawalRecordActivity") }
        binding.ivWithdrawal.setOnClickListener { presenter.loadWithdrawalInfo() }
        // The subscription is handed to addDisposable. It reloads both the totals and the first
        // page when another screen posts the commission update action.
        addDisposable(RxBus.instance.subscribe {
            if (it.action == "com.sqkj.sxevidence.APP_USER_COMMISSION_UPDATE") reloadData()
        })
    }

    override fun reloadData() {
        // Paging is reset before either request because setCommissionList reads pageList state,
        // such as hasRefresh, when the page comes back.
        pageList.onRefresh()
        presenter.loadCommissionDetail()
        presenter.loadCommissions(pageList)
    }

    override fun refreshData() {
        // When onLoad() reports no further page, loadMoreComplete ends the list's loading state
        // instead of sending a request.
        if (pageList.onLoad()) presenter.loadCommissions(pageList) else binding.xrvRecord.loadMoreComplete()
    }

    override fun setCommissionList(model: PageModel<CommissionModel>?) {
        pageList.totalCount = model?.total ?: 0
        // On a refresh, the old rows are dropped so the new first page replaces them; otherwise
        // the page is appended. A null model adds nothing and sets totalCount to 0.
        if (pageList.hasRefresh) adapter.data.clear()
        adapter.addData(model?.list ?: emptyList())
        if (adapter.data.isEmpty()) presenter.getEmptyView().showEmpty()
        // currentCount is the number of rows now held, for example 10 after a first page of 10 and
        // 20 after a second page of 10.
        pageList.currentCount = adapter.data.size
    }

    override fun setCommissionDetail(model: CommissionDetailModel?) {
        binding.tvRecordMoney.text = (model?.totalAmount ?: 0.0).formatUpToTwo()
        binding.tvWithdrawalMoney.text = (model?.balance ?: 0.0).formatUpToTwo()
    }
}
