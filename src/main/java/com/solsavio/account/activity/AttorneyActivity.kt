/*
 * Lets the user choose and upload a power-of-attorney image, then returns the image's local path
 * and storage key to the caller. initView reads any earlier path and key from the launching
 * intent, and initData shows the saved image. Choosing an image through the presenter ends in
 * onUploadSuccess, which replaces both fields and previews the new file. The title's right button
 * and the back key both leave through returnResult.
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
import contract.AttorneyContract
import account.presenter.LegalLicensePresenter
import com.solsavio.account.R

/**
 * <pre>
 *     desc   : 上传授权委托书
 * </pre>
 */
@Route(path = "/account/AttorneyActivity")
open class AttorneyActivity : BaseTitleActivity<ActivityAttorneyBinding>(), View.OnClickListener,
    AttorneyContract.View {
    var ossKey: String? = null
    var filePath: String? = null
    private val presenter by lazy { obtainPresenter(LegalLicensePresenter::class.java) }


    /**
     * Result code 10006 with both extras is set only when the path and the key are both non-empty.
     * Otherwise the activity finishes without setting a result, so the caller receives Android's
     * default canceled result.
     */
    open fun returnResult() {
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(ossKey)) {
            setResult(10006, Intent().putExtra("filePath", filePath).putExtra("ossKey", ossKey))
        }
        finish()
    }


    /**
     * The ossUrl argument is stored as ossKey, so the key returned to the caller is exactly the
     * value the presenter passes here.
     */
    override fun onUploadSuccess(ossUrl: String, filePath: String) {
        ossKey = ossUrl
        this.filePath = filePath
        showToast("图片上传成功")
        ImageLoader.getInstance().loadDefault(binding.ivAttorney, filePath)
    }

    override fun initData() {
        super.initData()
        if (!TextUtils.isEmpty(filePath)) {
            ImageLoader.getInstance().loadDefault(binding.ivAttorney, filePath)
        }
    }

    override fun initView() {
        super.initView()
        titleBuilder.create("上传授权委托书")
            .setRightClickListener { returnResult() }

        ossKey = intent.getStringExtra("ossKey")
        filePath = intent.getStringExtra("filePath")
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_attorney) {
            presenter.chooseImage()
        } else if (id == R.id.ll_download) {
            presenter.downloadLicense()
        }
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.ivAttorney, binding.llDownload)
    }

    /**
     * Back is consumed and routed through returnResult, so leaving by back still hands the upload
     * to the caller.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult()
            return true
        }
        return false
    }

}
