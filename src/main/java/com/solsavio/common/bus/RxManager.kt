/*
 * Collects disposables in a CompositeDisposable, disposing all of them with one clear call; the
 * manager then accepts new ones.
 */
package com.solsavio.common.bus

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 管理页面的订阅, 页面销毁时统一取消
 */
class RxManager {

    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }
}
