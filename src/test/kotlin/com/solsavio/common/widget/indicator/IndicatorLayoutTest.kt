/*
 * Inflates the two layouts that hold an indicator, gives it three titles, and drives a ViewPager
 * to check the title colours and the line position. follow gives the pager a plain adapter and
 * forwards its scroll, select and state callbacks to the MagicIndicator. Titles are found by
 * walking the indicator's view tree, so index i is the i-th title in tree order.
 */
package com.solsavio.common.widget.indicator

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solsavio.account.databinding.ActivityOrderBinding
import com.solsavio.evidence.databinding.FragmentEvidencePageBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tab indicators follow the pager as EvidencePageFragment and OrderActivity wire them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorLayoutTest {

    /**
     * The pages are bare Views matched by identity; only count matters to the indicator.
     */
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

    /**
     * Depth-first with the parent before its children, so TextViews come out in the order they sit
     * in the tree.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>()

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
        // Page 0 is selected at the start, so title 0 shows the selected colour.
        assertEquals(indicator.selectedColor, titles[0].currentTextColor)

        // Setting currentItem reaches onPageSelected through follow and recolours the titles
        // before the next line, with no idle needed.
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

    @Test
    fun lineFollowsThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ActivityOrderBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val indicator = binding.ilTitle
        indicator.setIndicatorData(mutableListOf("待支付", "已完成", "交易取消"))
        follow(binding.vpContent, indicator, 3)
        // Unlike the first test, a click here also moves the pager.
        indicator.setOnIndicatorListener { binding.vpContent.currentItem = it }
        // Runs pending main-looper work before title positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        val titles = texts(indicator)
        val line = views(indicator).filterIsInstance<LinePagerIndicator>().single()
        // The line's centre must lie within one pixel of the midpoint of that title's left and
        // right edges.
        fun lineUnder(index: Int) = assertEquals((titles[index].left + titles[index].right) / 2f, line.lineRect.centerX(), 1f)
        lineUnder(0)

        // false skips the scroll animation, so the pager jumps straight to page 2.
        binding.vpContent.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        lineUnder(2)
        assertEquals(indicator.selectedColor, titles[2].currentTextColor)

        indicator.onPageScrolled(0, 0.5f, 0)
        // Halfway from page 0 to 1, the line centre sits between the two title centres: centres at
        // 50 and 150 give 100.
        assertEquals((titles[0].left + titles[0].right + titles[1].left + titles[1].right) / 4f, line.lineRect.centerX(), 1f)

        // Clicking title 1 goes through the listener to the pager, and after idling the line sits
        // under title 1.
        titles[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.vpContent.currentItem)
        lineUnder(1)
    }
}
