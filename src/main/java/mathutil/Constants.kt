package mathutil

/**
 * 自然常数(e).
 */
@SinceKotlin("1.2")
public const val E: Double = 2.718281828459045235

/**
 * 圆周率(Pi).
 */
@SinceKotlin("1.2")
public const val PI: Double = 3.141592653589793116
