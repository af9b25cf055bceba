/*
 * Holds one captured media file's source and zip paths, location, type code and recording timing
 * as a Serializable bean. The fileType string codes drive the is* checks, and fileName and zipName
 * are worked out from the stored paths on each read.
 */
package com.solsavio.common.model

import java.io.File
import java.io.Serializable

class FileInfoModel : Serializable {
    var label: String? = null
    var sourcePath: String? = null
    var zipPath: String? = null
    var address: String? = "未获取到地址"
    var lng: Double = 0.0
    var lat: Double = 0.0
    var fileType: String? = "1" //1:图片 2:视频 3:音频 4:视频录屏
    var status: RecordStatus = RecordStatus.INITIAL //状态(录音文件状态）
    var isFirstPhoto: Boolean = false //是否首张图片
    var timerCount: Long = 0 //时长
    var startTime: Long = 0//开始时长
    var endTime: Long = 0//结束时长
    var parentId: String? = null//内部文件parentId
    var dirType: Int = 0//分类
    /**
     * A null sourcePath is read as an empty path rather than throwing, and zipName below does the
     * same with zipPath.
     */
    val fileName: String
        get() = File(sourcePath ?: "").name
    val zipName: String
        get() = File(zipPath ?: "").name

    fun isPhoto(): Boolean {
        return "1" == fileType
    }

    fun isVideo(): Boolean {
        return "2" == fileType
    }

    fun isAudio(): Boolean {
        return "3" == fileType
    }

    fun isScreenRecord(): Boolean {
        return "4" == fileType
    }


    /**
     * Compares the text after the last dot case-sensitively: "a/b.zip" gives true, while "b.ZIP",
     * a path with no dot or a null zipPath gives false.
     */
    fun isZip(): Boolean {
        zipPath?.let {
            val lastIndex = it.lastIndexOf(".")
            if (lastIndex != -1) {
                val suffix = it.substring(lastIndex + 1)
                return suffix == "zip"
            }
        }
        return false
    }

    enum class RecordStatus {
        INITIAL,//初始状态
        RECORDING,//录音中
        COMPLETE//录音保存完成

    }

}
