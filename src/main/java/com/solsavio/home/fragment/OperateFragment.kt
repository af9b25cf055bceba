/*
 * Fragment that hands the operate-method layout to BaseLazyFragment and, when the base class
 * triggers its lazy load, looks up the seven notice text views in the inflated root.
 */
package com.solsavio.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solsavio.home.R

class OperateFragment : BaseLazyFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_operate_method
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onLazyLoad(rootView: View?) {
        rootView?.findViewById<TextView>(R.id.tv_operate_notice1)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice2)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice3)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice4)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice5)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice6)
        rootView?.findViewById<TextView>(R.id.tv_operate_notice7)
    }

    companion object {

        /**
         * Puts pageType under the key "pageType" in a new arguments Bundle, so the value stays
         * with the fragment when the framework recreates it.
         */
        fun newInstance(pageType: String): Fragment {
            val fragment = OperateFragment()
            val bundle = Bundle()
            bundle.putString("pageType",pageType)
            fragment.arguments = bundle
            return fragment
        }

    }
}
