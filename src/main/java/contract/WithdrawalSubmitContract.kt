/*
 * Declares the withdrawal presenter contract: submit takes bank branch, card, bank and holder
 * name, the withdrawal model and the invoice image URLs.
 */
package contract

import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 提交提现: 银行信息与发票
 */
interface WithdrawalSubmitContract {

    abstract class SubmitPresenter : BasePresenter<BaseView>() {
        abstract fun submit(
            bankBranchName: String?, bankCard: String?, bankName: String?, name: String?,
            bundle: WithdrawalInfoModel, urlList: List<String?>
        )
    }
}
