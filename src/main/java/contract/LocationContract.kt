/*
 * The presenter is bound to RecordController.Listener, which receives the location and the server
 * time. checkLocation and startLocation forward to locate, selectAddress forwards to onLocated,
 * and startRecord forwards to syncTime. startLocation relies on locate's default of auto = true.
 */
package contract

import com.amap.api.location.AMapLocation
import com.solsavio.common.base.BasePresenter

/**
 * 录像取证: 定位、选择地址、同步服务器时间
 */
interface LocationContract {

    abstract class Presenter : BasePresenter<RecordController.Listener>() {
        /** 定位; auto 为 false 时提示已重置定位 */
        abstract fun locate(auto: Boolean = true)

        /** 有定位时打开地图微调, 否则重新定位 */
        abstract fun onLocated(model: AMapLocation? = null)

        /** 有定位且空间足够时同步服务器时间 */
        abstract fun syncTime(location: Boolean)

        fun checkLocation(auto: Boolean) = locate(auto)

        fun startLocation() = locate()

        fun selectAddress(model: AMapLocation?) = onLocated(model)

        fun startRecord(location: Boolean) = syncTime(location)
    }
}
