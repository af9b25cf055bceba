/*
 * The presenter searches AMap input tips for a keyword within a city. TipsView is a marker subtype
 * of View that adds no methods.
 */
package contract

import com.amap.api.services.help.Tip
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 地址搜索: 按关键字查同城的输入提示
 */
interface InputTipsContract {

    interface View : BaseView {
        /** 提示列表; null 为没有结果 */
        fun showTips(tipList: MutableList<Tip>?)
    }

    /** 地址搜索页 */
    interface TipsView : View

    abstract class Presenter : BasePresenter<View>() {
        abstract fun search(keyword: String, city: String)
    }
}
