/*
 * Mirrors RecordContract with startScreenRecording in place of startRecording. The view receives
 * the location, possibly null, and server-time ticks.
 */
package contract

import com.amap.api.location.AMapLocation
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 录屏取证: 定位, 同步服务器时间后开始录屏
 */
interface ScreenContract {

    interface View : BaseView {
        fun onLocated(location: AMapLocation?)

        fun onTick(serverTime: Long)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun startLocating(auto: Boolean = true)

        abstract fun startScreenRecording(location: Boolean)
    }
}
