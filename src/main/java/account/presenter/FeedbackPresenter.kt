/*
 * Validates and sends one feedback entry, attaching the app version, Android release and device
 * model, and closes the screen once the server accepts it.
 */
package account.presenter

import android.os.Build
import android.text.TextUtils
import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import config.AppConstants
import contract.FeedbackContract

class FeedbackPresenter : FeedbackContract.Presenter() {
    /**
     * Only questionContent is checked, and questionType is sent as given. feedbackType is fixed to
     * "1".
     */
    override fun submitFeedback(questionType: String, questionContent: String) {
        if (TextUtils.isEmpty(questionContent)) {
            view?.showMessage("您还有信息未填写完整")
            return
        }
        addDisposable(
            AccountSubscribe.submitFeedback(HttpParams()
                .append("appVersion", AppConstants.APP_VERSION)
                .append("operateSystemName", Build.VERSION.RELEASE)
                .append("questionType", questionType).append("questionContent", questionContent)
                .append("deviceModel", Build.MODEL).append("feedbackType", "1").params()).compose(
                BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    // An error leaves the screen open so the user can retry. Loading is hidden by
                    // onComplete, not here.
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    // The thank-you message is shown before the activity finishes.
                    override fun onSuccess(`object`: Any?) {
                        super.onSuccess(`object`)
                        view?.showMessage("提交成功，感谢您的反馈")
                        activity?.finish()
                    }
                }))
    }
}
