/*
 * Fills a title bar binding through chained calls that each return this: title text, a clickable
 * left area and a right icon with its click handler. create sets the title and a left click that
 * finishes the activity. build only returns the builder. The left and right areas are made visible
 * when they are set up.
 */
package com.solsavio.common.utils.builder

import android.app.Activity
import android.view.View
import com.solsavio.common.databinding.ViewTitleBarBinding

/**
 * 标题栏: 标题、左侧返回、右侧图标与点击
 */
class TitleBuilder(private val activity: Activity, private val binding: ViewTitleBarBinding) {

    fun setTitle(title: String?): TitleBuilder {
        binding.tvMainTitle.text = title
        return this
    }

    fun text(title: String?): TitleBuilder = setTitle(title)

    /** 标题与默认返回 */
    fun create(title: String?): TitleBuilder = setTitle(title).setDefaultBack()

    /** 左侧点击关闭页面 */
    fun setDefaultBack(): TitleBuilder = setLeftListener { activity.finish() }

    fun setLeftListener(listener: View.OnClickListener): TitleBuilder {
        // The container and the icon both get the listener, so a tap on either one triggers it.
        binding.llMainLeft.visibility = View.VISIBLE
        binding.ivMainLeft.visibility = View.VISIBLE
        binding.llMainLeft.setOnClickListener(listener)
        binding.ivMainLeft.setOnClickListener(listener)
        return this
    }

    fun setRightResource(resId: Int): TitleBuilder {
        binding.llMainRight.visibility = View.VISIBLE
        binding.ivMainRight.visibility = View.VISIBLE
        binding.ivMainRight.setImageResource(resId)
        return this
    }

    fun rightImg(resId: Int): TitleBuilder = setRightResource(resId)

    /**
     * The right text view gets the same listener, but its visibility and text are left as they
     * are.
     */
    fun setRightOnClickListener(listener: View.OnClickListener): TitleBuilder {
        binding.llMainRight.setOnClickListener(listener)
        binding.ivMainRight.setOnClickListener(listener)
        binding.tvMainRight.setOnClickListener(listener)
        return this
    }

    fun rightImgClick(listener: View.OnClickListener): TitleBuilder = setRightOnClickListener(listener)

    fun setRightClickListener(listener: View.OnClickListener): TitleBuilder = setRightOnClickListener(listener)

    fun build(): TitleBuilder = this
}
