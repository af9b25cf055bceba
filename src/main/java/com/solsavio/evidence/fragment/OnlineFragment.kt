/*
 * Pages through one kind of online evidence without a keyword, letting the user open a record or
 * retry a failed one. reloadData calls pageList.onRefresh and asks ChainEvidencePresenter for the
 * first page. refreshData asks for the next page only while pageList.onLoad() returns true, and
 * showOnlineList merges each reply. The first load runs in initData; later reloads come from a
 * matching update event, a user switch or a tap on the empty view.
 */
package com.solsavio.evidence.fragment

import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.OnlineEvidenceAdapter
import com.solsavio.evidence.databinding.FragmentOnlineBinding
import com.solsavio.evidence.model.OnlineModel
import com.solsavio.evidence.presenter.ChainEvidencePresenter
import common.refresh.listener.PageLoadListener
import contract.ChainEvidenceContract
import empty.OnEmptyRefreshListener

/**
 * 在线取证列表 (requestId 即 evidenceKind: 1 电商, 2 短视频, 0 网页); 取证失败的可重试一次
 */
class OnlineFragment : BaseFragment<FragmentOnlineBinding>(), PageLoadListener, ChainEvidenceContract.View {
    /**
     * Defaults to "0" when no argument or requestId is given; it is sent with list and retry
     * requests.
     */
    private val kind by lazy { arguments?.getString("requestId", "0") ?: "0" }
    private val presenter by lazy { createPresenter(ChainEvidencePresenter::class.java) }
    private val adapter by lazy { OnlineEvidenceAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvOnline.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvOnline)
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            when (it.action) {
                "com.sqkj.sxevidence.APP_ONLINE_UPDATE" -> if (it.string == kind) reloadData()
                "com.sqkj.sxevidence.APP_USER_SWITCH" -> reloadData()
            }
        })
        presenter.emptyLayout().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
        adapter.onlineClickListener = object : OnlineEvidenceAdapter.OnlineClickListener {
            override fun onItemClick(index: Int) {
                val model = adapter.getData()[index]
                presenter.loadAccessDetail(model.attNo, model.evidenceType)
            }

            override fun onItemRetry(index: Int) {
                // The retry is sent with this fragment's kind, not the record's own evidenceKind.
                presenter.updateOnline(kind, adapter.getData()[index].attNo)
            }
        }
        binding.xrvOnline.setOnRefreshListener(this)
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadOnlineList(pageList, kind)
    }

    override fun refreshData() {
        // When pageList.onLoad() returns false, no request is made and only the load-more
        // indicator is stopped.
        if (pageList.onLoad()) presenter.loadOnlineList(pageList, kind)
        else binding.xrvOnline.loadMoreComplete()
    }

    override fun showOnlineList(model: PageModel<OnlineModel>?) {
        pageList.totalCount = model?.total ?: 0
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        // The empty view shows only when no rows remain after the merge, so an empty next page
        // keeps earlier rows.
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        pageList.currentCount = adapter.getData().size
    }
}
