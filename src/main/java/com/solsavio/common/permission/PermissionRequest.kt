/*
 * Checks a set of runtime permissions for a context and, if any is missing, adds a
 * PermissionFragment with no UI to the hosting FragmentActivity to ask the user. Every request
 * overload flattens its groups into one list and passes it to launch, which stores the
 * de-duplicated list in the shared permissions field before isGranted reads it. The callback must
 * be set before a request overload runs, because launch hands the current callback to the
 * fragment. The fragment reports one boolean and then removes itself.
 */
package com.solsavio.common.permission

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限申请: 已授权时直接回调, 否则由页面申请后回调
 */
class PermissionRequest private constructor(private val context: Context?) {

    private var callback: PermissionCallback? = null
    private var permissions: Array<String> = emptyArray()

    fun setCallback(callback: PermissionCallback?): PermissionRequest {
        this.callback = callback
        return this
    }

    fun setPermissionCallback(callback: PermissionCallback?) = setCallback(callback)

    fun request(callback: PermissionCallback?) = setCallback(callback)

    /**
     * Wraps the listener in a PermissionCallback that passes each result, granted or not, to
     * onGranted.
     */
    fun callback(listener: PermissionListener, showTips: Boolean): PermissionRequest =
        setCallback(PermissionCallback { listener.onGranted(it) })

    /**
     * Example: request(CAMERA, STORAGE) launches with three names in order: CAMERA,
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
     */
    fun request(vararg groups: Array<String>) = launch(groups.flatMap { it.asList() })

    /**
     * On the JVM the vararg overload above takes the same String[][] parameter, so JvmName gives
     * this overload the separate name requestAll.
     */
    @JvmName("requestAll")
    fun request(groups: Array<Array<String>>) = launch(groups.flatMap { it.asList() })

    /**
     * With no groups given, it asks for the storage pair.
     */
    fun request() = launch(PermissionGroups.STORAGE.asList())

    fun requestDefault() = request()

    fun requestCamera() = launch(PermissionGroups.CAMERA.asList())

    fun requestPermissions(vararg groups: Array<String>) = launch(groups.flatMap { it.asList() })

    fun requestGroups(vararg groups: Array<String>) = launch(groups.flatMap { it.asList() })

    /**
     * Forwards to requestAll through request(groups).
     */
    @JvmName("requestPermissionArray")
    fun requestPermissions(groups: Array<Array<String>>) = request(groups)

    /** 已申请的权限 (未申请过时为定位权限) 是否都已授予 */
    fun isGranted(): Boolean {
        // Without a context nothing can be checked, so the result is false.
        val ctx = context ?: return false
        val list = if (permissions.isEmpty()) PermissionGroups.LOCATION else permissions
        return list.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
    }

    private fun launch(list: List<String>) {
        // distinct drops repeats, so [CAMERA, CAMERA] becomes one entry and the system dialog and
        // grantResults see each name once.
        permissions = list.distinct().toTypedArray()
        // If everything is already granted, the callback gets true at once and no fragment is
        // added.
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        // A context that does not wrap a FragmentActivity, such as the application context, has no
        // fragment manager, so the result is false.
        val activity = findActivity(context)
        if (activity == null) {
            callback?.onResult(false)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // commitNow adds the fragment synchronously rather than queueing it, and AllowingStateLoss
        // lets the commit go through even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss()
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until a
     * FragmentActivity is found. Any other context type stops the loop with null.
     */
    private fun findActivity(context: Context?): FragmentActivity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    /** 申请权限并接收结果的无界面 Fragment */
    class PermissionFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var callback: PermissionCallback? = null

        /**
         * launch sets both fields before the add. A fragment the system re-creates starts with an
         * empty array, so it only removes itself.
         */
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (permissions.isEmpty()) {
                fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            } else {
                requestPermissions(permissions, REQUEST_CODE)
            }
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Results for any other request code are ignored.
            if (requestCode != REQUEST_CODE) return
            // An empty grantResults, as when the request is interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback?.onResult(granted)
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PermissionRequest"
            const val REQUEST_CODE = 0x5150
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context?) = PermissionRequest(context)

        @JvmStatic
        fun of(context: Context?) = PermissionRequest(context)

        @JvmStatic
        fun create(context: Context?) = PermissionRequest(context)
    }
}
