/*
 * Gives a presenter its page's view and activity through weak references, so the presenter never
 * keeps them alive. Any getter returns null until attach has run, and again after detach or once
 * the referents are collected. Subscriptions go into one RxManager that detach clears. The
 * paged-list members work on an XRecyclerView set by bindRecyclerView: getRecycler and every
 * accessor built on it throw until one is bound, while reset does nothing then. Most other members
 * are aliases that delegate to these few getters.
 */
package com.solsavio.common.base

import android.app.Activity
import android.content.Context
import com.solsavio.common.bus.RxManager
import com.solsavio.common.widget.empty.EmptyLayout
import com.solsavio.common.widget.xrecyclerview.XRecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Presenter 基类: 持有视图与页面 (弱引用), 页面销毁时释放它们并取消订阅
 */
abstract class BasePresenter<V : BaseView> {

    private var viewRef: WeakReference<V>? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Created lazily on first use; detach also creates it, even when nothing was added.
     */
    private val rxManager by lazy { RxManager() }

    /** 关联视图和页面 */
    open fun attach(view: V?, activity: Activity?) {
        // Passing null drops any earlier reference instead of keeping it.
        viewRef = view?.let { WeakReference(it) }
        activityRef = activity?.let { WeakReference(it) }
    }

    /** 释放视图和页面, 取消订阅 */
    open fun detach() {
        // Disposes every added subscription but leaves the manager usable, so a later attach can
        // add new ones.
        rxManager.clear()
        viewRef?.clear()
        activityRef?.clear()
        viewRef = null
        activityRef = null
    }

    // ---- 视图
    @get:JvmName("viewValue")
    val view: V?
        get() = viewRef?.get()

    /**
     * The property getter is renamed viewValue on the JVM, which frees the name getView for this
     * function without a signature clash.
     */
    fun getView(): V? = view

    fun view(): V? = view

    /**
     * T is erased, so this as? never fails here; a wrong T throws ClassCastException where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewAs")
    fun <T> view(): T? = view as? T

    val mView: V?
        get() = view

    val presenterView: V?
        get() = view

    // ---- 页面
    @get:JvmName("activityValue")
    val activity: Activity?
        get() = activityRef?.get()

    fun getActivity(): Activity? = activity

    fun activity(): Activity? = activity

    @Suppress("UNCHECKED_CAST")
    @JvmName("activityAs")
    fun <T> activity(): T? = activity as? T

    val mActivity: Activity?
        get() = activity

    fun attachedActivity(): Activity? = activity

    // ---- Context
    @get:JvmName("contextValue")
    val context: Context?
        get() = activity

    fun getContext(): Context? = context

    fun context(): Context? = context

    val mContext: Context?
        get() = context

    fun attachedContext(): Context? = context

    // ---- 订阅
    fun addDisposable(disposable: Disposable) {
        rxManager.add(disposable)
    }

    fun addSubscription(disposable: Disposable) = addDisposable(disposable)

    // ---- 分页列表
    private var recycler: XRecyclerView? = null

    /** 首次加载 */
    var firstLoad: Boolean = true

    fun bindRecyclerView(recyclerView: XRecyclerView) {
        recycler = recyclerView
    }

    fun attachRecycler(recyclerView: XRecyclerView) = bindRecyclerView(recyclerView)

    fun pageHelper(recyclerView: XRecyclerView) = bindRecyclerView(recyclerView)

    /**
     * Throws IllegalStateException carrying the message when no list has been bound.
     */
    fun getRecycler(): XRecyclerView = checkNotNull(recycler) { "列表未关联" }

    fun pageView(): XRecyclerView = getRecycler()

    fun getPageView(): XRecyclerView = getRecycler()

    val pageState: XRecyclerView
        get() = getRecycler()

    /**
     * Returns the list itself, not its EmptyLayout; the EmptyLayout comes from the emptyView()
     * function.
     */
    @get:JvmName("emptyViewValue")
    val emptyView: XRecyclerView
        get() = getRecycler()

    fun getEmptyView(): EmptyLayout = getRecycler().emptyView

    fun emptyView(): EmptyLayout = getEmptyView()

    fun stateView(): EmptyLayout = getEmptyView()

    fun emptyLayout(): EmptyLayout = getEmptyView()

    fun getEmptyLayout(): EmptyLayout = getEmptyView()

    /** 结束刷新与加载, 收起空布局 */
    fun reset() {
        // The safe call makes this a no-op when no list is bound, unlike getRecycler.
        recycler?.reset()
    }

    fun stopRefresh() = reset()

    fun finishRefresh() = reset()

    fun finishLoading() = reset()

    fun hideLoading() = reset()
}
