/*
 * Holds upload parameters and builds a remote object key from the file type, the user ID, a
 * formatted timestamp and a random UUID, so no two keys repeat.
 */
package com.solsavio.common.model

import com.solsavio.base.utils.DateUtils
import com.solsavio.common.utils.helper.AccountHelper
import java.util.UUID

class AliOssModel {
    /**
     * 上传参数
     */
    var sts: AliStsModel? = AliStsModel()
    /**
     * 上传的远程文件名称，唯一标识
     */
    fun objectName(fileType: String, isUploadZip: Boolean): String {
        val format = "yyyy-MM-dd HH:mm:ss"
        val time = System.currentTimeMillis()
        val submitSystemTime = DateUtils.formatTime(format, time)
        // Type 1 gives a .jpg photo key, 3 a .wav record key, and 2 or 4 a video key ending in
        // .zip or .mp4; any other type falls through to an empty string.
        when (fileType) {
            "1" ->return  "app/photo/android/" + AccountHelper.getUserId() +"_"+ submitSystemTime+"_"+
                    UUID.randomUUID()+".jpg"
            "3" ->return  "app/record/android/" + AccountHelper.getUserId() + "_" + submitSystemTime+"_"+
                    UUID.randomUUID()+".wav"
            "2", "4" -> {
                val suffix = if (isUploadZip) ".zip" else ".mp4"
                return "app/video/android/" + AccountHelper.getUserId() + "_" +
                        submitSystemTime+"_"+ UUID.randomUUID()+ suffix
            }
        }
        return  ""
    }
}
