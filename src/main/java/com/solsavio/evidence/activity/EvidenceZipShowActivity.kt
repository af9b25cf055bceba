/*
 * Shows a video evidence package on two pages: the video from filePath and the screenshots from
 * filePaths. The two fragments are built once with their intent values as arguments and fed to a
 * ViewPager. The titles list is in the same order as the fragments, so an indicator index and a
 * page index always mean the same page. Listeners keep the indicator and the pager in step in both
 * directions.
 */
package com.solsavio.evidence.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.widget.indicator.IndicatorLayout
import com.solsavio.evidence.databinding.ActivityEvidenceZipShowBinding
import com.solsavio.evidence.fragment.ShowPicFragment
import com.solsavio.evidence.fragment.ShowVideoFragment

/**
 * 查看录像证据包: 视频 (filePath) 与截图 (filePaths) 两页
 */
@Route(path = "/evidence/EvidenceZipShowActivity")
class EvidenceZipShowActivity : BaseActivity<ActivityEvidenceZipShowBinding>() {

    /**
     * Order must match the fragments list in initView, because indexes are shared between the
     * indicator and the pager.
     */
    private val titles = listOf("视频", "截图")

    override fun initView() {
        super.initView()
        val video = ShowVideoFragment().apply {
            arguments = Bundle().apply { putString("filePath", intent.getStringExtra("filePath")) }
        }
        val pictures = ShowPicFragment().apply {
            arguments = Bundle().apply { putStringArrayList("filePaths", intent.getStringArrayListExtra("filePaths")) }
        }
        val fragments = listOf<Fragment>(video, pictures)
        // With this behavior only the visible page reaches the resumed state, so the video
        // fragment is not resumed while the screenshots page is showing.
        binding.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        binding.ilTitle.setIndicatorData(titles)
    }

    override fun initListener() {
        super.initListener()
        binding.ilTitle.setOnIndicatorListener(object : IndicatorLayout.OnIndicatorClickListener {
            override fun onClick(index: Int) {
                // Tapping a title moves the pager, and the pager listener below then moves the
                // indicator to the same index.
                binding.vpContent.currentItem = index
            }
        })
        binding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swiping updates the indicator so the highlighted title follows the page.
                binding.ilTitle.setCurrentItem(position)
            }
        })
    }
}
