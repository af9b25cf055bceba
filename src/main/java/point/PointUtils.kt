/*
 * Computes the points owed for a capture. getTimerPoint rounds seconds up to whole minutes, so 61
 * s gives 2 and 0 s gives 1. getPoint multiplies a unit price, looked up by type, by those units.
 */
package point

import com.google.gson.JsonParser
import com.solsavio.common.utils.helper.ConfigHelper

/**
 * 取证消耗的积分: 单价取自字典 frontPlatformInfo.price, 录制类证据按分钟计
 */
object PointUtils {

    /** 录制时长 (秒) 折合的计费单位: 不足一分钟按一分钟, 至少 1 */
    @JvmStatic
    fun getTimerPoint(timerCount: Long): Int = maxOf(1L, (timerCount + 59) / 60).toInt()

    /** 证据类型 (1 拍照, 2 录像, 3 录音, 4 录屏) 的单价乘以计费单位 */
    @JvmStatic
    fun getPoint(fileType: String, points: Int): Int {
        val key = when (fileType) {
            "1" -> "appPhotographPrice"
            "2" -> "appVideoPrice"
            "3" -> "appAudioPrice"
            "4" -> "appScreenPrice"
            else -> return 0
        }
        val price = try {
            val json = ConfigHelper.getDictModel()?.frontPlatformInfo?.price ?: return 0
            // A missing dictionary, a missing key, a non-integer price or any JSON error yields
            // price 0.
            JsonParser.parseString(json).asJsonObject.get(key)?.asString?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
        return price * points
    }
}
