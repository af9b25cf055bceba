/*
 * Searches one kind of online evidence by keyword and shows the matches as a paged list. A search
 * stores the trimmed keyword on the adapter, calls pageList.onRefresh and asks
 * KeywordEvidencePresenter for the first page. Replies arrive in showOnlineList, which merges the
 * rows and shows the keyword with the total count. Loading more repeats the request with the same
 * kind and keyword, and an update event for this kind repeats the current search.
 */
package com.solsavio.evidence.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.OnlineEvidenceAdapter
import com.solsavio.evidence.databinding.ActivityOnlineSearchBinding
import com.solsavio.evidence.model.OnlineModel
import com.solsavio.evidence.presenter.KeywordEvidencePresenter
import common.refresh.listener.PageLoadListener
import contract.KeywordEvidenceContract

/**
 * 按名称或标签搜索在线取证 (requestId 即 evidenceKind: 1 电商, 2 短视频, 0 网页)
 */
@Route(path = "/evidence/OnlineSearchActivity")
class OnlineSearchActivity : BaseActivity<ActivityOnlineSearchBinding>(), PageLoadListener, KeywordEvidenceContract.View {
    /**
     * Kind sent with every list and retry request; it is "0" when the starter passes no requestId.
     */
    private val kind by lazy { intent.getStringExtra("requestId") ?: "0" }
    private val presenter by lazy { createPresenter(KeywordEvidencePresenter::class.java) }
    private val adapter by lazy { OnlineEvidenceAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvEvidence)
        // The keyword and count bar stays hidden until the first reply reaches showOnlineList.
        binding.llSearchKey.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            // Reloads only after a search has set a keyword, so an update event before any search
            // does not fetch an unfiltered list.
            if (it.action == "com.sqkj.sxevidence.APP_ONLINE_UPDATE" && it.string == kind && adapter.keyword.isNotEmpty()) reloadData()
        })
        binding.ivSearch.setOnClickListener { search() }
        // Returning true consumes only the search action; any other IME action is left to the
        // default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.ivDel.setOnClickListener { binding.etSearch.setText("") }
        binding.tvCancel.setOnClickListener { finish() }
        adapter.onlineClickListener = object : OnlineEvidenceAdapter.OnlineClickListener {
            override fun onItemClick(index: Int) {
                val model = adapter.getData()[index]
                presenter.loadAccessDetail(model.attNo, model.evidenceType)
            }

            override fun onItemRetry(index: Int) {
                presenter.updateOnline(kind, adapter.getData()[index].attNo)
            }
        }
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        // An empty or all-blank entry keeps the previous keyword and list unchanged.
        if (keyword.isEmpty()) {
            showToast("请输入取证名称或标签")
            return
        }
        adapter.keyword = keyword
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadOnlineList(pageList, kind, adapter.keyword)
    }

    override fun refreshData() {
        if (pageList.onLoad()) presenter.loadOnlineList(pageList, kind, adapter.keyword)
        else binding.xrvEvidence.loadMoreComplete()
    }

    override fun showOnlineList(model: PageModel<OnlineModel>?) {
        pageList.totalCount = model?.total ?: 0
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        pageList.currentCount = adapter.getData().size
        binding.llSearchKey.visibility = View.VISIBLE
        binding.tvKeyword.text = adapter.keyword
        // Shows the server total, not the rows loaded: with a total of 25 and 10 rows held, this
        // reads 25.
        binding.tvCount.text = pageList.totalCount.toString()
    }
}
