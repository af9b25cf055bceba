/*
 * Binds OnlineModel search results, highlighting keyword in the name and label. The status string
 * picks the badge and what a click does. Statuses "1" to "3" (in progress) get a click that does
 * nothing. Status "4" (success) reports the position to onItemClick. Statuses "5" to "7" (failure)
 * open a dialog that either retries through onItemRetry or copies the failed content to the
 * clipboard. Any other status leaves the badge and click listener the recycled view already had.
 * The host sets keyword and onlineClickListener before binding.
 */
package com.solsavio.evidence.adapter

import android.annotation.SuppressLint
import android.view.View
import com.solsavio.base.utils.ToastUtils
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.utils.ViewUtils
import com.solsavio.evidence.databinding.ItemOnlineSearchBinding
import com.solsavio.evidence.model.OnlineModel
import callback.DialogCallback
import com.solsavio.evidence.R
import dialog.DialogBuilder
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder

/**
 * 搜索列表
 *
 */

@SuppressLint("SetTextI18n")
class OnlineEvidenceAdapter(list: MutableList<OnlineModel>) :
    BaseBindingAdapter<OnlineModel, ItemOnlineSearchBinding>(list) {

    /**
     * Passed to every highlightKeyword call; the empty default is used until the host assigns a
     * search term.
     */
    var keyword: String = ""
    var onlineClickListener: OnlineClickListener? = null
    override fun convert(holder: BindingHolder<*>, model: OnlineModel?) {
        if (model == null) return
        (holder.binding as ItemOnlineSearchBinding).run {
            // A nonzero evidenceKind shows the tips line and a video icon and puts tipsSpan before
            // the name. Zero uses a picture icon and needs name to be non-null, or the !! throws.
            if (model.evidenceKind != 0) {
                tvTips.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_chain_video)
                ViewUtils.highlightKeyword(
                    tvName, model.tipsSpan + model.name, keyword, R.color.blue_3d81f2
                )
            } else {
                tvTips.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.ic_chain_pic)
                ViewUtils.highlightKeyword(
                    tvName, model.name!!, keyword, R.color.blue_3d81f2
                )
            }
            ViewUtils.highlightKeyword(
                tvLabel, model.fileLabel ?: "", keyword, R.color.blue_3d81f2
            )
            tvDate.text = model.submitTime
            tvTips.text = model.evidenceTypeCN

            // Each listed branch replaces itemView's click listener. The else branch changes
            // nothing, so such rows keep the previous binding's badge and click.
            when (model.status) {
                "1", "2", "3" -> {
                    llType.setBackgroundResource(R.drawable.shape_blue_btn3)
                    ivType.setImageResource(R.drawable.ic_submit)
                    ViewUtils.setStatusText(tvType, "取证中", R.color.blue_3d81f2)
                    // This is assigned, even though empty, so a recycled view does not keep a
                    // success or failure click.
                    holder.itemView.setOnClickListener {
                        //可以进行事件处理
                    }
                }

                "4" -> {
                    llType.setBackgroundResource(R.drawable.shape_grey_btn3)
                    ivType.setImageResource(R.drawable.ic_complete)
                    ViewUtils.setStatusText(tvType, "取证成功", R.color.grey_858b9c)
                    holder.itemView.setOnClickListener {
                        // absoluteAdapterPosition is read when the click happens, not at bind
                        // time, so it reflects the row's current position.
                        onlineClickListener?.onItemClick(holder.absoluteAdapterPosition)
                    }
                }

                "5", "6", "7" -> {
                    llType.setBackgroundResource(R.drawable.shape_red_btn)
                    ivType.setImageResource(R.drawable.ic_err)
                    ViewUtils.setStatusText(tvType, "取证失败", R.color.red_fa6464)
                    // For type "7" the text combines title (url) and publisher; otherwise it is
                    // the url alone. It is shown in the dialog and used for copying.
                    val content =
                        if (model.evidenceType == "7") "标题：" + model.url + "；发布者：" + model.publisher
                        else model.url
                    holder.itemView.setOnClickListener {
                        // The dialog shows errorMsg and content. Its flag is true only when
                        // retried is exactly 0; null gives false.
                        DialogBuilder.create(context).callback(object : DialogCallback {
                            // Confirm retries only when retried is not 1; for 1 it shows a toast
                            // instead.
                            override fun onConfirm() {
                                // 确定
                                if (model.retried != null && model.retried == 1) {
                                    // 本条记录已经重试过
                                    ToastUtils.showShort("本条记录已经重试过", context!!)
                                } else {// 未重试
                                    onlineClickListener?.onItemRetry(holder.absoluteAdapterPosition)

                                }
                            }

                            // Cancel copies content under the label "errorMsg"; null content is
                            // copied as empty.
                            override fun onCancel() {
                                //取消
                                context?.copyToClipboard(
                                    "errorMsg", content ?: ""
                                )
                            }
                        }).config(
                            model.errorMsg, content, model.retried != null && model.retried == 0
                        ).show()

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Both callbacks receive absolute adapter positions taken at click time.
     */
    interface OnlineClickListener {
        fun onItemClick(index: Int)
        fun onItemRetry(index: Int)
    }
}
