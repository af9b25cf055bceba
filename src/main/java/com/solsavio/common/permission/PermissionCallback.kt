/*
 * The defaults chain onResult to onPermissionResult to onPermissionGranted, which does nothing. A
 * caller that invokes onResult reaches whichever method the implementation overrides.
 */
package com.solsavio.common.permission

/**
 * 权限申请结果; 实现其中任一个方法即可
 */
interface PermissionCallback {

    fun onResult(granted: Boolean) = onPermissionResult(granted)

    fun onPermissionResult(granted: Boolean) = onPermissionGranted(granted)

    fun onPermissionGranted(granted: Boolean) {}
}

/** 以 lambda 创建回调 */
fun PermissionCallback(onResult: (Boolean) -> Unit): PermissionCallback = object : PermissionCallback {
    // Only onResult is overridden, so the lambda runs only when onResult is called.
    override fun onResult(granted: Boolean) = onResult(granted)
}

/** 以 lambda 接收结果 (Java 调用) */
fun interface PermissionListener {
    /**
     * A fun interface, so Java and Kotlin callers can pass a lambda.
     */
    fun onGranted(granted: Boolean)
}
