/*
 * Fixed arrays of Android permission names, grouped by feature, that PermissionRequest flattens
 * and asks for together at runtime.
 */
package com.solsavio.common.permission

import android.Manifest

/**
 * 权限组
 */
object PermissionGroups {

    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
