/*
 * loadAuthInfo fetches the authentication state and stores it in authModel, which the view passes
 * back into checkPermission and checkKol. checkPermission maps a request code to permission groups
 * for PermissionGrantCallback. retryPermission offers a dialog leading to this app's system
 * settings page.
 */
package com.solsavio.home.presenter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.http.callback.ApiSubscriber
import callback.DialogCallback
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.model.AuthModel
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.permission.PermissionRequest
import com.solsavio.home.subscribe.HomeSubscribe
import contract.HomeContract
import dialog.ConfirmDialog

class HomePresenter : HomeContract.Presenter() {

    override fun loadAuthInfo() {
        addDisposable(HomeSubscribe.getAuthInfo().compose(BusSchedulers.ioMain()).subscribeWith(object : ApiSubscriber<AuthModel>() {
            override fun onSuccess(data: AuthModel?) {
                super.onSuccess(data)
                // Overwrites authModel on every successful response, including one with null data.
                authModel = data
            }
        }))
    }

    override fun checkPermission(requestCode: Int, model: AuthModel?) {
        // RECORD_AUDIO gets its own array so it can sit among the predefined groups in the vararg
        // request.
        val microphone = arrayOf(Manifest.permission.RECORD_AUDIO)
        // Code 0 needs camera, storage and location, and 1 adds the microphone. Codes 2 and 3 need
        // microphone, storage and location, and any other code, such as 4 or 5, needs only
        // storage.
        val groups = when (requestCode) {
            0 -> arrayOf(PermissionGroups.CAMERA, PermissionGroups.STORAGE, PermissionGroups.LOCATION)
            1 -> arrayOf(PermissionGroups.CAMERA, microphone, PermissionGroups.STORAGE, PermissionGroups.LOCATION)
            2, 3 -> arrayOf(microphone, PermissionGroups.STORAGE, PermissionGroups.LOCATION)
            else -> arrayOf(PermissionGroups.STORAGE)
        }
        // The request code and model travel to PermissionGrantCallback together with the
        // permission result.
        PermissionRequest.with(activity)
            .setPermissionCallback(PermissionGrantCallback(requestCode, this, model))
            .request(*groups)
    }

    override fun retryPermission(requestCode: Int, model: AuthModel?) {
        ConfirmDialog.create(context)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    // The package: URI opens this app's own details page in system settings, where
                    // permissions can be granted by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context?.packageName))
                    activity?.startActivity(intent)
                }

                override fun onCancel() {
                }
            })
            .showWithTip("权限申请", "取证需要相机、麦克风、存储和定位权限，请在设置中授权后再试", "去设置", "取消")
            .show()
    }

    override fun checkKol(model: AuthModel?) {
        addDisposable(HomeSubscribe.checkKol().compose(BusSchedulers.ioMain()).subscribeWith(KolNavigationObserver(true, this, model)))
    }
}
