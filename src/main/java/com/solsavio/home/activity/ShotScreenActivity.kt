/*
 * Screen-recording variant of the shared recording flow, where starting takes two steps.
 * startRecorder only asks for capture permission, and recording really begins in onActivityResult
 * once that request returns RESULT_OK and the recorder accepts the result. On that path the
 * screenshot observer is registered, the stop dialog becomes an overlay and a floating stop button
 * is added, so recording can be ended from other apps. stopRecorder undoes those steps before
 * stopping the recorder. Screenshot paths arrive as bus events, are collected in shots and counted
 * in a hint.
 */
package com.solsavio.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.bus.RxBus
import com.solsavio.home.presenter.ScreenPresenter
import com.solsavio.media.service.ScreenShotObserver
import com.solsavio.media.utils.helper.ScreenRecorder
import contract.ScreenContract
import java.io.File

/**
 * 录屏取证: 录制期间悬浮按钮可在其他应用上结束录制; 录制期间的截图由 ScreenShotObserver 告知
 */
@Route(path = "/home/ShotScreenActivity")
class ShotScreenActivity : BaseRecordActivity(), ScreenContract.View {

    private val presenter by lazy { createPresenter(ScreenPresenter::class.java) }
    private val recorder by lazy { ScreenRecorder(this) }
    private val shots = mutableListOf<String>()

    private val floating by lazy {
        TextView(this).apply {
            text = "结束录屏"
            setOnClickListener { stopDialog.show() }
        }
    }

    override val recordName = "录屏"
    override val fileType = "4"

    override fun locate(auto: Boolean) = presenter.startLocating(auto)

    override fun startCheck(location: Boolean) = presenter.startScreenRecording(location)

    override fun startRecorder() = recorder.requestPermission(REQUEST_CAPTURE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 10000 closes this page whatever request it answers. The capture check below
        // still runs.
        if (resultCode == 10000) {
            finish()
        }
        if (requestCode == REQUEST_CAPTURE) {
            // A denied prompt or a failed recorder start only shows a toast. Status stays INITIAL,
            // so the next tap runs the check again.
            if (resultCode == Activity.RESULT_OK && recorder.start(resultCode, data)) {
                ScreenShotObserver.instance.registerObserver()
                // Switched to an overlay type before recording begins, so the confirm dialog
                // opened from the floating button can appear over other apps.
                stopDialog.setOverlayType()
                showFloating()
                onRecordStarted()
            } else {
                showToast("未获得录屏授权")
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        addDisposable(RxBus.instance.toFlowable {
            // Only events with this action count as screenshots. A null path is stored as an empty
            // string but is still counted.
            if (it.action == "com.sqkj.sxevidence.APP_SHOT_IMAGE_PATH") {
                shots.add(it.string ?: "")
                binding.tvRecordHint1.text = "录屏期间已截图${shots.size}张，提交时可添加"
            }
        })
    }

    private fun showFloating() {
        // API 26 and later require TYPE_APPLICATION_OVERLAY for windows shown over other apps.
        // Older versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        // FLAG_NOT_FOCUSABLE above leaves key input with the app underneath. The button sits at
        // the end edge, vertically centred.
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        windowManager.addView(floating, params)
    }

    override fun stopRecorder(): File? {
        // The attachment check lets this run even when the button was never added or has already
        // been removed.
        if (floating.isAttachedToWindow) windowManager.removeView(floating)
        ScreenShotObserver.instance.unregisterObserver()
        return recorder.stop()
    }

    companion object {
        /**
         * Identifies the capture permission result so it is not confused with the 10000 close
         * code.
         */
        private const val REQUEST_CAPTURE = 10004
    }
}
