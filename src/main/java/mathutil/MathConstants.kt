package mathutil

import kotlin.math.ln
import kotlin.math.sqrt

/** 数学常数的实用值 */
object MathConstants {
    /** ln2常数 */
    @JvmField
    val LN2 = ln(2.0)

    /** 浮点常数的epsilon值(2^-52) */
    @JvmField
    val EPSILON = Math.ulp(1.0)

    /** sqrt(EPSILON)或2^-26的值 */
    @JvmField
    val SQRT_EPSILON = sqrt(EPSILON)

    /** 4次根号epsilon或2^-13的值 */
    @JvmField
    val FOURTH_ROOT_EPSILON = sqrt(SQRT_EPSILON)

    /** 1 / sqrt(EPSILON)或2^26的值 */
    @JvmField
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON

    /** 1 / 4次根号epsilon或2^13的值 */
    @JvmField
    val INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON
}
