/*
 * Shows the user's paged list of commission withdrawal records. reloadData resets pageList and
 * asks the presenter for a page, and the presenter answers through showPage. showPage replaces or
 * appends rows and updates pageList's counts. refreshData, the load-more callback, asks
 * pageList.onLoad() whether to request another page. Two empty views exist: binding.empty, whose
 * refresh posts a bus event and closes the screen, and the presenter's empty view, whose refresh
 * reloads the list.
 */
package com.solsavio.account.activity

import com.solsavio.base.utils.AppConfig
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityWithdrawalRecordBinding
import com.solsavio.account.model.WithdrawalModel
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.PageModel
import dialog.ConfirmDialog
import empty.OnEmptyRefreshListener
import listener.OnItemClickListener
import account.adapter.WithdrawalAdapter
import account.presenter.WithdrawalRecordPresenter
import common.refresh.listener.PageLoadListener
import com.solsavio.account.R
import contract.WithdrawalRecordContract

@Route(path = "/account/WithdrawalRecordActivity")
class WithdrawalRecordActivity : BaseTitleActivity<ActivityWithdrawalRecordBinding>(),
    PageLoadListener, WithdrawalRecordContract.RecordView {

    private val presenter by lazy { newPresenter(WithdrawalRecordPresenter::class.java) }
    private val adapter by lazy { WithdrawalAdapter(arrayListOf()) }
    private val pageList by lazy { PageList() }

    /**
     * Resets paging state before loading, so the reply is treated as a fresh first page.
     */
    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadPage(pageList)
    }

    override fun showPage(model: PageModel<WithdrawalModel>?) {
        // The page must be non-null, because the !! throws otherwise. Its total is stored so
        // pageList can compare it with currentCount.
        pageList.totalCount = model!!.total
        if (model.total == 0) {
            // A total of zero means the user has no records, so the invite prompt text is set.
            binding.empty.setEmptyMessage("还没有佣金提现的申请记录哦\n快去邀请新用户赚佣金吧！", "立即邀请")
        } else {
            binding.empty.visibility = View.GONE
        }

        // On refresh the old rows are dropped, so the first page replaces the list instead of
        // being appended to it.
        if (pageList.hasRefresh) adapter.data.clear()
        val list = model.list
        if (list.isNotEmpty()) {
            adapter.addData(list)
        } else if (adapter.data.isEmpty()) {
            presenter.emptyView().showEmpty()
        }

        // Counts the rows accumulated across all pages, not this page's size. After two pages of
        // 10 rows, this is 20.
        pageList.currentCount = adapter.data.size
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("佣金提现记录")
            .setRightResource(R.drawable.ic_warning)
            .setRightOnClickListener {
                navigate(
                    "/home/WebActivity",
                    PageParams()
                        .append("pageTitle", "活动规则")
                        .append("webUrl", "${AppConfig.host("company")}app/kol/rule")
                )
            }.build()
        binding.xrvRecord.adapter = adapter
        presenter.attachRecycler(binding.xrvRecord)
    }

    override fun initListener() {
        super.initListener()
        binding.empty.setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                // Posts the bus event and then closes this screen.
                RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_KOL_CURRENT"))
                finish()
            }
        })

        presenter.emptyView().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onRefresh() {
                reloadData()
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's accumulated data directly.
                val model = adapter.data[position]
                val status = model.status
                // 0: under review, 1: being paid out, 2: paid out, anything else: failed
                when (status) {
                    0 -> toast("提现申请核实中，请耐心等待")
                    1 -> toast("佣金打款中，请耐心等待")
                    2 -> toast("佣金已打款至提现账户，注意查收")
                    else -> ConfirmDialog.create(weakContext().get())
                        .showSimple(
                            "提现失败原因",
                            "因“${model.reason}”，您的佣金提现失败，佣金已退回您的可提现余额，您可重新发起申请。如仍有异议，可联系平台客服。",
                            "好的"
                        )
                        .show()
                }
            }
        })
        // Makes refreshData the load-more callback for the list.
        binding.xrvRecord.setOnRefreshListener(this)
    }

    override fun refreshData() {
        // When onLoad() returns false, no request is made and the load-more footer is simply
        // closed.
        if (pageList.onLoad()) presenter.loadPage(pageList)
        else binding.xrvRecord.loadMoreComplete()
    }
}
