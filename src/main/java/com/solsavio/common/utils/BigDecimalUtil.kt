/*
 * Extensions on String and Double that do add, subtract, multiply and divide with BigDecimal and
 * return a Double, plus DecimalFormat helpers that turn a Double into text. A Double goes in
 * through BigDecimal.valueOf, which uses its shortest decimal text, so 0.1.add(0.2) gives 0.3
 * instead of 0.30000000000000004. Division always rounds HALF_UP to a scale.
 */
package com.solsavio.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

//加法运算 两个数据的和, 返回结果为double类型数据
fun String.add(v: String) = BigDecimal(this).add(BigDecimal(v)).toDouble()
/**
 * A String operand must be a number such as "1.5" or "2e3". Any other text, blank text included,
 * makes BigDecimal throw NumberFormatException. A NaN or infinite Double also throws.
 */
fun String.add(v: Double) = BigDecimal(this).add(BigDecimal.valueOf(v)).toDouble()
fun Double.add(v: String) = BigDecimal.valueOf(this).add(BigDecimal(v)).toDouble()
fun Double.add(v: Double) = BigDecimal.valueOf(this).add(BigDecimal.valueOf(v)).toDouble()

// 创建一个DecimalFormat实例，指定格式为“0.00”（这表示整数部分至少显示一个数字，小数部分精确到两位）
fun Double.formatTwoDecimals(): String {
   // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes "0.12". The decimal separator
   // follows the default locale.
   return DecimalFormat("0.00").format(this) ?: ""
}

fun Double.formatSixDecimals(): String {
    return DecimalFormat("0.000000").format(this) ?: ""
}
// 创建一个DecimalFormat实例，指定格式为“0.##”: 这表示数字的整数部分至少显示一个数字，小数部分最多保留两位，如果小数部分后面都是0，则这些0不会被显示。
fun Double.formatUpToTwo(): String {
    return DecimalFormat("0.##").format(this) ?: ""
}


//减法运算 从一个数据中减去另一个数据, 返回结果为double类型数据
fun Double.subtract(v: String) = BigDecimal.valueOf(this).subtract(BigDecimal(v)).toDouble()
fun String.subtract(v: String) = BigDecimal(this).subtract(BigDecimal(v)).toDouble()
fun String.subtract(v: Double) = BigDecimal(this).subtract(BigDecimal.valueOf(v)).toDouble()
fun Double.subtract(v: Double) = BigDecimal.valueOf(this).subtract(BigDecimal.valueOf(v)).toDouble()

//乘法运算 两个数据乘积, 返回结果为double类型数据
fun Double.multiply(v: String) = BigDecimal.valueOf(this).multiply(BigDecimal(v)).toDouble()
fun String.multiply(v: String) = BigDecimal(this).multiply(BigDecimal(v)).toDouble()
fun String.multiply(v: Double) = BigDecimal(this).multiply(BigDecimal.valueOf(v)).toDouble()
fun Double.multiply(v: Double) = BigDecimal.valueOf(this).multiply(BigDecimal.valueOf(v)).toDouble()

//除法运算 两个数据商, 按scale位小数四舍五入，返回结果为double类型数据
fun Double.divide(v: Double, scale: Int = 10) =
    BigDecimal.valueOf(this).divide(BigDecimal.valueOf(v), scale, RoundingMode.HALF_UP).toDouble()

/**
 * A zero divisor throws ArithmeticException. For example, 1.0.divide("3") gives 0.3333333333 at
 * the default scale of 10.
 */
fun Double.divide(v: String, scale: Int = 10) =
    BigDecimal.valueOf(this).divide(BigDecimal(v), scale, RoundingMode.HALF_UP).toDouble()

/**
 * Rounds to scale places with HALF_UP. For example, 2.345.divideByOne(2) yields 2.35, because
 * valueOf keeps the decimal 2.345 exactly.
 */
fun Double.divideByOne(scale: Int) =
    BigDecimal.valueOf(this).divide(BigDecimal("1"), scale, RoundingMode.HALF_UP).toDouble()

//除法运算 两个数据商, 按scale位小数四舍五入，返回结果为double类型数据
fun String.divide(v: String, scale: Int = 10) =
    BigDecimal(this).divide(BigDecimal(v), scale, RoundingMode.HALF_UP).toDouble()

fun String.divide(v: Double, scale: Int = 10) =
    BigDecimal(this).divide(BigDecimal.valueOf(v), scale, RoundingMode.HALF_UP).toDouble()

fun String.divideByOne(scale: Int) =
    BigDecimal(this).divide(BigDecimal("1"), scale, RoundingMode.HALF_UP).toDouble()
