/*
 * showLocation and updateCountdown forward to onLocationUpdated and onTick, so implementers supply
 * only those two, and the location passed may be null.
 */
package contract

import com.amap.api.location.AMapLocation
import com.solsavio.common.base.BaseView

/**
 * 录像页面: 接收定位结果和服务器时间
 */
interface RecordController {

    interface Listener : BaseView {
        /** 服务器时间已同步, 开始录制 */
        fun onTick(count: Long)

        fun onLocationUpdated(location: AMapLocation?)

        fun showLocation(location: AMapLocation?) = onLocationUpdated(location)

        fun updateCountdown(count: Long) = onTick(count)
    }
}
