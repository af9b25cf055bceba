/*
 * Runs the shared flow of the audio and screen recording evidence pages, with subclasses supplying
 * the recorder through the abstract members. Location starts when data loads. A tap on the record
 * button while INITIAL passes the location result to startCheck, and the subclass is expected to
 * call onTick with the server time, which stores startTime and calls startRecorder. Once recording
 * begins, the subclass calls onRecordStarted, which marks the shared fileInfo as RECORDING and
 * counts seconds on CountdownTimer. Stopping fills in the end time, path and type, opens the
 * submit page and closes this one. Leaving during a recording discards the file instead.
 */
package com.solsavio.home.activity

import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.amap.api.location.AMapLocation
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.utils.ViewUtils
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.home.R
import com.solsavio.home.databinding.ActivityNewScreenBinding
import com.solsavio.map.utils.LocationFactory
import dialog.ConfirmDialog
import callback.DialogCallback
import java.io.File

/**
 * 录音、录屏取证: 检测定位、存储空间和服务器时间后开始录制, 结束后带着文件进入提交页面
 */
abstract class BaseRecordActivity : BaseActivity<ActivityNewScreenBinding>(), View.OnClickListener {

    /**
     * The single evidence record, filled step by step with location, times, path, type and label,
     * then handed whole to the submit page. Its status field drives both the record button and the
     * exit flow.
     */
    protected val fileInfo = FileInfoModel()
    /**
     * Stays false until a non-null location arrives, and is passed to startCheck so the check
     * knows whether locating succeeded.
     */
    private var hasLocation = false
    /**
     * Read once from the launching intent and forwarded unchanged to the submit page. It may be
     * null.
     */
    private val pageType by lazy { intent.getStringExtra("pageType") }

    /** 录制的名称 (录音/录屏) 和证据文件类型 */
    abstract val recordName: String
    abstract val fileType: String

    /** 定位; 同步服务器时间 (成功后回调 onTick) */
    abstract fun locate(auto: Boolean)
    abstract fun startCheck(location: Boolean)

    /** 开始录制 (开始后调用 onRecordStarted); 结束录制并返回文件 */
    abstract fun startRecorder()
    abstract fun stopRecorder(): File?

    protected val stopDialog by lazy {
        // Built on first access. Confirming calls stopRecording, whose status guard makes a late
        // or repeated confirm harmless.
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    stopRecording()
                }

                override fun onCancel() {
                }
            }).showWithTip("温馨提示", "是否确认停止录制", "确定", "取消")
    }

    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewUtils.statusBarPadding(binding.rlTop)
        binding.elvList.setItems("取证环境检测", "定位信息", "存储空间", "服务器时间")
        binding.tvRecord.text = "开始$recordName"
        binding.tvRecordHint.text = "${recordName}开始时间以服务器时间为准"
        binding.tvTime.text = DateUtils.formatMillis(0)
    }

    override fun initData() {
        super.initData()
        locate(true)
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llLeft, binding.tvRecord)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_left -> showExit()
            // INITIAL starts the pre-record check and RECORDING asks the user to confirm stopping.
            // COMPLETE or any other state ignores the tap, so a finished record cannot restart.
            R.id.tv_record -> when (fileInfo.status) {
                FileInfoModel.RecordStatus.INITIAL -> startCheck(hasLocation)
                FileInfoModel.RecordStatus.RECORDING -> stopDialog.show()
                else -> {}
            }
        }
    }

    open fun onLocated(location: AMapLocation?) {
        hasLocation = location != null
        // With no location, the record keeps 0.0 coordinates and a placeholder address instead of
        // nulls.
        fileInfo.lat = location?.latitude ?: 0.0
        fileInfo.lng = location?.longitude ?: 0.0
        fileInfo.address = location?.address ?: "未获取到地址"
        binding.elvList.setState(0, fileInfo.address ?: "")
    }

    open fun onTick(serverTime: Long) {
        fileInfo.startTime = serverTime
        binding.elvList.setState(1, "充足")
        binding.elvList.setState(2, DateUtils.format("yyyy-MM-dd HH:mm:ss", serverTime))
        // The server time is stored before the recorder starts, so startTime comes from the server
        // and not from the device.
        startRecorder()
    }

    /** 录制已开始: 计时 */
    protected open fun onRecordStarted() {
        // Resets the second counter so that the displayed time and the derived endTime both start
        // from zero.
        fileInfo.timerCount = 0
        fileInfo.status = FileInfoModel.RecordStatus.RECORDING
        binding.tvRecord.text = "结束$recordName"
        gone(binding.pbProcess)
        CountdownTimer.schedule(object : CountdownTimer.Callback {
            override fun run() {
                // Each timer run counts as one second. For example, after 65 runs the display
                // formats 65,000 ms.
                fileInfo.timerCount++
                binding.tvTime.text = DateUtils.formatMillis(fileInfo.timerCount * 1000)
            }
        })
    }

    /** 结束录制, 进入提交页面 */
    protected open fun stopRecording() {
        // Only a running recording can stop. A second confirm, or a stop after completion, returns
        // here without touching the file.
        if (fileInfo.status != FileInfoModel.RecordStatus.RECORDING) return
        CountdownTimer.stop()
        fileInfo.sourcePath = stopRecorder()?.absolutePath
        fileInfo.status = FileInfoModel.RecordStatus.COMPLETE
        fileInfo.fileType = fileType
        // Classic mode gives the record a fixed label built from the recording name. Other modes
        // leave the label empty.
        fileInfo.label = if (AppConfig.isClassicMode()) "${recordName}取证" else ""
        // The end time is derived from the tick count rather than from a second server call. For
        // example, startTime 5,000 with 3 ticks gives 8,000.
        fileInfo.endTime = fileInfo.startTime + fileInfo.timerCount * 1000
        val path = if (AppConfig.isClassicMode()) "/evidence/EvidenceSubmitActivity" else "/evidence/NewEvidenceSubmitActivity"
        // The submit page receives the record, pageType and requestCode 10000, and this page
        // finishes right after navigating.
        navigation(path, PageParams().append("bundleBean", fileInfo).append("pageType", pageType).append("requestCode", 10000)).finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through the same exit check as the top-left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExit() {
        // Outside a recording there is nothing to lose, so the page closes without asking.
        if (fileInfo.status != FileInfoModel.RecordStatus.RECORDING) {
            finish()
            return
        }
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    // Status is reset before stopping, so onDestroy, which runs after finish, does
                    // not stop the recorder a second time.
                    fileInfo.status = FileInfoModel.RecordStatus.INITIAL
                    // The partial recording is deleted. A null file gives an empty path.
                    FileUtil.deleteFile(stopRecorder()?.absolutePath ?: "")
                    finish()
                }

                override fun onCancel() {
                }
            })
            .showWithTip("温馨提示", "退出后此次取证将不会上传，确认退出？", "确定", "取消").show()
    }

    override fun onDestroy() {
        super.onDestroy()
        CountdownTimer.destroy()
        LocationFactory.instance.stop()
        // If the page is destroyed while still recording, the recorder is stopped here, but the
        // file is neither submitted nor deleted.
        if (fileInfo.status == FileInfoModel.RecordStatus.RECORDING) stopRecorder()
    }
}
