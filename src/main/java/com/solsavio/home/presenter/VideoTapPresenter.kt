/*
 * Runs a location step and a server time sync before recording. locate shows a non-cancelable
 * dialog and registers a location callback. It also starts a ten-second timer that reports a null
 * location if the dialog is still showing. onLocated opens the map screen with a fix, or retries
 * locating when requestPermission allows. syncTime checks storage space, fetches the server time
 * and passes it to the view as the countdown value.
 */
package com.solsavio.home.presenter

import android.os.Looper
import dialog.MessageDialog
import com.amap.api.location.AMapLocation
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.home.subscribe.HomeSubscribe
import com.solsavio.map.utils.BaseLocationHandler
import com.solsavio.map.utils.LocationFactory
import com.solsavio.media.utils.MediaFileUtil
import contract.LocationContract
import app.http.callback.ApiSubscriber
import java.util.Timer
import java.util.TimerTask

class VideoTapPresenter : LocationContract.Presenter() {
    /**
     * Built lazily on the first locate, so attachedContext must be non-null by then or the !!
     * throws.
     */
    private val locDialog: MessageDialog by lazy {
        MessageDialog(attachedContext()!!).setMessage("定位中......")
    }

    override fun locate(auto: Boolean) {
        locDialog.setCancelableAndShow(false)
        //10秒后取消定位
        Timer().schedule(object : TimerTask() {
            override fun run() {
                MainThreadHandler(Looper.getMainLooper()).post {
                    run {
                        if (locDialog.isShowing) {
                            locDialog.hide()
                            getView()?.showLocation(null)
                        }
                    }
                }
            }
        }, 1000 * 10)

        LocationFactory.instance.addCallback(object : BaseLocationHandler() {
            override fun onLocationUpdated() {
                super.onLocationUpdated()
                locDialog.hide()
                // Only a manual locate, with auto false, shows the reset confirmation.
                if (!auto)
                    getView()?.showMessage("已为您重置定位")
            }

            override fun onLocationError() {
                super.onLocationError()
                getView()?.showLocation(null)
            }

            override fun handleLocation(model: AMapLocation) {
                super.handleLocation(model)
                getView()?.showLocation(model)
            }
        })
    }

    override fun onLocated(model: AMapLocation?) {
        if (model != null) {
            getView()?.navigate(
                "/map/MapActivity",
                PageParams().append("bundleBean", model)
                    .append("requestCode", 10003)
            )
        } else {
            // A retry happens only when requestPermission returns true; otherwise a null location
            // ends here.
            if (LocationFactory.instance.requestPermission(attachedActivity()!!)) {
                getView()?.showMessage("定位失败，正在重新获取地址信息")
                locate()
            }
        }
    }

    override fun syncTime(location: Boolean) {
        if (!location) {
            // Without the location flag, no time is fetched and control passes to onLocated.
            onLocated()
            return
        }

        //检查存储空间
        if (!MediaFileUtil.hasEnoughSpace(attachedContext()!!)) {
            getView()?.showMessage("存储空间不足，无法录制")
            return
        }

        val timeStart = System.currentTimeMillis()
        addDisposable(
            HomeSubscribe.getServerTime()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Long?>() {
                    override fun onStart() {
                        super.onStart()
                        getView()?.showLoading()
                    }

                    override fun onMessageError(error: Throwable?, message: String?) {
                        super.onMessageError(error, message)
                        // Errors arriving 60000 ms or more after the request started get a fixed
                        // network message. For example, an error after 75 s shows that message,
                        // while one after 5 s shows the server's message.
                        if (System.currentTimeMillis() - timeStart >= 60 * 1000) {
                            doResponse("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证")
                        } else {
                            doResponse(message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getView()?.hideLoading()
                    }

                    override fun onSuccess(t: Long?) {
                        super.onSuccess(t)
                        // A null server time is passed on as 0.
                        getView()?.updateCountdown(t ?: 0)
                    }
                })
        )
    }
}
