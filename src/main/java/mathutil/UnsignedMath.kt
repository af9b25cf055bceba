/*
 * Exposes unsigned division and remainder for UInt and ULong as public functions, each forwarding
 * to the matching function in unsignedops. The suppression lets this file use the stdlib-internal
 * InlineOnly annotation, so every call is inlined at its call site and these wrappers add no call
 * of their own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mathutil

import kotlin.internal.InlineOnly
import unsignedops.divideUInt
import unsignedops.divideULong
import unsignedops.remainderUInt
import unsignedops.remainderULong

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun uintDivide(a: UInt, b: UInt): UInt
        = divideUInt(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun ulongDivide(a: ULong, b: ULong): ULong
        = divideULong(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun uintRemainder(a: UInt, b: UInt): UInt
        = remainderUInt(a, b)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun ulongRemainder(a: ULong, b: ULong): ULong
        = remainderULong(a, b)
