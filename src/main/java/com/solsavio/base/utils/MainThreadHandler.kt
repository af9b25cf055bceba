/*
 * A Handler whose callback constructor binds to the main looper, while the other constructor uses
 * the looper passed in. execute posts a Runnable, and sendEmpty sends an empty message.
 */
package com.solsavio.base.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程 Handler
 */
open class MainThreadHandler : Handler {

    constructor(looper: Looper) : super(looper)

    constructor(callback: Handler.Callback) : super(Looper.getMainLooper(), callback)

    fun execute(runnable: Runnable) {
        post(runnable)
    }

    fun sendEmpty(what: Int) {
        sendEmptyMessage(what)
    }
}
