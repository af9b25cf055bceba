/*
 * Base class for the order lists. A subclass supplies the status code, adapter and list view, and
 * this class loads pages of that status through the presenter. It marks the first order of each
 * month and keeps an optional month tip in step with the topmost visible row. showOrders is the
 * presenter callback, while reloadData and refreshData drive paging through pageList, whose state
 * must be reset or advanced before each loadOrderPage call.
 */
package com.solsavio.account.fragment

import account.contract.OrderContract
import account.presenter.OrderPresenter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsavio.account.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.common.widget.xrecyclerview.XRecyclerView
import com.solsavio.pay.model.OrderModel
import common.refresh.listener.PageLoadListener

/**
 * 一种状态的订单 (status: 0 待支付, 1 已完成, 2 交易取消) 分页列表; 每月第一条显示月份, dateTips 显示顶部条目的月份
 */
abstract class OrderListFragment<VB : ViewBinding> : BaseFragment<VB>(), OrderContract.View, PageLoadListener {
    private val presenter by lazy { createPresenter(OrderPresenter::class.java) }
    private val pageList by lazy { PageList() }

    abstract val status: String
    abstract val adapter: BaseBindingAdapter<OrderModel, *>
    abstract val orderView: XRecyclerView
    open val dateTips: TextView? = null

    override fun initView() {
        super.initView()
        orderView.adapter = adapter
        orderView.setOnRefreshListener(this)
        presenter.bindRecyclerView(orderView)
        // The tip stays hidden until showDateTips finds an order at the top of the list.
        dateTips?.visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        orderView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step, so the tip follows the row at the top while the user
                // scrolls.
                showDateTips()
            }
        })
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun reloadData() {
        pageList.onRefresh()
        presenter.loadOrderPage(pageList, status)
    }

    override fun refreshData() {
        if (pageList.onLoad()) presenter.loadOrderPage(pageList, status) else orderView.loadMoreComplete()
    }

    override fun showOrders(model: PageModel<OrderModel>?) {
        pageList.totalCount = model?.total ?: 0
        // A refresh replaces the held rows and a load-more appends to them. getData() is changed
        // directly, so notifyDataSetChanged is called by hand below.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.getData().addAll(model?.list.orEmpty())
        // Month flags are recomputed over the whole list each time. A new page's first order may
        // fall in the same month as the previous page's last order, and in that case it gets no
        // header.
        adapter.getData().forEachIndexed { i, order ->
            order.first = i == 0 || month(order) != month(adapter.getData()[i - 1])
        }
        adapter.notifyDataSetChanged()
        if (adapter.getData().isEmpty()) presenter.emptyLayout().showEmpty(R.drawable.img_data_empty, "暂无订单")
        pageList.currentCount = adapter.getData().size
        showDateTips()
    }

    /**
     * Takes the first seven characters of createTime, which is the year-month part of a yyyy-MM-dd
     * HH:mm:ss time. A null time gives an empty key, so neighbouring orders without a time share
     * one group.
     */
    private fun month(order: OrderModel) = order.createTime.orEmpty().take(7)

    private fun showDateTips() {
        val tips = dateTips ?: return
        // The cast requires the list to use a LinearLayoutManager. With no visible row, the
        // position is -1 and is clamped to 0.
        val position = (orderView.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val order = adapter.getData().getOrNull(position.coerceAtLeast(0))
        // An index past the data, including any index on an empty list, hides the tip, and
        // formatDate is then given an empty string.
        tips.visibility = if (order == null) View.GONE else View.VISIBLE
        tips.text = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy年M月", order?.createTime ?: "")
    }
}
