/*
 * Binds EvidenceModel rows into list items: location, file name, submit time and label text, a
 * payment badge, and either a screen-recording icon or a rounded thumbnail. When isCheckModel is
 * set, only rows with payStatus "0" show a checkbox. Its changes are written into model.isChecked
 * and reported through the constructor's listener. All other rows hide the checkbox and get
 * horizontal margins instead. Both flags are read on every bind, so a change shows only on rows
 * that are bound again.
 */
package com.solsavio.evidence.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.ViewUtils
import com.solsavio.evidence.databinding.ItemEvidenceCompleteCheckedBinding
import com.solsavio.evidence.model.EvidenceModel
import me.jessyan.autosize.utils.AutoSizeUtils
import com.solsavio.evidence.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder

@SuppressLint("SetTextI18n")
class CompleteCheckedAdapter(list: MutableList<EvidenceModel>, val listener: View.OnClickListener?) :
    BaseBindingAdapter<EvidenceModel, ItemEvidenceCompleteCheckedBinding>(list) {
    var isAll: Boolean = false
    var isCheckModel: Boolean = false
    override fun convert(holder: BindingHolder<*>, model: EvidenceModel?) {
        if (model == null) return
        (holder.binding as ItemEvidenceCompleteCheckedBinding).run {
            tvAddress.text = model.evidenceLocation
            tvName.text = model.fileName
            tvDate.text = model.submitTime
            tvLabel.text = "取证标签：${model.fileLabel ?: ""}"
            // Only the exact string "0" gets the orange pending-payment badge; any other
            // payStatus, including null, shows the completed badge.
            if (model.payStatus == "0") {//0 待支付
                llType.setBackgroundResource(R.drawable.shape_orange_btn2)
                ivType.setImageResource(R.drawable.ic_money)
                ViewUtils.setStatusText(tvType, "待支付", R.color.orange_ff823a)
            } else {
                llType.setBackgroundResource(R.drawable.shape_grey_btn3)
                ivType.setImageResource(R.drawable.ic_complete)
                ViewUtils.setStatusText(tvType, "取证成功", R.color.grey_858b9c)
            }
            // Type "3" always uses a fixed recording icon; every other type loads thumbnailOssUrl
            // with a corner radius of 10.
            if (model.evidenceType == "3") {// 录屏图标
                ivStatus.setImageResource(R.drawable.ic_record2)
            } else {
                ImageLoader.instance.loadRoundedDefault(ivStatus, model.thumbnailOssUrl, 10)
            }
            // The cast requires llRoot to have LinearLayout params; reassigning layoutParams makes
            // the new margins take effect.
            llRoot.layoutParams = (llRoot.layoutParams as LinearLayout.LayoutParams).apply {
                if (isCheckModel && model.payStatus == "0") {
                    // Checkbox rows drop the horizontal margin and keep 8 units top and bottom,
                    // converted with AutoSizeUtils.mm2px.
                    setMargins(0, AutoSizeUtils.mm2px(context, 8f), 0, AutoSizeUtils.mm2px(context, 8f))
                    flCb.visibility = View.VISIBLE
                    // The old listener is detached before isChecked is restored. Otherwise a
                    // recycled holder would fire the previous row's listener and overwrite another
                    // model's isChecked.
                    cbCheck.setOnCheckedChangeListener(null)
                    cbCheck.isChecked = model.isChecked
                    cbCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                        model.isChecked = isChecked
                        // The click listener is called with a null view, only as a signal that the
                        // selection changed.
                        listener?.onClick(null)
                    }
                } else {
                    flCb.visibility = View.GONE
                    // Hidden rows drop the listener so a recycled holder keeps no link to an
                    // earlier model.
                    cbCheck.setOnCheckedChangeListener(null)
                    setMargins(
                        AutoSizeUtils.mm2px(context, 10f),
                        AutoSizeUtils.mm2px(context, 8f),
                        AutoSizeUtils.mm2px(context, 10f),
                        AutoSizeUtils.mm2px(context, 8f)
                    )
                }
            }
        }
    }
}
