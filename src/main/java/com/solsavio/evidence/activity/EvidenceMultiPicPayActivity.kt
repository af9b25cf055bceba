/*
 * Lists the photos of one evidence group (parentId) and lets the user check unpaid ones and pay
 * for them together. Pages come from the presenter into onEvidencePage, with the same
 * refresh-or-append handling used for paged lists elsewhere. updatePayButton is re-run whenever
 * the data or a checkbox changes. It keeps the pay bar and the selected-count label in step with
 * the list. An RxBus update event reloads the list from the first page.
 */
package com.solsavio.evidence.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.CompleteCheckedAdapter
import com.solsavio.evidence.databinding.ActivityMultiPicPayBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.presenter.EvidencePresenter
import common.refresh.listener.PageLoadListener
import contract.EvidenceContract
import listener.OnItemClickListener

/**
 * 一组拍照取证: 勾选待支付的照片批量支付, 点击照片看详情
 */
@Route(path = "/evidence/EvidenceMultiPicPayActivity")
class EvidenceMultiPicPayActivity : BaseTitleActivity<ActivityMultiPicPayBinding>(), PageLoadListener, EvidenceContract.View {
    private val presenter by lazy { createPresenter(EvidencePresenter::class.java) }
    /**
     * The adapter's callback runs updatePayButton, so each checkbox change refreshes the pay bar
     * and count.
     */
    private val adapter by lazy { CompleteCheckedAdapter(ArrayList()) { updatePayButton() } }
    private val pageList by lazy { PageList() }
    /**
     * Group id sent with every page request; it is passed on as-is even when null.
     */
    private val parentId by lazy { intent.getStringExtra("parentId") }

    override fun initView() {
        super.initView()
        titleBuilder.create("拍照取证").build()
        // Check mode makes the rows show checkboxes, which is what the pay button reads.
        adapter.isCheckModel = true
        binding.xrvEvidence.setAdapter(adapter, 1, 0, 0)
        presenter.bindRecyclerView(binding.xrvEvidence)
        updatePayButton()
    }

    override fun initListener() {
        super.initListener()
        // The subscription is registered with addDisposable. Any evidence-update broadcast
        // restarts paging from the first page.
        addDisposable(RxBus.instance().subscribe {
            if (it.action == "com.sqkj.sxevidence.APP_EVIDENCE_UPDATE") reloadData()
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                presenter.loadEvidenceDetail(adapter.getData()[position].attestationId)
            }
        })
        binding.btnPay.setOnClickListener {
            // Only checked rows are paid. A null attestationId is sent as an empty string.
            val ids = adapter.getData().filter { it.isChecked }.map { it.attestationId.orEmpty() }
            if (ids.isEmpty()) showToast("请选择待支付的证据") else presenter.payEvidences(ids, "1")
        }
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        // "1" is the same evidence-type code the detail screen labels as photo evidence.
        presenter.loadEvidencePage(pageList, "1", parentId)
    }

    override fun refreshData() {
        if (pageList.onLoad()) presenter.loadEvidencePage(pageList, "1", parentId)
        else binding.xrvEvidence.loadMoreComplete()
    }

    override fun onEvidencePage(model: PageModel<EvidenceModel>?) {
        pageList.totalCount = model?.total ?: 0
        // Clearing on refresh also drops earlier checkbox selections, because the checked state
        // lives on the row models.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty())
        pageList.currentCount = adapter.getData().size
        // Re-run after every page because the set of unpaid rows and checked rows may have
        // changed.
        updatePayButton()
    }

    /** 有待支付的照片时显示支付栏, 按钮上为选中的张数 */
    private fun updatePayButton() {
        // The bar stays visible while any row has payStatus "0", even if nothing is checked yet.
        binding.flPay.visibility = if (adapter.getData().any { it.payStatus == "0" }) View.VISIBLE else View.GONE
        val count = adapter.getData().count { it.isChecked }
        // For example, 3 checked rows give "支付 (3)"; with none checked the label is plain "支付".
        binding.btnPay.text = if (count == 0) "支付" else "支付 ($count)"
    }
}
