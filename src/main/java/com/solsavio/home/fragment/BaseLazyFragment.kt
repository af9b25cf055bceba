/*
 * Fragment that inflates the subclass's layout and defers onLazyLoad until the first onResume,
 * passing it the inflated root. onDestroyView clears the flag, so a recreated view is loaded again
 * on its next resume.
 */
package com.solsavio.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 懒加载 Fragment: 第一次显示时调用 onLazyLoad
 */
abstract class BaseLazyFragment : Fragment() {

    private var rootView: View? = null
    /**
     * False until the first resume after a view is created; it keeps onLazyLoad from running on
     * every resume.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int

    open fun onLazyLoad(rootView: View?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad(rootView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }
}
