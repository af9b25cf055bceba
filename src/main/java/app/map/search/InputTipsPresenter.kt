/*
 * Runs an asynchronous AMap input-tips lookup limited to the given city and reports to the
 * attached view. Loading shows before the request and hides in the callback. Then come the tips,
 * or a toast and null tips when the list is null or empty.
 */
package app.map.search

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import contract.InputTipsContract

class InputTipsPresenter : InputTipsContract.Presenter() {
	/**
	 * Read afresh on each use, so a detached view gives null and is skipped.
	 */
	private val tipsView : InputTipsContract.View? get() = super.getView()
	override fun search(keyword : String , city : String) {
		tipsView?.showLoading()
		val inputquery = InputtipsQuery(keyword , city)
		//仅返回同城规则
		inputquery.cityLimit = true
		val inputTips = Inputtips(getContext() , inputquery)
		inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
			override fun onGetInputtips(tiplist : MutableList<Tip>? , rCode : Int) {
				if (tipsView != null) {
					tipsView?.hideLoading()
				}
				if (tiplist != null && tiplist.isNotEmpty()) {
					tipsView?.showTips(tiplist)
				} else {
					tipsView?.showToast("未找到相关结果")
					tipsView?.showTips(null)
				}
			}
		})
		inputTips.requestInputtipsAsyn()
	}
}
