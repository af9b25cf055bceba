/*
 * Searches blockchain evidence records by keyword and shows the paged results, with a header
 * giving the keyword and the total count. A search stores the trimmed keyword on the adapter.
 * reloadData resets the page state and requests the first page, and refreshData asks for further
 * pages with the same stored keyword. The presenter delivers each page to onChainSearchPage, which
 * replaces or appends rows depending on whether a refresh is in progress. Tapping a row asks the
 * presenter for that record's detail.
 */
package com.solsavio.evidence.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.ChainSearchAdapter
import com.solsavio.evidence.databinding.ActivityChainSearchBinding
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.presenter.ChainSearchPresenter
import common.refresh.listener.PageLoadListener
import contract.ChainSearchContract
import listener.OnItemClickListener

/**
 * 按名称或标签搜索区块链存证 (requestId: 0 文件存证, 8 hash存证)
 */
@Route(path = "/evidence/ChainSearchActivity")
class ChainSearchActivity : BaseActivity<ActivityChainSearchBinding>(), PageLoadListener, ChainSearchContract.View {
    /**
     * Evidence type sent with every search request; when the extra is missing it falls back to
     * "0".
     */
    private val type by lazy { intent.getStringExtra("requestId") ?: "0" }
    private val presenter by lazy { createPresenter(ChainSearchPresenter::class.java) }
    private val adapter by lazy { ChainSearchAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvEvidence)
        // The result header stays hidden until the first page arrives, because onChainSearchPage
        // is the only place that shows it.
        binding.llSearchKey.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        binding.ivSearch.setOnClickListener { search() }
        // Returns true only for the IME search action, so only that action is consumed and
        // triggers a search; other actions fall through to the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.ivDel.setOnClickListener { binding.etSearch.setText("") }
        binding.tvCancel.setOnClickListener { finish() }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val model = adapter.getData()[position]
                // The row's own attestationType is used when present; otherwise the screen's
                // requestId type is used.
                presenter.loadAccessDetail(model.no, model.attestationType ?: type)
            }
        })
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            showToast("请输入文件名称或标签")
            return
        }
        // The keyword is kept on the adapter, so reloads and load-more use the last submitted
        // keyword, not whatever is currently typed in the box.
        adapter.keyword = keyword
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadChainPageByKeyword(pageList, type, adapter.keyword)
    }

    override fun refreshData() {
        // When onLoad returns false, no request is made and only the load-more footer is stopped.
        if (pageList.onLoad()) presenter.loadChainPageByKeyword(pageList, type, adapter.keyword)
        else binding.xrvEvidence.loadMoreComplete()
    }

    override fun onChainSearchPage(model: PageModel<ChainModel>?) {
        // A null response counts as total 0 and adds no rows. If the list is then empty, the empty
        // layout is shown and the header reads the keyword with "0".
        pageList.totalCount = model?.total ?: 0
        // The list is cleared only on a refresh, so a new search replaces the old results while
        // load-more appends to them.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        // currentCount is the number of rows actually held after appending, and the next onLoad
        // call checks against it.
        pageList.currentCount = adapter.getData().size
        binding.llSearchKey.visibility = View.VISIBLE
        binding.tvKeyword.text = adapter.keyword
        binding.tvCount.text = pageList.totalCount.toString()
    }
}
