/*
 * Binds EvidenceModel offline search results. It highlights keyword in the location and label and
 * sets name and submit time as plain text. It picks the payment badge and the icon or thumbnail by
 * the same rules as the checked-list adapter, but without a checkbox or any margin changes.
 */
package com.solsavio.evidence.adapter

import android.annotation.SuppressLint
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.ViewUtils
import com.solsavio.evidence.databinding.ItemEvidenceSearchBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder

/**
 * 离线取证搜索的记录item
 *
 */

@SuppressLint("SetTextI18n")
class SearchEvidenceAdapter(list: MutableList<EvidenceModel>) :
    BaseBindingAdapter<EvidenceModel, ItemEvidenceSearchBinding>(list) {
    /**
     * Used as the highlight term for location and label; the host assigns it before rows are
     * bound.
     */
    var keyword: String = ""
    override fun convert(holder: BindingHolder<*>, model: EvidenceModel?) {
        if (model == null) return
        (holder.binding as ItemEvidenceSearchBinding).run {
            ViewUtils.highlightKeyword(
                tvAddress, model.evidenceLocation ?: "", keyword, R.color.blue_3d81f2
            )
            tvName.text = model.fileName
            tvDate.text = model.submitTime
            ViewUtils.highlightKeyword(
                tvLabel, model.fileLabel ?: "", keyword, R.color.blue_3d81f2
            )
            // Only the exact string "0" shows pending payment; any other value, including null,
            // shows the completed badge.
            if (model.payStatus == "0") {//0 待支付
                llType.setBackgroundResource(R.drawable.shape_orange_btn2)
                ivType.setImageResource(R.drawable.ic_money)
                ViewUtils.setStatusText(tvType, "待支付", R.color.orange_ff823a)
            } else {
                llType.setBackgroundResource(R.drawable.shape_grey_btn3)
                ivType.setImageResource(R.drawable.ic_complete)
                ViewUtils.setStatusText(tvType, "取证成功", R.color.grey_858b9c)
            }
            // Type "3" uses a fixed recording icon; other types load thumbnailOssUrl with a corner
            // radius of 10.
            if (model.evidenceType == "3") {// 录屏图标
                ivStatus.setImageResource(R.drawable.ic_record2)
            } else {
                ImageLoader.instance.loadRoundedDefault(ivStatus, model.thumbnailOssUrl, 10)
            }
        }
    }
}
