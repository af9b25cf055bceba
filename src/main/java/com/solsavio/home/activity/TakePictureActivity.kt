/*
 * Takes a photo as evidence. The page keeps the screen on, shows a live device clock and starts
 * locating as it opens. Location fixes, location errors and a point picked on the map page all
 * pass through applyLocation into the shared fileInfo. A shutter tap fetches the server time
 * first, stores it as both start and end time, then shoots. onPictureSaved completes the record
 * and opens the submit page, and a 10000 result code closes this page. isTaking blocks a second
 * shot until the first one ends.
 */
package com.solsavio.home.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.http.callback.ApiSubscriber
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.model.FileInfoModel
import com.solsavio.home.R
import com.solsavio.home.databinding.ActivityNewTakePictureBinding
import com.solsavio.home.subscribe.HomeSubscribe
import com.solsavio.map.model.MapModel
import com.solsavio.map.utils.BaseLocationHandler
import com.solsavio.map.utils.LocationFactory
import com.solsavio.media.utils.helper.CameraHelper

/**
 * 拍照取证: 定位, 同步服务器时间后拍照, 进入证据提交页面
 */
@Route(path = "/home/TakePictureActivity")
class TakePictureActivity : BaseActivity<ActivityNewTakePictureBinding>(), View.OnClickListener {

    private val fileInfo = FileInfoModel()
    /**
     * Holds the last fix, or null when there is none. Null makes the location button retry
     * locating instead of opening the map.
     */
    private var location: AMapLocation? = null
    /**
     * Set before the server-time request. It is cleared only on a request error or in
     * onPictureSaved, so taps in between are ignored.
     */
    private var isTaking = false

    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CameraHelper.initialize(this, binding.camera)
        // The on-screen clock uses device time, while the stored photo time comes from the server.
        CountdownTimer.schedule(object : CountdownTimer.Callback {
            override fun run() {
                binding.tvDate.text = DateUtils.format("yyyy年MM月dd日 HH时mm分ss秒", System.currentTimeMillis())
            }
        })
    }

    override fun initData() {
        super.initData()
        locate()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llCancel, binding.ivTake, binding.ivFlash, binding.ivSwitch, binding.ivLocation)
    }

    private fun locate() {
        binding.tvAddress.text = "定位中......"
        LocationFactory.instance.addCallback(object : BaseLocationHandler() {
            override fun handleLocation(model: AMapLocation) {
                super.handleLocation(model)
                location = model
                applyLocation(MapModel(model.latitude, model.longitude, model.address))
            }

            override fun onLocationError() {
                super.onLocationError()
                location = null
                // On error the fix is cleared, and the record gets zero coordinates and a
                // placeholder address.
                applyLocation(MapModel(0.0, 0.0, "未获取到地址"))
            }
        })
    }

    private fun applyLocation(bean: MapModel) {
        fileInfo.lat = bean.latitude
        fileInfo.lng = bean.longitude
        // A missing address in the model falls back to the placeholder, so the address text is
        // never null.
        fileInfo.address = bean.address ?: "未获取到地址"
        binding.tvAddress.text = fileInfo.address
        // Longitude is shown before latitude.
        binding.tvLatlng.text = "经度：${bean.longitude}  纬度：${bean.latitude}"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cancel -> finish()
            // The icon follows the Boolean returned by flash(): true shows the on icon, false the
            // off icon.
            R.id.iv_flash -> binding.ivFlash.setImageResource(if (CameraHelper.flash()) R.mipmap.ic_flash_on else R.mipmap.ic_flash_off)
            R.id.iv_switch -> CameraHelper.toggleFacing(binding.ivFlash, R.mipmap.ic_flash_off)
            R.id.iv_location -> {
                if (location != null) {
                    // The map page gets the last fix and requestCode 10003. onActivityResult
                    // listens for that code to read back the chosen point.
                    navigate("/map/MapActivity", PageParams().append("bundleBean", location).append("requestCode", 10003))
                } else {
                    locate()
                }
            }
            R.id.iv_take -> if (!isTaking) takePicture()
        }
    }

    /** 以服务器时间为拍摄时间 */
    private fun takePicture() {
        isTaking = true
        addDisposable(HomeSubscribe.getServerTime().compose(BusSchedulers.ioMain()).subscribeWith(object : ApiSubscriber<Long?>() {
            override fun onStart() {
                super.onStart()
                showLoading()
            }

            override fun onMessageError(throwable: Throwable?, message: String?) {
                super.onMessageError(throwable, message)
                hideLoading()
                isTaking = false
                showToast(message ?: "同步时间失败")
            }

            override fun onSuccess(data: Long?) {
                super.onSuccess(data)
                // A null server time becomes 0. A photo has no duration, so start and end are
                // equal.
                fileInfo.startTime = data ?: 0
                fileInfo.endTime = fileInfo.startTime
                // Loading stays visible and isTaking stays true until the camera callback reaches
                // onPictureSaved.
                CameraHelper.takePicture { file -> onPictureSaved(file?.absolutePath) }
            }
        }))
    }

    private fun onPictureSaved(path: String?) {
        hideLoading()
        isTaking = false
        // A null file means the shot failed. The page stays open and the shutter works again.
        if (path == null) {
            showToast("拍照失败")
            return
        }
        fileInfo.sourcePath = path
        fileInfo.fileType = "1"
        fileInfo.label = if (AppConfig.isClassicMode()) "拍照取证" else ""
        fileInfo.isFirstPhoto = true
        val page = if (AppConfig.isClassicMode()) "/evidence/EvidenceSubmitActivity" else "/evidence/NewEvidenceSubmitActivity"
        // Unlike the recording pages, this page is not finished here. It closes when the submit
        // page returns result code 10000.
        navigation(page, PageParams().append("bundleBean", fileInfo).append("pageType", "/home/TakePictureActivity").append("requestCode", 10000))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10000) {
            finish()
        }
        // Only a map result that carries data replaces the current location.
        if (requestCode == 10003 && data != null) {
            applyLocation(data.getSerializableExtra("bundleBean") as MapModel)
        }
    }

    /**
     * Stops the clock timer and location updates started when the page opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        CountdownTimer.destroy()
        LocationFactory.instance.stop()
    }
}
