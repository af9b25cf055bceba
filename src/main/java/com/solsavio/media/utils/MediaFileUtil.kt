/*
 * Storage helpers for evidence capture: a free-space check on the app directory, timestamped
 * evidence files under OssHelper's per-type path, and a video's first frame.
 */
package com.solsavio.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.StatFs
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.file.oss.OssHelper
import java.io.File

/**
 * 媒体文件: 存储空间检查、证据文件路径、视频首帧
 */
object MediaFileUtil {

    /** 录制前至少需要的空间 (MB) */
    private const val RECORD_SPACE_MB = 500L

    /** 证据文件所在存储的可用空间是否不少于 mb 兆 */
    @JvmStatic
    fun hasSpace(context: Context, mb: Long): Boolean {
        // mkdirs runs first so StatFs gets an existing path. The 500 MB default compares against
        // 524,288,000 available bytes.
        val dir = File(AppConfig.appDir).apply { mkdirs() }
        return StatFs(dir.absolutePath).availableBytes >= mb * 1024 * 1024
    }

    @JvmStatic
    fun hasEnoughSpace(context: Context): Boolean = hasSpace(context, RECORD_SPACE_MB)

    /** 新的证据文件 <前缀>_<时间>.<后缀>: 当前用户该类 (type: 1 拍照, 2 录像, 3 录音, 4 录屏) 证据所在的目录, 未上传列表由此找回 */
    @JvmStatic
    fun createFile(type: String, prefix: String, suffix: String): File =
        File(OssHelper.getEvidencePath(type, "${prefix}_${System.currentTimeMillis()}.$suffix")).apply { parentFile?.mkdirs() }

    /** 视频的首帧 */
    @JvmStatic
    fun getFirstFrame(path: String?): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // Any exception from setDataSource or frame extraction yields null, and release runs
            // in every case.
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
