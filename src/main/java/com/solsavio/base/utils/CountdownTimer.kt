/*
 * Runs callbacks on the main thread through one shared Handler: one-shot delays, once-per-second
 * repeats and a single countdown. Pending runnables are kept in lists so stop can cancel the
 * countdown and the repeats, while destroy also cancels one-shots that have not fired yet.
 */
package com.solsavio.base.utils

import android.os.Handler
import android.os.Looper

/**
 * 全局定时器 (主线程): 延时任务、每秒重复的任务和倒计时
 */
object CountdownTimer {

    interface Callback {
        fun run()
    }

    interface TimerCallback : Callback

    interface Task : Callback

    interface CountdownListener {
        fun onTick(remainTime: Long)
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val delayed = mutableListOf<Runnable>()
    private val repeating = mutableListOf<Runnable>()
    private var countdown: Runnable? = null

    /** 延时 delayMillis 后执行一次 */
    @JvmStatic
    fun schedule(callback: Callback, delayMillis: Long) {
        val runnable = object : Runnable {
            override fun run() {
                // A fired one-shot removes itself from delayed first, so destroy only cancels the
                // ones still pending.
                delayed.remove(this)
                callback.run()
            }
        }
        delayed.add(runnable)
        handler.postDelayed(runnable, delayMillis)
    }

    /** 每秒执行一次, 直到 stop */
    @JvmStatic
    fun schedule(callback: Callback) {
        val runnable = object : Runnable {
            override fun run() {
                callback.run()
                // Re-posts after the callback returns, so the first run comes one second after
                // schedule and each later gap is one second plus the callback's own running time.
                handler.postDelayed(this, 1000)
            }
        }
        repeating.add(runnable)
        handler.postDelayed(runnable, 1000)
    }

    /** 从 seconds 秒开始倒计时, 每秒回调剩余秒数, 到 0 时结束 */
    @JvmStatic
    fun start(listener: CountdownListener, seconds: Long) {
        // Starting again cancels the previous countdown's pending tick, so only one countdown runs
        // at a time.
        countdown?.let { handler.removeCallbacks(it) }
        var remain = seconds
        val runnable = object : Runnable {
            override fun run() {
                if (remain <= 0) {
                    countdown = null
                    listener.onFinish()
                } else {
                    listener.onTick(remain)
                    remain--
                    handler.postDelayed(this, 1000)
                }
            }
        }
        countdown = runnable
        // The first tick runs synchronously inside start. With seconds = 3, the listener gets
        // onTick(3), onTick(2) and onTick(1) one second apart, then onFinish one second later.
        // With seconds ≤ 0, onFinish is called at once.
        runnable.run()
    }

    /** 停止倒计时和重复任务 */
    @JvmStatic
    fun stop() {
        countdown?.let { handler.removeCallbacks(it) }
        countdown = null
        repeating.forEach { handler.removeCallbacks(it) }
        repeating.clear()
    }

    /** 停止所有任务 */
    @JvmStatic
    fun destroy() {
        stop()
        delayed.forEach { handler.removeCallbacks(it) }
        delayed.clear()
    }
}
