/*
 * Base for location callbacks: fills an empty address with fixed placeholder text, and both the
 * success and error paths end in onLocationUpdated.
 */
package com.solsavio.map.utils

import android.text.TextUtils
import com.amap.api.location.AMapLocation

abstract class BaseLocationHandler {
    open fun handleLocation(model: AMapLocation) {
        if (TextUtils.isEmpty(model.address)) model.address = "未获取到地址"
        onLocationUpdated()
    }

    open fun onLocationUpdated() {}

    open fun onLocationError() = onLocationUpdated()
}
