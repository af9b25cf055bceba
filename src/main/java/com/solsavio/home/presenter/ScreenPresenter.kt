/*
 * Runs the steps needed before a screen recording. startLocating shows a blocking dialog,
 * registers a location callback and arms a 10 second timeout. startScreenRecording passes through
 * guards for location, free storage and overlay permission, and each guard returns early with a
 * user message. Only when all of them pass does it fetch the server time, show loading and hand
 * the time to onTick.
 */
package com.solsavio.home.presenter

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.http.callback.ApiSubscriber
import com.amap.api.location.AMapLocation
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.subscribe.HomeSubscribe
import com.solsavio.map.utils.BaseLocationHandler
import com.solsavio.map.utils.LocationFactory
import com.solsavio.media.utils.MediaFileUtil
import dialog.MessageDialog
import contract.ScreenContract
import java.util.Timer
import java.util.TimerTask

class ScreenPresenter : ScreenContract.Presenter() {
    /**
     * Created lazily on first use, so context must be non-null when startLocating first runs.
     */
    private val locDialog by lazy { MessageDialog(context!!).setMessage("定位中......") }

    override fun startLocating(auto: Boolean) {
        locDialog.setCancelableAndShow(false)
        // After 10 000 ms, reports a null location on the main thread only if no location update
        // has hidden the dialog yet.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                MainThreadHandler(Looper.getMainLooper()).execute {
                    if (locDialog.isShowing) {
                        locDialog.hide()
                        presenterView?.onLocated(null)
                    }
                }
            }
        }, 10 * 1000)
        LocationFactory.instance.addCallback(object : BaseLocationHandler() {
            override fun onLocationUpdated() {
                super.onLocationUpdated()
                // Hiding the dialog turns the pending timeout into a no-op, and the confirmation
                // appears only when the relocation was not automatic.
                locDialog.hide()
                if (!auto) {
                    presenterView?.showMessage("已为您重置定位")
                }
            }

            override fun onLocationError() {
                super.onLocationError()
                presenterView?.onLocated(null)
            }

            override fun handleLocation(model: AMapLocation) {
                super.handleLocation(model)
                presenterView?.onLocated(model)
            }
        })
    }

    override fun startScreenRecording(location: Boolean) {
        // When ConfigHelper.skipLocationCheck() is true, recording goes ahead without a known
        // location. Otherwise a missing location only restarts locating, when requestPermission
        // returns true, and stops here.
        if (!ConfigHelper.skipLocationCheck() && !location) {
            if (LocationFactory.instance.requestPermission(activity!!)) {
                presenterView?.showMessage("定位失败，正在重新获取地址信息")
                startLocating()
            }
            return
        }
        if (!MediaFileUtil.hasEnoughSpace(context!!)) {
            presenterView?.showMessage("存储空间不足，无法录制")
            return
        }
        // Without draw-over-other-apps permission, the user gets a channel-specific prompt and is
        // sent to the system overlay settings page, and recording does not start.
        if (!Settings.canDrawOverlays(context)) {
            if (AppConfig.isDefaultChannel()) {
                presenterView?.showMessage("请授权上层显示")
            } else {
                presenterView?.showMessage("请授权示例app上层显示")
            }
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The package: URI opens the settings screen directly on this app's own entry.
            intent.data = Uri.parse("package:" + activity?.packageName)
            activity?.startActivity(intent)
            return
        }
        val startTime = System.currentTimeMillis()
        addSubscription(HomeSubscribe.getServerTime().compose(BusSchedulers.applySchedulers()).subscribeWith(object : ApiSubscriber<Long?>() {

            override fun onStart() {
                super.onStart()
                presenterView?.showLoading()
            }

            override fun onMessageError(e: Throwable?, message: String?) {
                super.onMessageError(e, message)
                // 超过60s仍失败则提示网络问题
                val endTime = System.currentTimeMillis()
                // The elapsed time picks the message: a failure at 65 000 ms gets the fixed
                // network message, while one at 5 000 ms gets the subscriber's own message.
                if (endTime - startTime >= 60 * 1000) {
                    doResponse("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证")
                } else {
                    doResponse(message)
                }
            }

            override fun onComplete() {
                super.onComplete()
                presenterView?.hideLoading()
            }

            override fun onSuccess(data: Long?) {
                super.onSuccess(data)
                // A null server time reaches the view as 0.
                presenterView?.onTick(data ?: 0)
            }

        }))
    }
}
