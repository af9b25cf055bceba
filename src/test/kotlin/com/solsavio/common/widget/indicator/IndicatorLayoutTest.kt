package com.solsavio.common.widget.indicator

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solsavio.evidence.databinding.FragmentEvidencePageBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tab indicators follow the pager as EvidencePageFragment and OrderActivity wire them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorLayoutTest {

    private fun follow(pager: ViewPager, indicator: net.lucode.hackware.magicindicator.MagicIndicator, count: Int) {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = count
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
            override fun onPageScrolled(position: Int, offset: Float, pixels: Int) =
                indicator.onPageScrolled(position, offset, pixels)
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun titlesFollowThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = FragmentEvidencePageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val indicator = binding.ilTitle
        indicator.setIndicatorData(arrayListOf("电商取证", "短视频取证", "网页取证"))
        follow(binding.vpPage, indicator, 3)
        val titles = texts(indicator)
        assertEquals(listOf("电商取证", "短视频取证", "网页取证"), titles.map { it.text.toString() })
        assertEquals(indicator.selectedColor, titles[0].currentTextColor)

        binding.vpPage.currentItem = 2
        assertEquals(indicator.normalColor, titles[0].currentTextColor)
        assertEquals(indicator.normalColor, titles[1].currentTextColor)
        assertEquals(indicator.selectedColor, titles[2].currentTextColor)

        var clicked = -1
        indicator.setOnIndicatorListener { clicked = it }
        (titles[1].parent.parent as View).performClick()
        assertEquals(1, clicked)
        assertEquals(indicator.selectedColor, titles[1].currentTextColor)
        assertEquals(indicator.normalColor, titles[2].currentTextColor)
    }
}
