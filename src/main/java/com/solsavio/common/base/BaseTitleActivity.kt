/*
 * Activity base that wraps the subclass's binding in a shared layout whose title bar is built by
 * titleBuilder.
 */
package com.solsavio.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.solsavio.common.databinding.ActivityBaseBinding
import com.solsavio.common.utils.builder.TitleBuilder

abstract class BaseTitleActivity<VB : ViewBinding> : BaseActivity<VB>() {

    protected val baseBinding: ActivityBaseBinding by lazy {
        ActivityBaseBinding.inflate(layoutInflater)
    }

    protected val titleBuilder: TitleBuilder by lazy { TitleBuilder(this, baseBinding.titleContainer) }

    /**
     * The argument is ignored: binding.root is placed in flBaseContainer, and the wrapping
     * baseBinding.root becomes the activity's content.
     */
    override fun setContentView(view: View?) {
        baseBinding.flBaseContainer.addView(binding.root)
        super.setContentView(baseBinding.root)
    }
}
