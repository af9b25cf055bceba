/*
 * Supplies a new MainThreadHandler bound to the main Looper each time it is invoked, wherever a
 * handler-producing function is expected.
 */
package com.solsavio.common.utils.file

import android.os.Looper
import com.solsavio.base.utils.MainThreadHandler

/**
 * 创建绑定主线程Looper的Handler
 * - 每次调用都会新建一个实例
 */
internal class MainThreadHandlerFactory : () -> MainThreadHandler {
    override fun invoke(): MainThreadHandler = MainThreadHandler(Looper.getMainLooper())
}
