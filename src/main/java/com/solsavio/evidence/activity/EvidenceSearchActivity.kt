/*
 * Searches successful evidence records by label or location and opens the results. search stores
 * the trimmed keyword on the adapter. reloadData and refreshData page through results for that
 * keyword, and showList merges each page and updates the header with the keyword and total.
 * Tapping a row opens a pay confirmation for unpaid evidence, or loads the detail for any other
 * record. An RxBus update event re-runs the current search, so a record paid from this screen is
 * refreshed in the list.
 */
package com.solsavio.evidence.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import callback.DialogCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.SearchEvidenceAdapter
import com.solsavio.evidence.databinding.ActivityEvidenceSearchBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.presenter.EvidenceOperationPresenter
import common.refresh.listener.PageLoadListener
import contract.EvidenceOperationContract
import dialog.ConfirmDialog
import listener.OnItemClickListener

/**
 * 在取证成功的证据内按标签或地点搜索
 */
@Route(path = "/evidence/EvidenceSearchActivity")
class EvidenceSearchActivity : BaseActivity<ActivityEvidenceSearchBinding>(), PageLoadListener, EvidenceOperationContract.View {
    private val presenter by lazy { createPresenter(EvidenceOperationPresenter::class.java) }
    private val adapter by lazy { SearchEvidenceAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvEvidence)
        // The result header stays hidden until showList has run at least once.
        binding.llSearchKey.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            // The reload happens only after a keyword has been searched, so an update event before
            // the first search never sends an empty-keyword query.
            if (it.action == "com.sqkj.sxevidence.APP_EVIDENCE_UPDATE" && adapter.keyword.isNotEmpty()) reloadData()
        })
        binding.ivSearch.setOnClickListener { search() }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.ivDel.setOnClickListener { binding.etSearch.setText("") }
        binding.tvCancel.setOnClickListener { finish() }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                openEvidence(adapter.getData()[position])
            }
        })
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    private fun search() {
        val keyword = binding.etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            showToast("请输入标签或地点")
            return
        }
        // Later reloads, load-more and update events all use this stored keyword, not the current
        // text in the box.
        adapter.keyword = keyword
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadEvidenceList(pageList, adapter.keyword)
    }

    override fun refreshData() {
        // When onLoad returns false, nothing is requested and only the load-more footer is
        // stopped.
        if (pageList.onLoad()) presenter.loadEvidenceList(pageList, adapter.keyword)
        else binding.xrvEvidence.loadMoreComplete()
    }

    override fun showList(model: PageModel<EvidenceModel>?) {
        pageList.totalCount = model?.total ?: 0
        // A refresh replaces the rows; load-more appends. A null response adds nothing and counts
        // as total 0.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        // The empty layout appears only when no rows remain after merging the page.
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        // currentCount is the number of rows held after merging, and the next onLoad call checks
        // against it.
        pageList.currentCount = adapter.getData().size
        binding.llSearchKey.visibility = View.VISIBLE
        binding.tvKeyword.text = adapter.keyword
        binding.tvCount.text = pageList.totalCount.toString()
    }

    /** 待支付: 支付; 其余: 详情 */
    private fun openEvidence(model: EvidenceModel) {
        // payStatus "0" marks unpaid evidence. Only that value leads to the pay dialog; every
        // other status, including null, opens the detail.
        if (model.payStatus == "0") {
            ConfirmDialog.create(this)
                .setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        // Null id or type is sent as an empty string.
                        presenter.payAttestation(model.attestationId.orEmpty(), model.evidenceType.orEmpty())
                    }

                    // Cancelling leaves the record unpaid and does nothing else.
                    override fun onCancel() {}
                })
                .showWithTip("支付", "该证据待支付，确认从余额中支付吗？", "支付", "取消").show()
        } else {
            presenter.loadEvidenceDetail(model.attestationId)
        }
    }
}
