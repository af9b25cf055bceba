/*
 * Supplies RxJava schedulers: io for background work and the Android main thread for delivery,
 * plus a FlowableTransformer that applies both through compose. The later transformer methods are
 * aliases of ioMain.
 */
package com.solsavio.common.bus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 线程调度
 */
object BusSchedulers {

    /**
     * JvmStatic lets Java call these as static methods on BusSchedulers.
     */
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = mainThread()

    /**
     * 子线程请求, 主线程回调
     */
    @JvmStatic
    fun <T : Any> ioMain(): FlowableTransformer<T, T> =
        FlowableTransformer { upstream -> upstream.subscribeOn(io()).observeOn(mainThread()) }

    /**
     * subscribeOn(io) moves subscription and upstream work off the main thread, while observeOn
     * sends every item downstream on the main thread.
     */
    @JvmStatic
    fun <T : Any> ioToMain(): FlowableTransformer<T, T> = ioMain()

    @JvmStatic
    fun <T : Any> applySchedulers(): FlowableTransformer<T, T> = ioMain()

    @JvmStatic
    fun <T : Any> transformer(): FlowableTransformer<T, T> = ioMain()
}
