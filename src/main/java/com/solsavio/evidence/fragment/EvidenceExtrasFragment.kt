/*
 * Shows a refreshable list of evidence records loaded through EvidenceListPresenter and keeps it
 * in step with bus events. initView attaches the adapter and hands the recycler view to the
 * presenter. initData, pull-to-refresh, the empty-layout retry and some bus events all go through
 * loadMoreData, which resets the view and asks the presenter for the list; onListSuccess then
 * fills the adapter. After each successful load, the count of unsubmitted records is posted back
 * onto the bus.
 */
package com.solsavio.evidence.fragment

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.bus.Tuple2
import com.solsavio.evidence.adapter.ExtrasEvidenceAdapter
import com.solsavio.evidence.databinding.FragmentEvidenceExtrasBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.presenter.EvidenceListPresenter
import empty.OnEmptyRefreshListener
import com.solsavio.common.permission.PermissionGroups
import common.refresh.listener.LoadMoreListener
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest
import refresh.RefreshView.OnRefreshListener
import contract.EvidenceListContract

class EvidenceExtrasFragment : BaseFragment<FragmentEvidenceExtrasBinding>(), LoadMoreListener,
    OnRefreshListener, EvidenceListContract.View {
    /**
     * Starts with an empty list; onListSuccess replaces its contents on each load.
     */
    private val adapter by lazy { ExtrasEvidenceAdapter(ArrayList()) }
    private val presenter by lazy { createPresenter(EvidenceListPresenter::class.java) }

    override fun initView() {
        super.initView()
        binding.xrvEvidence.setAdapter(adapter, 1, 10, 16)
        presenter.bindRecyclerView(binding.xrvEvidence)
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            when (it.action) {
                "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPDATE" -> loadMoreData()
                "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_PROGRESS" -> {
                    // Looks for the row whose attestationId equals the first value of the event's
                    // Tuple2, while the second value is compared with 100 as upload progress; if
                    // no id matches, the list is left untouched.
                    for (i in 0 until adapter.getData().size) {
                        if (adapter.getData()[i].attestationId == (it.serializable as Tuple2).getFirst()) {
                            // Full redraw when finished, payload update while the upload is in progress
                            if (AppConfig.isChainFirst() || (it.serializable as Tuple2).getSecond() == 100) {
                                adapter.notifyItemChanged(i)
                            } else {
                                adapter.notifyItemChanged(i, 0)
                            }
                            // Stops at the first match, so if ids repeat, only the first matching
                            // row is redrawn.
                            return@subscribe
                        }
                    }
                }
                "com.sqkj.sxevidence.APP_USER_SWITCH" -> {
                    // The presenter flag is set before the reload so that the request for the new
                    // user runs as a first load.
                    presenter.firstLoad = true
                    loadMoreData()
                }
            }
        })
        presenter.emptyLayout().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                // A retry from the empty layout first asks for storage permission; only a grant
                // reloads, and a refusal shows an error in the same layout.
                PermissionRequest.with(context).setCallback(object :
                    PermissionCallback {
                    override fun onPermissionResult(granted: Boolean) {
                        if (granted) {
                            loadMoreData()
                        } else {
                            presenter.emptyLayout().showError(-1, "请授予读写权限后再操作")
                        }
                    }
                }).request(PermissionGroups.STORAGE)
            }
        })
        binding.xrvEvidence.setOnRefreshListener(this)
    }

    override fun loadMoreData() {
        // The view is reset before every request, whatever started it: init, refresh, an update
        // event or a user switch.
        binding.xrvEvidence.reset()
        presenter.requestList()
    }

    override fun initData() {
        super.initData()
        loadMoreData()
    }

    override fun onListSuccess(list: List<EvidenceModel>) {
        // Clearing first means an empty result leaves no rows, so the empty layout is shown; for
        // example, 3 old rows and an empty result give 0 rows and the empty view.
        adapter.getData().clear()
        if (list.isNotEmpty()) {
            adapter.setData(list as MutableList<EvidenceModel>)
        } else if (adapter.getData().size == 0) {
            presenter.emptyLayout().showEmpty()
        }

        // Count shown on the "not uploaded" tab title
        var unSubmit = 0
        // Counts over the replaced data; for example, 5 records of which 2 are submitted posts 3.
        for (bean in adapter.getData()) {
            if (!bean.isSubmit()) {
                unSubmit++
            }
        }
        // EvidencePageFragment listens for this action and puts the count in its tab title.
        RxBus.instance().post(
            RxEvent(
                "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPLOAD",
                unSubmit
            )
        )
    }
}
