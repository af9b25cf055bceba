/*
 * Runs a video-evidence capture screen. The camera is set up through CameraHelper, a location
 * comes from the presenter, and one FileInfoModel moves through the INITIAL, RECORDING and
 * COMPLETE states. A tap on the record button asks the presenter to start; its onTick callback
 * stamps the start time and starts the recorder. VideoRecordCallback then sets RECORDING, and on
 * stop sets COMPLETE or deletes the file. updateStateUi reacts to each status: on COMPLETE it
 * fills in the end time, opens a submit page carrying fileInfo, and resets to INITIAL.
 */
package com.solsavio.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.utils.ViewUtils
import com.solsavio.common.utils.file.FileUtil
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.databinding.ActivityVideoTapBinding
import com.solsavio.home.presenter.VideoTapPresenter
import com.solsavio.map.model.MapModel
import com.solsavio.map.utils.LocationFactory
import com.solsavio.media.service.KeyEventReceiver
import com.solsavio.media.utils.helper.CameraHelper
import contract.RecordController
import dialog.ConfirmDialog
import callback.DialogCallback
import recorder.VideoRecordCallback
import com.solsavio.home.R
import listener.GestureTouchListener
import java.io.File

@Route(path = "/home/VideoTapeActivity")
@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class VideoTapActivity : BaseActivity<ActivityVideoTapBinding>(), View.OnClickListener, RecordController.Listener, GestureTouchListener.RecordListener {

    /**
     * Registered in initEvent and unregistered in onDestroy; the pair must stay matched, since
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private val keyEventReceiver by lazy { KeyEventReceiver() }

    /**
     * True only when the last onLocationUpdated carried a non-null location; it decides what
     * selectAddress and startRecord receive.
     */
    private var hasLocation = false
    /**
     * Set when the user confirms leaving mid-recording, so onRecordStop deletes the file instead
     * of completing it; cleared in onRecordStart.
     */
    private var isHandClose = false
    /**
     * Keeps the COMPLETE branch from opening the submit page twice; cleared again in
     * onRecordStart.
     */
    private var isJumping = false
    private var location : AMapLocation? = null
    /**
     * Holds the checkbox state from the black-screen tip dialog, read when that dialog is
     * confirmed.
     */
    private var isChecked = false
    /**
     * The one record shared by every callback: its status drives updateStateUi, and this same
     * instance is passed to the submit page.
     */
    private var fileInfo: FileInfoModel = FileInfoModel()
    private val pageType by lazy { intent.getStringExtra("pageType") }

    private val presenter by lazy { createPresenter(VideoTapPresenter::class.java) }

    /**
     * Confirming this dialog calls stopRecording, which does nothing unless the status is
     * RECORDING.
     */
    private val dialog by lazy {
        ConfirmDialog.create(this)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    stopRecording()
                }

                override fun onCancel() {

                }
            }).showWithTip("温馨提示", "是否确认停止录制", "确定", "取消")
    }

    /**
     * count is used as an epoch-millisecond start time; recording actually begins here, not in
     * onClick.
     */
    override fun onTick(count: Long) {
        fileInfo.startTime = count
        binding.tvDate.text = DateUtils.format("yyyy年MM月dd日 HH时mm分ss秒", count)
        CameraHelper.startRecorder()
    }

    /**
     * A null location gives 0.0 coordinates and the fallback address text, and sets hasLocation to
     * false.
     */
    override fun onLocationUpdated(location: AMapLocation?) {
        hasLocation = location != null
        this.location = location
        applyLocation(MapModel(location?.latitude ?: 0.0, location?.longitude ?: 0.0, location?.address ?: "未获取到地址"))
    }

    //双击恢复屏幕
    override fun onRecordReset() {
        statusBarBuilder().setBrightness(true, binding.root)
        binding.viewCover.visibility = View.GONE
    }

    /**
     * Result code 10000 closes the screen for any request; request 10002 restarts location; 10003
     * applies the MapModel chosen on the address page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10000) {
            finish()
        }
        if (requestCode == 10002) {
            presenter.startLocation()
        }
        if (requestCode == 10003 && data != null) {
            val bean = data.getSerializableExtra("bundleBean") as MapModel
            applyLocation(bean)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cancel -> {
                showExit()
            }
            R.id.ll_location ->  {
                // Passes the last fix only when one was actually received, otherwise null.
                presenter.selectAddress(if (hasLocation) location else null)
            }
            R.id.iv_recorder -> {
                //开始录像
                if (fileInfo.status == FileInfoModel.RecordStatus.INITIAL) {
                    // Starts only from INITIAL, so taps while recording or completing are ignored.
                    presenter.startRecord(hasLocation)
                }
            }
            R.id.iv_stop -> {
                //结束
                dialog.show()
            }
            R.id.ll_flash -> {
                // The boolean returned by CameraHelper.flash() picks the icon: true shows the on
                // icon.
                binding.ivFlash.setImageResource(if (CameraHelper.flash()) R.mipmap.ic_flash_on else R.mipmap.ic_flash_off)
            }
            R.id.ll_switch -> {
                // Switching cameras also resets the flash icon to off.
                CameraHelper.toggleFacing(binding.ivFlash, R.mipmap.ic_flash_off)
            }
            R.id.ll_black_screen -> { //显示封面
                // Dims the screen behind a cover view; onRecordReset undoes both steps.
                statusBarBuilder().setBrightness(false, binding.root)
                binding.viewCover.visibility = View.VISIBLE
                // The tip keeps showing until the user confirms it with the checkbox ticked, which
                // stores the flag.
                if (!ConfigHelper.getBoolean("keyNoRemindDoubleClick")) {
                    ConfirmDialog.create(this)
                        .setCallback(object : DialogCallback {
                            override fun onConfirm() {
                                if (isChecked) {
                                    ConfigHelper.setBoolean("keyNoRemindDoubleClick", true)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                        .bindContent("温馨提示", "双击可点亮屏幕", "我知道了", "",
                            true, true){ buttonView, isChecked ->
                            this.isChecked = isChecked
                            // The checkbox image is swapped by hand to match the checked state.
                            if (isChecked) {
                                buttonView?.setBackgroundResource(R.mipmap.ic_wifi_notice_check);
                            } else {
                                buttonView?.setBackgroundResource(R.mipmap.ic_wifi_notice_uncheck)
                            }
                        }.show()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        presenter.checkLocation(true)
    }

    override fun initView() {
        super.initView()
        // Keeps the display awake for the whole capture.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        statusBarBuilder().transparentStatus()
        ViewUtils.statusBarPadding(binding.rlTop)
        CameraHelper.initialize(this, binding.camera)

        // Classic mode hides the info panel. Other modes show the date and black-screen controls,
        // attach the double-tap detector to the cover, and show the remaining-time text.
        when {
            AppConfig.isClassicMode() -> {
                gone(binding.llInfo)
            }
            else -> {
                visible(binding.llInfo, binding.tvDate, binding.llBlackScreen)
                gone(binding.tvCount, binding.tvEndHint)
                val detector = GestureDetector(this, GestureTouchListener(this, this))
                binding.viewCover.setOnTouchListener { _: View?, motionEvent: MotionEvent -> detector.onTouchEvent(motionEvent) }
                binding.tvCountDown.text = "剩余时长60:00"
            }
        }
        // The repeating callback only refreshes the date text outside classic mode.
        CountdownTimer.schedule(object : CountdownTimer.Callback{
            override fun run() {
                if (!AppConfig.isClassicMode()) {
                    binding.tvDate.text = DateUtils.format("yyyy年MM月dd日 HH时mm分ss秒", System.currentTimeMillis())
                }
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // A bus event with this action stops an active recording.
        addDisposable(RxBus.instance.toFlowable {
            if (it.action == "com.sqkj.sxevidence.APP_ACTION_CLOSE_SYSTEM_DIALOGS") {
                stopRecording()
            }
        })
        setClickListener(this, binding.llCancel, binding.llLocation, binding.ivRecorder, binding.ivStop, binding.llFlash, binding.llSwitch, binding.llBlackScreen)
        CameraHelper.setRecordCallback(object : VideoRecordCallback(){
            override fun onFileSaved(file: File?) {
                super.onFileSaved(file)
                CountdownTimer.schedule(object : CountdownTimer.Callback {
                    override fun run() {
                        fileInfo.timerCount++
                    }
                })
            }

            override fun onRecordStart() {
                super.onRecordStart()
                showToast("开始录像")
                // Clears the per-recording flags and file data so that a new take starts fresh.
                isJumping = false
                isHandClose = false
                fileInfo.timerCount = 0
                fileInfo.sourcePath = ""
                fileInfo.status = FileInfoModel.RecordStatus.RECORDING
                updateStateUi()
            }

            override fun onRecordStop(s: String?) {
                super.onRecordStop(s)
                hideDialog()
                // Normal stop: the timer is stopped, the path is kept and the status becomes
                // COMPLETE. After a confirmed exit the file is deleted instead, with a null path
                // passed as an empty string.
                if (!isHandClose) {
                    CountdownTimer.stop()
                    fileInfo.sourcePath = s
                    fileInfo.status = FileInfoModel.RecordStatus.COMPLETE
                    updateStateUi()
                } else {
                    FileUtil.deleteFile(s ?: "")
                }
            }

            override fun onRecordError() {
                super.onRecordError()
                showDialog()
            }
        })

        //点击home键关闭录制
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the Home key is
        // pressed.
        registerReceiver(keyEventReceiver, filter)
    }

    private fun updateStateUi() {
        when (fileInfo.status) {
            FileInfoModel.RecordStatus.INITIAL -> {
                // The INITIAL branch destroys the timer, resets the counters and brings back the
                // pre-recording controls.
                CountdownTimer.destroy()
                if (AppConfig.isClassicMode()) {
                    binding.tvCountDown.text = "00:00:00"
                } else {
                    binding.tvCountDown.text = "剩余时长60:00"
                }

                binding.tvCount.text = "录制时长：0分0时"
                if (AppConfig.isClassicMode()) {
                    gone(binding.ivStop, binding.llInfo)
                } else {
                    visible(binding.llInfo)
                    gone(binding.ivStop, binding.tvCount)
                }
                visible(binding.llLocation, binding.ivRecorder, binding.llSwitch, binding.llFlash)
            }
            FileInfoModel.RecordStatus.RECORDING -> {
                // While recording, only the stop button and the info panel stay usable.
                gone(binding.llSwitch ,binding.llLocation, binding.llFlash, binding.ivRecorder)
                visible(binding.ivStop, binding.llInfo)
            }
            else -> {
                // The else branch covers every status other than INITIAL and RECORDING, which in
                // practice means COMPLETE.
                disableClick(1000, binding.ivRecorder)
                //关闭闪光灯
                CameraHelper.resetFlash(binding.ivFlash, R.mipmap.ic_flash_off)
                dialog.dismiss()
                fileInfo.fileType = "2"
                if (AppConfig.isClassicMode()) {
                    fileInfo.label = "录像取证"
                } else {
                    fileInfo.label = ""
                }
                // For example, startTime T with timerCount 90 gives endTime T + 90,000 ms.
                fileInfo.endTime = fileInfo.startTime + fileInfo.timerCount * 1000
                if (!isJumping) {
                    isJumping = true
                    val path = if (AppConfig.isClassicMode()) "/evidence/EvidenceSubmitActivity" else "/evidence/NewEvidenceSubmitActivity"
                    // Classic and non-classic modes go to different submit routes, and this screen
                    // finishes right after navigating.
                    navigation(path, PageParams().append("bundleBean", fileInfo).append("pageType", pageType).append("requestCode", 10000)).finish()
                }
                // Resets to INITIAL and runs updateStateUi once more; that INITIAL pass does not
                // recurse.
                fileInfo.status = FileInfoModel.RecordStatus.INITIAL
                updateStateUi()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //返回键退出提示
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The Back key is consumed and sent to showExit. Other keys return false without
            // calling super.
            showExit()
            return true
        }
        return false
    }

    private fun showExit() {
        // Any state other than INITIAL asks for confirmation before leaving. Confirming sets
        // isHandClose so that a later onRecordStop deletes the file.
        if (fileInfo.status != FileInfoModel.RecordStatus.INITIAL) {
            ConfirmDialog.create(this)
                .setCallback(object : DialogCallback{
                    override fun onConfirm() {
                        isHandClose = true
                        finish()
                    }

                    override fun onCancel() {

                    }
                })
                .showWithTip("温馨提示", "退出后此次取证将不会上传，确认退出？", "确定", "取消").show()
        } else {
            finish()
        }
    }

    private fun applyLocation(bean: MapModel) {
        fileInfo.lat = bean.latitude
        fileInfo.lng = bean.longitude
        // A null address falls back to the default text, which is stored in fileInfo and shown.
        fileInfo.address = bean.address ?: "未获取到地址"
        binding.tvAddress.text = fileInfo.address
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and the location updates and releases the receiver when the screen is
        // destroyed.
        CountdownTimer.destroy()
        LocationFactory.instance.stop()
        unregisterReceiver(keyEventReceiver)
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        // Stopping is a no-op outside RECORDING, so the dialog or the bus event does nothing when
        // idle.
        if (fileInfo.status == FileInfoModel.RecordStatus.RECORDING) {
            CameraHelper.stopRecorder()
        }
    }
}
