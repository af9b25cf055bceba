/*
 * Collects company certification data and submits it through the certify presenter. The AuthModel
 * from the intent, or a new one, holds the legal person's fields and the three ID-photo keys.
 * industry holds the chosen index, and documents maps codes 10006 to 10008 to the key and path
 * each document screen returns. Each document screen opens with its last key and path under a
 * request code, and onActivityResult stores the returned pair under the result code. Submit copies
 * the text fields into the bundle and sends it with the company fields, the three document keys
 * and the agreement flag.
 */
package com.solsavio.account.activity

import account.presenter.CertifyPresenter
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.solsavio.account.databinding.ActivityCompanySubmitBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.model.AuthModel
import contract.CertifyContract
import popup.IndustryPopup

/**
 * 企业实名认证: 法人信息与身份证照片, 企业名称、信用代码、地址、行业, 营业执照、授权委托书与法人身份证明
 */
class CompanySubmitActivity : BaseTitleActivity<ActivityCompanySubmitBinding>(), CertifyContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(CertifyPresenter::class.java) }
    /**
     * Falls back to a new AuthModel when the extra is missing or of another type, so the form also
     * starts empty.
     */
    private val bundle by lazy { intent.getSerializableExtra("bundleBean") as? AuthModel ?: AuthModel() }
    /**
     * Stays -1 until IndustryPopup reports a choice, and is submitted as it is.
     */
    private var industry = -1
    /** 营业执照 (10007)、授权委托书 (10006)、法人身份证明 (10008) 的 ossKey 与本地地址 */
    private val documents = HashMap<Int, Pair<String?, String?>>()

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("企业实名认证").setDefaultBack()
        val simple = AppConfig.isSimpleMode()
        // Simple mode hides the ID card address and the identity certificate rows. The hidden
        // address field is still read at submit.
        binding.llCardAddress.visibility = if (simple) View.GONE else View.VISIBLE
        binding.llIdentityCertificate.visibility = if (simple) View.GONE else View.VISIBLE
        binding.etName.setText(bundle.userName)
        binding.etIdCard.setText(bundle.idcard)
        binding.etIdCardAddress.setText(bundle.cardAddress)
        val job = bundle.job
        // A missing or unknown job is stored as -1 and the label is not set. For example, null or
        // 99 both become -1.
        if (job != null && job in JobPicker.JOBS.indices) binding.tvOccupation.text = JobPicker.JOBS[job] else bundle.job = -1
        val images = arrayOf(binding.ivIdCardFront, binding.ivIdCardReverse, binding.ivIdCard)
        // Keys are matched by position (front, back, hand-held), and null keys are skipped.
        listOf(bundle.frontPhoto, bundle.backPhoto, bundle.handPhoto).forEachIndexed { i, photo ->
            if (photo != null) ImageLoader.getInstance().loadDefault(images[i], photo)
        }
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(
            this, binding.tvOccupation, binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard, binding.tvIndustry,
            binding.tvBusinessLicense, binding.tvAttorney, binding.tvIdentityCertificate, binding.llSelect, binding.btnSubmit
        )
    }

    override fun onClick(v: View) {
        when (v) {
            // The picker's index is written straight into the bundle, replacing any -1.
            binding.tvOccupation -> JobPicker.show(this) { index, name ->
                bundle.job = index
                binding.tvOccupation.text = name
            }
            // The index 0 to 2 comes back in onPhotoUploaded, where it selects both the field and
            // the image view.
            binding.llIdCardFront -> presenter.choosePhoto(0)
            binding.llIdCardReverse -> presenter.choosePhoto(1)
            binding.llIdCard -> presenter.choosePhoto(2)
            binding.tvIndustry -> IndustryPopup(this).apply {
                setListener { name, id ->
                    industry = id
                    binding.tvIndustry.text = name
                }
            }.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
            binding.tvBusinessLicense -> openDocument("/account/BusinessLicenseActivity", 10007)
            binding.tvAttorney -> openDocument("/account/AttorneyActivity", 10006)
            binding.tvIdentityCertificate -> openDocument("/account/LegalLicenseActivity", 10008)
            // The agreement flag is the selected state of ivSelect. Each tap toggles it, and
            // submit reads it.
            binding.llSelect -> binding.ivSelect.isSelected = !binding.ivSelect.isSelected
            binding.btnSubmit -> {
                // Text fields reach the bundle only here. The company fields go to the presenter
                // as separate arguments.
                bundle.userName = binding.etName.text.toString()
                bundle.idcard = binding.etIdCard.text.toString()
                bundle.cardAddress = binding.etIdCardAddress.text.toString()
                // A document with no returned result yet gives a null key.
                presenter.submitCertification(
                    bundle, binding.etCompanyName.text.toString(), binding.etCompanyAddress.text.toString(),
                    binding.etCreditCode.text.toString(), industry, documents[10007]?.first, documents[10006]?.first,
                    documents[10008]?.first, binding.ivSelect.isSelected
                )
            }
        }
    }

    private fun openDocument(path: String, code: Int) {
        // Passing the previous key and path lets the document screen show the current document and
        // return it unchanged; BusinessLicenseActivity does exactly that.
        val document = documents[code]
        navigation(
            path,
            PageParams().append("ossKey", document?.first).append("filePath", document?.second).append(PageParams.REQUEST_CODE, code)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are keyed by result code, not request code, and null data or any other code
        // changes nothing. For example, BusinessLicenseActivity finishes with 10007, so
        // documents[10007] receives its key and path.
        if (data != null && resultCode in listOf(10006, 10007, 10008)) {
            documents[resultCode] = data.getStringExtra("ossKey") to data.getStringExtra("filePath")
            val label = when (resultCode) {
                10007 -> binding.tvBusinessLicense
                10006 -> binding.tvAttorney
                else -> binding.tvIdentityCertificate
            }
            label.text = "已上传"
        }
    }

    /**
     * Index 0 is the front and 1 the back; any other value is stored as the hand-held photo. The
     * same index selects the image view, so only 0 to 2 avoid an out-of-bounds lookup.
     */
    override fun onPhotoUploaded(index: Int, objectKey: String, path: String) {
        when (index) {
            0 -> bundle.frontPhoto = objectKey
            1 -> bundle.backPhoto = objectKey
            else -> bundle.handPhoto = objectKey
        }
        ImageLoader.getInstance().loadDefault(arrayOf(binding.ivIdCardFront, binding.ivIdCardReverse, binding.ivIdCard)[index], path)
    }
}
