/*
 * Each registered BaseLocationHandler waits in a shared queue for the next fix. One
 * AMapLocationClient is built lazily, kept and restarted for each request. dispatch hands the fix
 * to all queued handlers, empties the queue and stops the client, so each registration gets at
 * most one result. stop discards the queue and destroys the client.
 */
package com.solsavio.map.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.solsavio.common.permission.PermissionGroups
import com.solsavio.common.permission.PermissionRequest

/**
 * 定位: 每次定位把一次定位结果交给等待中的 BaseLocationHandler
 */
class LocationFactory private constructor() {

    private var client: AMapLocationClient? = null
    private val handlers = mutableListOf<BaseLocationHandler>()

    fun addCallback(handler: BaseLocationHandler) {
        startLocation(application(), handler)
    }

    fun startLocation(context: Context, handler: BaseLocationHandler) {
        handlers.add(handler)
        // The listener is attached once, when the client is first built from the application
        // context; later calls reuse the same client.
        val locationClient = client ?: AMapLocationClient(context.applicationContext).also {
            it.setLocationListener { location -> dispatch(location) }
            client = it
        }
        locationClient.startLocation()
    }

    private fun dispatch(location: AMapLocation?) {
        // Snapshot, then clear: a handler that registers again from its callback joins a fresh
        // queue for the next fix and does not touch the list being walked.
        val list = handlers.toList()
        handlers.clear()
        client?.stopLocation()
        list.forEach {
            // A null location or a non-zero errorCode goes to onLocationError.
            if (location == null || location.errorCode != 0) it.onLocationError() else it.handleLocation(location)
        }
    }

    fun stop() {
        handlers.clear()
        client?.onDestroy()
        client = null
    }

    /** 定位权限和定位服务都可用时为 true; 否则申请权限或打开定位设置 (requestCode 10002) */
    fun requestPermission(activity: Activity): Boolean {
        // Request code 10001 marks the permission prompt; its result comes back to the activity.
        if (!PermissionRequest.of(activity).isGranted()) {
            ActivityCompat.requestPermissions(activity, PermissionGroups.LOCATION, 10001)
            return false
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Fails only when both the GPS and network providers are off; either one is enough.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10002)
            return false
        }
        return true
    }

    /** 当前进程的 Application */
    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    companion object {
        @JvmField
        val instance = LocationFactory()
    }
}
