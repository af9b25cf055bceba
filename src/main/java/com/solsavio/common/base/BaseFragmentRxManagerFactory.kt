/*
 * Supplies a new RxManager on every invoke, for deferred creation.
 */
package com.solsavio.common.base

import com.solsavio.common.bus.RxManager

/**
 * 延迟创建 RxManager
 */
internal object BaseFragmentRxManagerFactory : () -> RxManager {
    override fun invoke(): RxManager = RxManager()
}
