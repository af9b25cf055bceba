/*
 * Drives one CameraView at a time from a singleton. initialize binds the view to an activity
 * lifecycle and attaches one shared listener, and the recording, picture, flash and facing calls
 * then act on that view. The listener turns camera events into calls on the VideoRecordCallback
 * from setRecordCallback and on the one-shot picture callback. Recording, picture and flash calls
 * return without acting until initialize has set a view.
 */
package com.solsavio.media.utils.helper

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.solsavio.media.utils.MediaFileUtil
import recorder.VideoRecordCallback
import java.io.File

/**
 * 相机: 预览随页面生命周期开关; 录像、拍照、闪光灯和前后摄像头切换
 */
object CameraHelper {

    private var cameraView: CameraView? = null
    private var recordCallback: VideoRecordCallback? = null
    private var pictureCallback: ((File?) -> Unit)? = null

    /** 正在录制的文件 */
    var recordFile: File? = null
        private set

    /**
     * One listener instance serves every view, so initialize can remove it from the previous view
     * by reference.
     */
    private val listener = object : CameraListener() {
        override fun onVideoRecordingStart() {
            recordCallback?.onRecordStart()
            // The file handed over here is the target that startRecorder just created, before any
            // frames are written; the finished path comes later in onRecordStop.
            recordCallback?.onFileSaved(recordFile)
        }

        override fun onVideoTaken(result: VideoResult) {
            recordCallback?.onRecordStop(result.file.absolutePath)
        }

        override fun onPictureTaken(result: PictureResult) {
            val file = MediaFileUtil.createFile("1", "IMG", "jpg")
            // Cleared before saving, so isTakingPicture becomes false and a later result with no
            // pending request is ignored.
            val callback = pictureCallback ?: return
            pictureCallback = null
            result.toFile(file) { saved -> callback(saved) }
        }

        override fun onCameraError(exception: CameraException) {
            // recordFile stays set after a recording ends, until the next initialize, so errors
            // after the first recording are reported too.
            if (recordFile != null) recordCallback?.onRecordError()
        }
    }

    fun initialize(activity: FragmentActivity, camera: CameraView) {
        // Removing the listener first keeps it from firing for two views after a re-initialize.
        cameraView?.removeCameraListener(listener)
        cameraView = camera
        recordFile = null
        camera.setLifecycleOwner(activity)
        camera.addCameraListener(listener)
    }

    fun setRecordCallback(callback: VideoRecordCallback?) {
        recordCallback = callback
    }

    /** 开始录像 */
    fun startRecorder() {
        val camera = cameraView ?: return
        val file = MediaFileUtil.createFile("2", "VID", "mp4")
        recordFile = file
        // takeVideo needs VIDEO mode and takePicture sets PICTURE, so each entry point switches
        // the mode itself.
        camera.mode = Mode.VIDEO
        camera.takeVideo(file)
    }

    /** 结束录像, 文件在 onRecordStop 中返回 */
    fun stopRecorder() {
        cameraView?.stopVideo()
    }

    /** 拍照, 保存后回调照片文件 */
    fun takePicture(callback: (File?) -> Unit) {
        val camera = cameraView ?: return
        // A second call before the result arrives replaces this callback, and only the latest one
        // is invoked.
        pictureCallback = callback
        camera.mode = Mode.PICTURE
        camera.takePicture()
    }

    /** 是否在等待拍照结果 */
    val isTakingPicture: Boolean
        get() = pictureCallback != null

    /** 切换闪光灯, 返回是否打开 */
    fun flash(): Boolean {
        val camera = cameraView ?: return false
        // Only TORCH counts as on, so any other value, such as AUTO, becomes TORCH.
        camera.flash = if (camera.flash == Flash.TORCH) Flash.OFF else Flash.TORCH
        return camera.flash == Flash.TORCH
    }

    /** 关闭闪光灯 */
    fun resetFlash(icon: ImageView, offRes: Int) {
        cameraView?.flash = Flash.OFF
        icon.setImageResource(offRes)
    }

    /** 切换前后摄像头; 闪光灯随之关闭 */
    fun toggleFacing(icon: ImageView, offRes: Int) {
        cameraView?.toggleFacing()
        resetFlash(icon, offRes)
    }
}
