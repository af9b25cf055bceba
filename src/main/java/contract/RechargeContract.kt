package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 充值保全币: 下单后唤起支付宝或微信支付
 */
interface RechargeContract {

    interface View : BaseView

    /**
     * payType is passed as a string, "0" or "1", not as an int.
     */
    abstract class Presenter : BasePresenter<View>() {
        /** 下单并支付: payType 0 支付宝, 1 微信 */
        abstract fun pay(money: String?, payType: String)

        /** 支付成功: 刷新用户, 打开订单 */
        abstract fun onPaySuccess()

        abstract fun delayFinish()
    }
}
