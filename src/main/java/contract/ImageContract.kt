/*
 * onImageChosen takes a local path that may be null together with the remote URL. showImage hands
 * the view a local path to display.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 图片保存到相册 (没有本地文件时先下载)
 */
interface ImageContract {

    interface View : BaseView {
        fun showImage(filePath: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun onImageChosen(filePath: String?, fileUrl: String)

        abstract fun saveImage(fileUrl: String)
    }
}
