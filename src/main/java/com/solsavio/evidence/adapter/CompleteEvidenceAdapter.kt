/*
 * Binds each evidence row's location, file name, submit time, label, status badge, thumbnail and
 * optional count from an EvidenceModel. The badge is set first from payStatus and then overwritten
 * when waitPayNum is non-zero, so waitPayNum decides the final look.
 */
package com.solsavio.evidence.adapter

import android.annotation.SuppressLint
import android.view.View
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.rColor
import com.solsavio.evidence.databinding.ItemEvidenceCompleteBinding
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder

@SuppressLint("SetTextI18n")
class CompleteEvidenceAdapter(list: MutableList<EvidenceModel>) :
    BaseBindingAdapter<EvidenceModel, ItemEvidenceCompleteBinding>(list) {

    override fun bind(
        holder: BindingHolder<ItemEvidenceCompleteBinding>,
        model: EvidenceModel?
    ) {
        // Null models leave the recycled row unchanged.
        model ?: return
        val binding = holder.binding
        binding.tvAddress.text = model.evidenceLocation
        binding.tvName.text = model.fileName
        binding.tvDate.text = model.submitTime
        binding.tvLabel.text = "取证标签：${model.fileLabel ?: ""}"
        // Only the exact string "0" means unpaid here; any other value, null included, shows the
        // completed badge.
        if (model.payStatus == "0") {
            binding.llType.setBackgroundResource(R.drawable.shape_orange_btn2)
            binding.ivType.setImageResource(R.mipmap.ic_money)
            binding.tvType.rColor("待支付", R.color.orange_ff823a)
        } else {
            binding.llType.setBackgroundResource(R.drawable.shape_grey_btn3)
            binding.ivType.setImageResource(R.mipmap.ic_complete)
            binding.tvType.rColor("取证成功", R.color.grey_858b9c)
        }
        // A null waitPayNum counts as "0". A value such as "2" overrides the payStatus branch,
        // giving the orange pending badge with "(2)" appended, even when payStatus is not "0".
        if ((model.waitPayNum ?: "0") != "0") {
            binding.llType.setBackgroundResource(R.drawable.shape_orange_btn2)
            binding.ivType.setImageResource(R.mipmap.ic_money)
            binding.tvType.rColor(
                "待支付(${model.waitPayNum})",
                R.color.orange_ff823a
            )
        }

        //录音取证
        if (model.evidenceType == "3") {
            binding.ivStatus.setImageResource(R.mipmap.ic_record2)
        } else {
            ImageLoader.getInstance()
                .loadRoundedDefault(binding.ivStatus, model.thumbnailOssUrl, 10)
        }

        // Both null and empty sum hide the counter; "5" would show "+5".
        if (model.sum != null && model.sum!!.isNotEmpty()) {
            binding.tvCount.visibility = View.VISIBLE
            binding.tvCount.text = "+${model.sum}"
        } else {
            binding.tvCount.visibility = View.GONE
        }
    }
}
