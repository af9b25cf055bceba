/*
 * Records the screen to an MP4. requestPermission starts the system consent screen with a request
 * code, and the resulting code and data go to start. start points a VirtualDisplay that mirrors
 * the screen at the MediaRecorder input surface, and stop tears this down and returns the file.
 * start assigns the instance fields only after recording has begun.
 */
package com.solsavio.media.utils.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import com.solsavio.media.utils.MediaFileUtil
import java.io.File
import java.io.RandomAccessFile

/**
 * 录屏: 用户授权的 MediaProjection 把屏幕投到 MediaRecorder, 写入 mp4 文件
 */
class ScreenRecorder(private val activity: Activity) {

    private val manager by lazy { activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager }
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var recorder: MediaRecorder? = null
    private var stream: RandomAccessFile? = null

    /** 正在录制的文件 */
    var file: File? = null
        private set

    /** 请求录屏授权, 结果在 onActivityResult 中交给 start */
    fun requestPermission(requestCode: Int) {
        activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode)
    }

    /** 用授权结果开始录屏, 未授权时返回 false */
    @Suppress("DEPRECATION")
    fun start(resultCode: Int, data: Intent?): Boolean {
        // Returns false when there is no result data or the manager gives no projection, for
        // example after the user declines.
        val media = manager.getMediaProjection(resultCode, data ?: return false) ?: return false
        val metrics = activity.resources.displayMetrics
        val output = MediaFileUtil.createFile("4", "SCR", "mp4")
        // The recorder writes through this file descriptor, so the stream stays open until stop.
        val outputStream = RandomAccessFile(output, "rw")
        val mediaRecorder = MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoSize(metrics.widthPixels, metrics.heightPixels)
            setVideoFrameRate(30)
            // Four bits per pixel each second: a 1080×2400 screen gives 10,368,000 bps, about 10.4
            // Mbps.
            setVideoEncodingBitRate(metrics.widthPixels * metrics.heightPixels * 4)
            setOutputFile(outputStream.fd)
            try {
                prepare()
            } catch (e: Exception) {
                // A failed prepare releases the recorder, stream and projection before rethrowing,
                // so the instance fields stay untouched.
                release()
                outputStream.close()
                media.stop()
                throw e
            }
        }
        // Recent Android versions reject createVirtualDisplay unless a projection callback has
        // been registered first.
        media.registerCallback(object : MediaProjection.Callback() {}, null)
        display = media.createVirtualDisplay(
            "screen", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
        )
        mediaRecorder.start()
        projection = media
        recorder = mediaRecorder
        stream = outputStream
        file = output
        return true
    }

    /** 结束录屏, 返回 mp4 文件 */
    fun stop(): File? {
        // MediaRecorder.stop throws when no data was recorded. Catching it here lets every release
        // below run before the failure is rethrown.
        val stopped = runCatching { recorder?.stop() }
        recorder?.release()
        recorder = null
        stream?.close()
        stream = null
        display?.release()
        display = null
        projection?.stop()
        projection = null
        stopped.getOrThrow()
        // file is kept after stop, so it still names the last recording; it is null if start never
        // succeeded.
        return file
    }
}
