/*
 * Form for personal real-name data. The presenter fills three photo slots and reports each upload
 * with its slot index; onUploadSuccess keeps the object key in photos and shows the image. The job
 * is chosen through JobPicker as an index. Submit sends name, ID number, job, the three keys, the
 * agreement state and the address to the presenter.
 */
package com.solsavio.account.activity

import android.app.AlertDialog
import android.view.View
import account.presenter.CertPresenter
import com.solsavio.account.databinding.ActivityPersonSubmitBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.imageloader.ImageLoader
import contract.CertContract

/**
 * 个人实名认证: 姓名、身份证号、地址、职业与三张身份证照片
 */
class PersonSubmitActivity : BaseTitleActivity<ActivityPersonSubmitBinding>(), CertContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(CertPresenter::class.java) }
    /**
     * Slots are front, reverse and hand-held, matching the indices 0, 1 and 2 passed to
     * selectPhoto. Null means that slot has no upload yet.
     */
    private val photos = arrayOfNulls<String>(3)
    /**
     * -1 means no job was picked, and it is sent unchanged if the user never picks one.
     */
    private var job = -1

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("个人实名认证").setDefaultBack()
        // Hiding the row does not clear the field; its text is still sent at submit.
        binding.llIdAddress.visibility = if (AppConfig.isAddressOptional()) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(
            this, binding.tvOccupation, binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard,
            binding.llSelect, binding.btnSubmit
        )
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvOccupation -> JobPicker.show(this) { index, name ->
                job = index
                binding.tvOccupation.text = name
            }
            binding.llIdCardFront -> presenter.selectPhoto(0)
            binding.llIdCardReverse -> presenter.selectPhoto(1)
            binding.llIdCard -> presenter.selectPhoto(2)
            binding.llSelect -> binding.ivSelect.isSelected = !binding.ivSelect.isSelected
            binding.btnSubmit -> presenter.submitCert(
                binding.etName.text.toString(), binding.etIdCard.text.toString(), job, photos[0], photos[1], photos[2],
                binding.ivSelect.isSelected, binding.etIdAddress.text.toString()
            )
        }
    }

    override fun onUploadSuccess(index: Int, objectKey: String, path: String) {
        photos[index] = objectKey
        // The index selects the matching view, so it must be 0, 1 or 2 like the photos slots.
        val image = arrayOf(binding.ivIdCardFront, binding.ivIdCardReverse, binding.ivIdCard)[index]
        ImageLoader.getInstance().loadDefault(image, path)
    }
}

/** 职业选择: 序号即提交的 job */
object JobPicker {
    /**
     * Position in this array is the job code that is submitted and that PersonActivity reads back.
     * Picking the third entry sends 2, so reordering the array changes what stored codes mean.
     */
    val JOBS = arrayOf("律师", "公证员", "企业职员", "公务员", "个体经营者", "自由职业者", "学生", "其他")

    /**
     * The dialog item position is passed as the index, together with the name at that position.
     */
    fun show(activity: android.app.Activity, listener: (Int, String) -> Unit) {
        AlertDialog.Builder(activity).setTitle("选择职业")
            .setItems(JOBS) { _, which -> listener(which, JOBS[which]) }
            .show()
    }
}
