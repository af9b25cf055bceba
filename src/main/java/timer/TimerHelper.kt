/*
 * Formats durations given in seconds and builds per-type success titles; typeOf embeds the
 * formatted time except for photos.
 */
package timer

import java.util.Locale

/**
 * 取证时长与成功提示的标题
 */
object TimerHelper {

    /** 时长 (秒) 的显示文本, 如 "01:05" 或 "1:01:05" */
    @JvmStatic
    fun secondsOf(count: Long): String {
        // 3665 s gives hours 1, minutes 1 and seconds 5, printed as "1:01:05"; 65 s prints
        // "01:05".
        val hours = count / 3600
        val minutes = count % 3600 / 60
        val seconds = count % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** 证据类型 (1 拍照, 2 录像, 3 录音, 4 录屏) 与时长的提示标题 */
    @JvmStatic
    fun typeOf(fileType: String, time: String): String = when (fileType) {
        "1" -> "拍照取证已提交"
        "2" -> "录像取证已提交，时长$time"
        "3" -> "录音取证已提交，时长$time"
        "4" -> "录屏取证已提交，时长$time"
        else -> "取证已提交"
    }
}
