/*
 * Unsigned division and remainder; a zero divisor throws ArithmeticException.
 */
package unsignedops

/**
 * 无符号整数的除法与取余
 */
fun divideUInt(a: UInt, b: UInt): UInt = a / b

fun divideULong(a: ULong, b: ULong): ULong = a / b

fun remainderUInt(a: UInt, b: UInt): UInt = a % b

fun remainderULong(a: ULong, b: ULong): ULong = a % b
