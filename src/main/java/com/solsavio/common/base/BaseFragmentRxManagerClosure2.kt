package com.solsavio.common.base

import com.solsavio.common.bus.RxManager

/**
 * 延迟创建 RxManager
 */
internal object BaseFragmentRxManagerClosure2 : () -> RxManager {
    override fun invoke(): RxManager = RxManager()
}
