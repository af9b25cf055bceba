/*
 * The view's setLoading just calls BaseView.showLoading. The presenter here is named BasePresenter
 * and extends the common BasePresenter bound to this View, and downloadFile takes a video flag.
 */
package contract

import com.solsavio.common.base.BaseView
import com.solsavio.evidence.model.AccessDetailModel

/**
 * 音视频证据页: 下载文件或整个证据压缩包
 */
interface AudioVisualContract {

    interface View : BaseView {
        fun setLoading() = showLoading()
    }

    abstract class BasePresenter : com.solsavio.common.base.BasePresenter<View>() {
        abstract fun downloadFile(title: String, fileUrl: String?, video: Boolean)

        abstract fun downloadZip(model: AccessDetailModel)
    }
}
