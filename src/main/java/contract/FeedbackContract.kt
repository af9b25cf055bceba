/*
 * The View adds nothing to BaseView. The presenter submits a question type and its content, both
 * as non-null strings.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 意见反馈
 */
interface FeedbackContract {

    interface View : BaseView

    abstract class Presenter : BasePresenter<View>() {
        abstract fun submitFeedback(questionType: String, questionContent: String)
    }
}
