/*
 * The presenter starts a scan and handles a decoded result string, and the view only needs an
 * error display.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 扫码: 从相册图片识别二维码
 */
interface ScanContract {

    interface View : BaseView {
        fun showError()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun startScan()

        abstract fun onResult(result: String)
    }
}
