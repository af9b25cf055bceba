/*
 * Gives each evidence row one of three upload states, worked out from its local resumable-upload
 * record and whether the evidence file still exists on disk. bind picks the state, sets the badge,
 * icon and status image, and installs the click listener for that state. An in-progress row does
 * nothing on tap, a missing-file row explains the loss, and a failed row offers a retry through
 * OssFactory. refreshProgress later rewrites only the percentage text, and it finds the same
 * record through the same evidencePath lookup as bind.
 */
package com.solsavio.evidence.adapter

import android.annotation.SuppressLint
import androidx.core.widget.ImageViewCompat
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.LogUtil
import com.solsavio.common.utils.rColor
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssHelper
import com.solsavio.evidence.databinding.ItemEvidenceExtrasBinding
import com.solsavio.evidence.model.EvidenceModel
import callback.DialogCallback
import constant.Constants
import dialog.ConfirmDialog
import com.solsavio.evidence.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import java.io.File

@SuppressLint("SetTextI18n")
class ExtrasEvidenceAdapter(list: MutableList<EvidenceModel>) :
    BaseBindingAdapter<EvidenceModel, ItemEvidenceExtrasBinding>(list) {

    override fun bind(
        holder: BindingHolder<ItemEvidenceExtrasBinding>,
        model: EvidenceModel?
    ) {
        model ?: return
        val binding = holder.binding
        binding.tvAddress.text = model.evidenceLocation
        binding.tvName.text = model.fileName
        binding.tvDate.text = model.submitTime
        binding.tvLabel.text = "取证标签：${model.fileLabel ?: ""}"
        // Clears any tint left on the recycled badge icon, because the branches below set only the
        // image resource.
        ImageViewCompat.setImageTintList(binding.ivType, null)
        // Built from type and file name, so refreshProgress must build it the same way to find the
        // same record.
        val evidencePath = OssHelper.getEvidencePath(
            model.evidenceType.orEmpty(),
            model.fileName.orEmpty()
        )
        val resumableDB = OssHelper.queryBySourcePath(evidencePath)
        // The upload check comes before the file-existence check, so a row being uploaded shows
        // progress even if its local file is gone.
        if (OssHelper.isSubmitted(resumableDB)) {
            //上传中
            binding.llType.setBackgroundResource(R.drawable.shape_blue_btn3)
            if (AppConfig.getFileEncrypt()) {
                binding.ivType.setImageResource(R.mipmap.ic_submit)
            } else {
                binding.ivType.setImageResource(R.mipmap.ic_submit1)
            }
            binding.tvType.rColor(
                "上传中${resumableDB?.percentage}%",
                R.color.blue_3d81f2
            )
            binding.ivStatus.setImageResource(R.mipmap.img_submit)
            //上传中点击不做处理
            holder.itemView.setOnClickListener { }
            LogUtil.d(
                "EvidenceExtrasAdapter2",
                """ 
文件名：${model.fileName}
传输进度：${resumableDB?.percentage ?: 0}"""
            )
        } else if (!File(evidencePath).exists()) {
            binding.llType.setBackgroundResource(R.drawable.shape_orange_btn3)
            binding.ivType.setImageResource(R.mipmap.ic_miss)
            binding.tvType.rColor("证据缺失", R.color.orange_ffa726)
            binding.ivStatus.setImageResource(R.mipmap.img_miss)
            // Tapping a missing-file row opens the explanation dialog for this model.
            holder.itemView.setOnClickListener { v -> showMissingEvidenceDialog(model) }
        } else {
            // Reached when no upload is running and the file exists, and this is treated as a
            // failed upload.
            binding.llType.setBackgroundResource(R.drawable.shape_red_btn)
            binding.ivType.setImageResource(R.mipmap.ic_err)
            binding.tvType.rColor("上传失败", R.color.red_fa6464)
            binding.ivStatus.setImageResource(R.mipmap.img_err)
            holder.itemView.setOnClickListener { v ->
                ConfirmDialog.create(mContext())
                    .setCallback(object : DialogCallback {
                        override fun onConfirm() {
                            // The retry passes the model's sourcePath, not the computed
                            // evidencePath, together with the attestation id, type, true and
                            // isZip.
                            OssFactory.getInstance()
                                .uploadFile(
                                    model.sourcePath,
                                    model.attestationId.orEmpty(),
                                    model.evidenceType.orEmpty(),
                                    true,
                                    model.isZip
                                )
                        }

                        override fun onCancel() {}
                    })
                    .showWithTip(
                        "上传失败",
                        "由于证据文件过大，或网络状况差，导致证据上传失败。请尝试重新上传。",
                        "重新上传", "我已知晓"
                    ).show()
            }
        }
    }

    /**
     * Updates only the status text, leaving background and icons as bind set them. It suits rows
     * already showing the in-progress state.
     */
    override fun refreshProgress(holder: BindingHolder<ItemEvidenceExtrasBinding>, model: EvidenceModel?) {
        super.refreshProgress(holder, model)
        model ?: return
        val binding = holder.binding
        val resumableDB = OssHelper.queryBySourcePath(
            OssHelper.getEvidencePath(
                model.evidenceType.orEmpty(),
                model.fileName.orEmpty()
            )
        )
        // A null record renders its percentage as null here, while the log below falls back to 0.
        binding.tvType.rColor("上传中${resumableDB?.percentage}%", R.color.blue_3d81f2)
        LogUtil.d(
            "EvidenceExtrasAdapter1",
            """ 
文件名：${model.fileName}
传输进度：${resumableDB?.percentage ?: 0}"""
        )
    }

    /**
     * Chooses one of three dialogs. With file encryption on and a device id that differs from
     * Constants.imei, it shows the device-mismatch tip. With encryption on and a null or matching
     * id, it shows the causes list through showWithGravity. With encryption off, it shows the
     * four-cause list.
     */
    private fun showMissingEvidenceDialog(model: EvidenceModel) {
        if (AppConfig.getFileEncrypt()) {
            // A null evidenceDeviceId skips the mismatch dialog and falls through to the causes
            // list.
            if (model.evidenceDeviceId != null && model.evidenceDeviceId != Constants.imei) {
                ConfirmDialog.create(mContext())
                    .showWithTip(
                        "证据缺失",
                        "检测到当前登录手机和取证手机不一致，无法获取证据原文件。为了您的证据效力，请尽快更换使用原取证手机，登录并及时上传证据。",
                        "确定", ""
                    ).show()
            } else {
                ConfirmDialog.create(mContext())
                    .showWithGravity(
                        "证据缺失",
                        "由于以下原因有可能导致证据缺失，请尽快重新取证\n\n1.证据原文件被第三方清洁软件删除;\n\n2.证据原文件名称被修改;\n\n3.证据原文件存储路径被修改;",
                        "确定", "", false
                    ).show()
            }
        } else {
            // Both dialogs pass an empty second button label, leaving a single confirm action.
            ConfirmDialog.create(mContext())
                .showWithTip(
                    "证据缺失",
                    "由于以下原因有可能导致证据缺失:\n" +
                            "1.取证手机和上传证据手机不一致;\n" +
                            "2.证据原文件被第三方清洁软件删除;\n" +
                            "3.证据原文件名称被修改;\n" +
                            "4.证据原文件存储路径被修改;",
                    "我知道了", ""
                ).show()
        }
    }
}
