/*
 * Ends a list's refresh and shows the outcome of a failed or empty load: in the list's empty
 * layout when count is 0, otherwise as a toast through doResponse.
 */
@file:JvmName("PageState")

package com.solsavio.common.base.page

import com.solsavio.common.widget.empty.EmptyLayout
import com.solsavio.common.widget.xrecyclerview.XRecyclerView

/**
 * 列表加载失败: 结束刷新; 列表为空时在空布局显示错误, 否则提示信息
 */
fun XRecyclerView?.setState(message: String?, count: Int) {
    // A null list only toasts the message.
    this ?: return doResponse(message)
    refreshComplete()
    // The EmptyLayout overload decides: an error in the layout for count 0, a toast otherwise.
    emptyView.setState(message, count)
}

/** 列表为空时显示给定的空布局图标与文字, 并提示信息 */
fun XRecyclerView?.setState(message: String?, count: Int, emptyIcon: Int, emptyText: String) {
    this?.refreshComplete()
    // Unlike the other overloads, this one toasts the message in every case, even after showing
    // the empty layout.
    if (this != null && count == 0) {
        emptyView.visibility = android.view.View.VISIBLE
        emptyView.showEmpty(emptyIcon, emptyText)
    }
    doResponse(message)
}

fun EmptyLayout?.setState(message: String?, count: Int) {
    if (this != null && count == 0) {
        visibility = android.view.View.VISIBLE
        showError(0, message)
    } else {
        doResponse(message)
    }
}

/**
 * The extension above compiles to this same static signature, hence the other JVM name.
 */
@JvmName("setStateOf")
fun setState(view: XRecyclerView?, message: String?, count: Int) = view.setState(message, count)
