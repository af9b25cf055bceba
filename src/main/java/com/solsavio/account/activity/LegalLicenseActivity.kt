/*
 * Lets the user attach a photo of the signed legal-representative certificate and hands it back to
 * the screen that opened it. The previous ossKey and filePath arrive as intent extras. The
 * presenter picks and uploads the image and reports back through onUploadSuccess. The title back
 * button and the hardware back key both go through finishWithResult, which returns the pair to the
 * caller.
 */
package com.solsavio.account.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityAttorneyBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.helper.ConfigHelper
import contract.LegalLicenseContract
import account.presenter.LegalLicensePresenter
import com.solsavio.account.R

/**
 * 类描述：上传法人身份证明
 *
 */
@Route(path = "/account/LegalLicenseActivity")
class LegalLicenseActivity : BaseTitleActivity<ActivityAttorneyBinding>(),
    View.OnClickListener, LegalLicenseContract.View {
    // 图片阿里云key
    var ossKey: String? = null

    // 图片本地地址
    var filePath: String? = null
    private val presenter by lazy { createPresenter(LegalLicensePresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("上传法人身份证明").setLeftListener {
            finishWithResult()
        }
        // Reading both extras lets a reopened screen show the earlier upload; a missing extra
        // leaves the field null.
        ossKey = intent.getStringExtra("ossKey")
        filePath = intent.getStringExtra("filePath")
        binding.ivAttorney.setImageResource(
            R.drawable.img_corporate_certificate
        )
        binding.tvDownloadHint.text = "1. 请先下载法人身份证明模版，完善内容。\n2. 将法人身份证明打印成纸质，加盖公章，拍照或者扫描成电子版上传。"
    }

    /**
     * ossUrl is stored as ossKey, so the pair returned on exit reflects the most recent successful
     * upload.
     */
    override fun onUploadSuccess(ossUrl: String, filePath: String) {
        this.ossKey = ossUrl
        this.filePath = filePath
        showToast("图片上传成功")
        ImageLoader.instance.loadDefault(binding.ivAttorney, filePath)
    }

    override fun initData() {
        super.initData()
        // The preview is loaded only when a local path came in with the intent; otherwise the
        // placeholder drawable set in initView stays.
        if (!TextUtils.isEmpty(filePath)) {
            ImageLoader.instance.loadDefault(binding.ivAttorney, filePath)
        }
    }

    override fun initEvent() {
        super.initEvent()
        setClickListener(this, binding.ivAttorney, binding.llDownload)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_attorney -> {
                presenter.selectImage()
            }

            R.id.ll_download -> {
                val certificateUrl =
                    ConfigHelper.getPlatformFiles()?.corporateCertificate?.imgUrl
                // If the platform config has no template URL, or it is empty, a toast is shown
                // instead of starting a download.
                if (!TextUtils.isEmpty(certificateUrl)) {
                    presenter.downloadTemplate(certificateUrl ?: "")
                } else {
                    showToast("没有获取到模板文件地址")
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //覆盖手机返回键
            finishWithResult()
            return true
        }
        return false
    }

    fun finishWithResult() {
        // A result with code 10008 and both extras is set only when both values are non-empty.
        // Otherwise no result is set and the caller receives Android's default canceled result.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(ossKey)) {
            setResult(
                10008,
                Intent().putExtra("filePath", this.filePath)
                    .putExtra("ossKey", this.ossKey)
            )
        }
        this.finish()
    }
}
