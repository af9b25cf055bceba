package app.map.search

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import contract.InputTipsContract

class InputTipsPresenter : InputTipsContract.Presenter() {
	private val ainputtips : InputTipsContract.View? get() = super.getView()
	override fun search(keyword : String , city : String) {
		ainputtips?.showLoading()
		val inputquery = InputtipsQuery(keyword , city)
		//仅返回同城规则
		inputquery.cityLimit = true
		val inputTips = Inputtips(getContext() , inputquery)
		inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
			override fun onGetInputtips(tiplist : MutableList<Tip>? , rCode : Int) {
				if (ainputtips != null) {
					ainputtips?.hideLoading()
				}
				if (tiplist != null && tiplist.isNotEmpty()) {
					ainputtips?.showTips(tiplist)
				} else {
					ainputtips?.showToast("未找到相关结果")
					ainputtips?.showTips(null)
				}
			}
		})
		inputTips.requestInputtipsAsyn()
	}
}
