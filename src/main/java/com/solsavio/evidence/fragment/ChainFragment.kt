/*
 * Pages through one type of blockchain record and opens a record's detail on tap. reloadData calls
 * pageList.onRefresh and asks ChainPresenter for the first page; refreshData asks for the next one
 * only while pageList.onLoad() returns true. Both replies come back through onChainPage. The list
 * loads once in initData and again on a matching update event, a user switch or a tap on the empty
 * view.
 */
package com.solsavio.evidence.fragment

import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.ChainAdapter
import com.solsavio.evidence.databinding.FragmentChainBinding
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.presenter.ChainPresenter
import common.refresh.listener.PageLoadListener
import contract.ChainContract
import empty.OnEmptyRefreshListener
import listener.OnItemClickListener

/**
 * 区块链存证列表 (requestId: 0 文件存证, 8 hash存证)
 */
class ChainFragment : BaseFragment<FragmentChainBinding>(), PageLoadListener, ChainContract.View {
    /**
     * Defaults to "0" when no argument or requestId is given.
     */
    private val type by lazy { arguments?.getString("requestId", "0") ?: "0" }
    private val presenter by lazy { createPresenter(ChainPresenter::class.java) }
    private val adapter by lazy { ChainAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvChain.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvChain)
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            // A chain update reloads only when its string matches this type; a user switch reloads
            // regardless of type.
            when (it.action) {
                "com.sqkj.sxevidence.APP_CHAIN_UPDATE" -> if (it.string == type) reloadData()
                "com.sqkj.sxevidence.APP_USER_SWITCH" -> reloadData()
            }
        })
        presenter.emptyLayout().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val model = adapter.getData()[position]
                // A record without attestationType is opened with this fragment's type.
                presenter.loadAccessDetail(model.no, model.attestationType ?: type)
            }
        })
        binding.xrvChain.setOnRefreshListener(this)
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadChainPage(pageList, type)
    }

    override fun refreshData() {
        if (pageList.onLoad()) presenter.loadChainPage(pageList, type)
        else binding.xrvChain.loadMoreComplete()
    }

    override fun onChainPage(model: PageModel<ChainModel>?) {
        pageList.totalCount = model?.total ?: 0
        // A refresh drops the old rows before the new page is appended; a next page is added
        // behind them.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        // Counts the rows now held: after a first page of 10 rows and a second of 10, this is 20.
        pageList.currentCount = adapter.getData().size
    }
}
