/*
 * Converts dp to whole pixels, adding 0.5 so the result rounds: 10dp at density 2.75 gives 28.
 */
package com.solsavio.base.utils

import android.content.Context

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
