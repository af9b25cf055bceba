/*
 * Paged message list. PageList holds the paging state: reloadData resets it and asks for the first
 * page, refreshData asks for the next page while onLoad() allows it, and showMessages adds each
 * returned page to the adapter. A tap on an unread item requests marking it read, and onMarkedRead
 * updates that row. Deletion of one item sends its id, the title button clears all, and a bus
 * event triggers a full reload.
 */
package com.solsavio.account.activity

import account.adapter.MessageAdapter
import account.contract.MessageContract
import account.presenter.MessagePresenter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityMessageBinding
import com.solsavio.account.model.MessageModel
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageList
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.PageModel
import common.refresh.listener.PageLoadListener
import listener.OnItemClickListener

/**
 * 类描述：消息中心, 点击标记已读, 长按删除一条, 右上角清空
 */
@Route(path = "/account/MessageActivity")
class MessageActivity : BaseTitleActivity<ActivityMessageBinding>(), MessageContract.View, PageLoadListener {
    /**
     * Shared between requests and responses: showMessages reads hasRefresh and writes totalCount
     * and currentCount.
     */
    private val pageList = PageList()
    private val adapter by lazy { MessageAdapter(arrayListOf()) }
    private val presenter by lazy { createPresenter(MessagePresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.create("消息中心").build()
        baseBinding.titleContainer.tvMainRight.text = "清空"
        baseBinding.titleContainer.tvMainRight.visibility = View.VISIBLE
        binding.xrvMessage.adapter = adapter
        binding.xrvMessage.setOnRefreshListener(this)
        presenter.bindRecyclerView(binding.xrvMessage)
    }

    override fun initData() {
        super.initData()
        reloadData()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val model = adapter.getData()[position]
                // Only readStatus 0 is sent, so tapping a message that is already read makes no
                // request.
                if (model.readStatus == 0) presenter.markAsRead(model.id.toString(), position)
            }
        })
        adapter.onDelete = { position ->
            adapter.getData()[position].id?.let { presenter.deleteMessages(longArrayOf(it), false) }
        }
        baseBinding.titleContainer.tvMainRight.setOnClickListener {
            // An empty id array with the flag true asks for all messages to be deleted. Nothing is
            // sent if the list is already empty.
            if (adapter.getData().isNotEmpty()) presenter.deleteMessages(LongArray(0), true)
        }
        addDisposable(RxBus.getInstance().subscribe { event ->
            if (event.action == "com.sqkj.sxevidence.APP_USER_MESSAGE_UPDATE") reloadData()
        })
    }

    override fun onMarkedRead(position: Int) {
        adapter.getData()[position].readStatus = 1
        adapter.notifyItemChanged(position)
    }

    override fun showMessages(model: PageModel<MessageModel?>?) {
        pageList.totalCount = model?.total ?: 0
        // After a reset the old rows are cleared first, so a reload replaces the list. Later pages
        // are appended.
        if (pageList.hasRefresh) adapter.getData().clear()
        adapter.addData(model?.list.orEmpty().filterNotNull())
        // Follows the adapter size after filtering nulls. Two full pages of 10 give 20 against a
        // totalCount of, say, 25.
        pageList.currentCount = adapter.getData().size
    }

    override fun refreshData() {
        // When onLoad() returns false, no request is made and the load-more footer is closed at
        // once.
        if (pageList.onLoad()) presenter.loadMessagePage(pageList) else binding.xrvMessage.loadMoreComplete()
    }

    override fun reloadData() {
        // Must come before the request so the reply sees the reset state and clears the old rows.
        pageList.onRefresh()
        presenter.loadMessagePage(pageList)
    }
}
