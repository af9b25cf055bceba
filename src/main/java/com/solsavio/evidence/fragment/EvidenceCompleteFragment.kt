/*
 * Pages through the completed on-site evidence of one capture type and decides what a tap opens.
 * reloadData and refreshData ask EvidencePresenter for the first or next page, and onEvidencePage
 * merges each reply into the adapter. A tap opens the photo group page, a pay confirmation or the
 * evidence detail, depending on the record. The list reloads on a matching evidence update, an
 * extras update, a user switch or a tap on the empty view.
 */
package com.solsavio.evidence.fragment

import callback.DialogCallback
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.adapter.CompleteEvidenceAdapter
import com.solsavio.evidence.databinding.FragmentEvidenceCompleteBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.presenter.EvidencePresenter
import common.refresh.listener.PageLoadListener
import contract.EvidenceContract
import dialog.ConfirmDialog
import empty.OnEmptyRefreshListener
import listener.OnItemClickListener

/**
 * 取证成功的证据 (requestId: 1 拍照, 2 录像, 3 录音, 4 录屏); 拍照按组显示
 */
class EvidenceCompleteFragment : BaseFragment<FragmentEvidenceCompleteBinding>(), PageLoadListener, EvidenceContract.View {
    /**
     * Defaults to "1" when no argument or requestId is given; it is also sent with payment
     * requests.
     */
    private val type by lazy { arguments?.getString("requestId", "1") ?: "1" }
    private val presenter by lazy { createPresenter(EvidencePresenter::class.java) }
    private val adapter by lazy { CompleteEvidenceAdapter(ArrayList()) }
    private val pageList by lazy { PageList() }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvEvidence)
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            // Evidence updates reload only the matching type; extras updates and user switches
            // reload every type.
            when (it.action) {
                "com.sqkj.sxevidence.APP_EVIDENCE_UPDATE" -> if (it.string == type) reloadData()
                "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPDATE", "com.sqkj.sxevidence.APP_USER_SWITCH" -> reloadData()
            }
        })
        presenter.emptyLayout().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                openEvidence(adapter.getData()[position])
            }
        })
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadEvidencePage(pageList, type, null)
    }

    override fun refreshData() {
        if (pageList.onLoad()) presenter.loadEvidencePage(pageList, type, null)
        else binding.xrvEvidence.loadMoreComplete()
    }

    override fun onEvidencePage(model: PageModel<EvidenceModel>?) {
        pageList.totalCount = model?.total ?: 0
        // Rows are cleared before the reply is checked, so a refresh that returns nothing leaves
        // the list empty.
        if (pageList.hasRefresh) adapter.getData().clear()
        val list = model?.list.orEmpty()
        if (list.isNotEmpty()) {
            adapter.addData(list)
        } else {
            // An empty reply adds nothing, so the list is redrawn here to drop the rows removed by
            // the clear above.
            adapter.notifyDataSetChanged()
            if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty()
        }
        pageList.currentCount = adapter.getData().size
    }

    /** 一组照片: 进入该组 (可多选支付); 待支付: 支付; 其余: 详情 */
    private fun openEvidence(model: EvidenceModel) {
        // Checks run in this order: a non-empty sum marks a photo group, which opens the group
        // page even when unpaid; otherwise payStatus "0" asks before paying from the balance;
        // anything else loads the detail by attestationId.
        if (!model.sum.isNullOrEmpty()) {
            navigation("/evidence/EvidenceMultiPicPayActivity", PageParams().append("parentId", model.id))
        } else if (model.payStatus == "0") {
            ConfirmDialog.create(context)
                .setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        // A null attestationId is sent as an empty string.
                        presenter.payAttestation(model.attestationId.orEmpty(), type)
                    }

                    override fun onCancel() {}
                })
                .showWithTip("支付", "该证据待支付，确认从余额中支付吗？", "支付", "取消").show()
        } else {
            presenter.loadEvidenceDetail(model.attestationId)
        }
    }
}
