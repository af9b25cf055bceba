/*
 * Formats and reformats dates with SimpleDateFormat in the device default locale. A new formatter
 * is built on every call, so no formatter instance is shared between calls. formatTime and
 * convertDateFormat are plain aliases.
 */
package com.solsavio.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化
 */
object DateUtils {

    @JvmStatic
    fun format(pattern: String, time: Long): String = format(pattern, Date(time))

    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatTime(pattern: String, time: Long): String = format(pattern, time)

    /** 把一种格式的日期文本转成另一种格式, 解析失败时原样返回 */
    @JvmStatic
    fun formatDate(fromPattern: String, toPattern: String, value: String): String = try {
        val date = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value)
        if (date == null) value else format(toPattern, date)
    } catch (e: Exception) {
        value
    }

    @JvmStatic
    fun convertDateFormat(fromPattern: String, toPattern: String, value: String): String =
        formatDate(fromPattern, toPattern, value)

    /** 毫秒转为 mm:ss (满一小时为 HH:mm:ss) */
    @JvmStatic
    fun formatMillis(millis: Long): String {
        // Integer division drops the sub-second part. For example, 3725000 ms gives h=1, m=2, s=5
        // and prints 01:02:05, while 65000 ms has h=0 and prints 01:05.
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // Hours are not capped at two digits, so 100 hours prints as 100:00:00.
        return if (h > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.getDefault(), "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatMillis(millis: Int): String = formatMillis(millis.toLong())
}
