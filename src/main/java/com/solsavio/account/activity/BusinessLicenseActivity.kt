/*
 * Shows the business licence image passed in, lets the user pick and upload a new one, and on
 * leaving hands the latest key and path back to the caller. Its state is just ossKey and filePath.
 * Both are seeded from the intent and replaced together on each successful upload.
 */
package com.solsavio.account.activity

import account.contract.AlbumUploadContract
import account.presenter.AlbumUploadPresenter
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import com.solsavio.account.databinding.ActivityBusinessLicenseBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.imageloader.ImageLoader

/**
 * 上传营业执照; 返回时带回图片的 ossKey 与本地地址 (结果码 10007)
 */
class BusinessLicenseActivity : BaseTitleActivity<ActivityBusinessLicenseBinding>(), AlbumUploadContract.View {
    private val presenter by lazy { createPresenter(AlbumUploadPresenter::class.java) }
    private var ossKey: String? = null
    private var filePath: String? = null

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("上传营业执照").setLeftListener { returnResult() }
        ossKey = intent.getStringExtra("ossKey")
        filePath = intent.getStringExtra("filePath")
        // Only the path is needed to show an existing image; the key is kept so it can be
        // returned.
        if (!TextUtils.isEmpty(filePath)) ImageLoader.getInstance().loadDefault(binding.ivBusinessLicense, filePath)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBusinessLicense.setOnClickListener { presenter.requestPermissionsAndUpload() }
    }

    override fun onUploadSuccess(objectKey: String, path: String) {
        ossKey = objectKey
        filePath = path
        showToast("图片上传成功")
        ImageLoader.getInstance().loadDefault(binding.ivBusinessLicense, path)
    }

    private fun returnResult() {
        // Result 10007 is set only when both values are present. Otherwise the activity finishes
        // with no result, and CompanySubmitActivity keeps its previous entry.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(ossKey)) {
            setResult(10007, Intent().putExtra("filePath", filePath).putExtra("ossKey", ossKey))
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The system back key takes the same path as the title's back button, so it also returns
        // the result. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult()
            return true
        }
        return false
    }
}
