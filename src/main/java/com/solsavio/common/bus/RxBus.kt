/*
 * One app-wide event bus: post pushes events into a serialized PublishProcessor, and each
 * subscriber receives them buffered and on the main thread. Only events posted after subscribing
 * are delivered. The caller owns the returned Disposable and must dispose it, for example through
 * RxManager.
 */
package com.solsavio.common.bus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * 事件总线, 事件在主线程送达
 */
class RxBus private constructor() {

    /**
     * toSerialized lets post be called from several threads at once.
     */
    private val processor: FlowableProcessor<RxEvent> = PublishProcessor.create<RxEvent>().toSerialized()

    fun post(vararg events: RxEvent) {
        // Events go out in argument order; with no subscribers they are dropped.
        events.forEach { processor.onNext(it) }
    }

    /**
     * Each call builds a new chain with an unbounded buffer, so a busy main thread delays events
     * instead of failing.
     */
    fun toFlowable(): Flowable<RxEvent> =
        processor.onBackpressureBuffer().observeOn(BusSchedulers.mainThread())

    /**
     * Handler exceptions are caught and printed, so one failing event does not end the
     * subscription.
     */
    fun subscribe(onEvent: (RxEvent) -> Unit): Disposable =
        toFlowable().subscribe({ try { onEvent(it) } catch (e: Exception) { e.printStackTrace() } }, { it.printStackTrace() })

    fun toFlowable(onEvent: (RxEvent) -> Unit): Disposable = subscribe(onEvent)

    companion object {
        // JvmField exposes the singleton as a static field for Java callers.
        @JvmField
        val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance

        fun instance(): RxBus = instance
    }
}
