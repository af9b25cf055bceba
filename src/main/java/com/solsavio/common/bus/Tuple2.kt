/*
 * Immutable pair of untyped values; writing it out succeeds only when both values are serializable
 * too.
 */
package com.solsavio.common.bus

import java.io.Serializable

/**
 * 二元组
 */
class Tuple2(private val first: Any?, private val second: Any?) : Serializable {

    fun getFirst(): Any? = first

    fun getSecond(): Any? = second
}
