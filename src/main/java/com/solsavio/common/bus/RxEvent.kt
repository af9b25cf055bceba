/*
 * Event carried by RxBus: an action name and an optional untyped value, whose typed accessors give
 * null or the default when the value has another type.
 */
package com.solsavio.common.bus

import java.io.Serializable

/**
 * 总线事件: 动作 + 可选的值
 */
class RxEvent @JvmOverloads constructor(val action: String, val value: Any? = null) {

    val string: String?
        get() = value as? String

    val serializable: Serializable?
        get() = value as? Serializable

    /**
     * A Long 5 is not an Int, so it yields the default.
     */
    fun getInt(default: Int): Int = value as? Int ?: default

    fun getBoolean(defValue: Boolean): Boolean = value as? Boolean ?: defValue
}
