/*
 * Drives an XRecyclerView inside a real activity through one list screen's paging. Screen answers
 * the view's load and reload callbacks by slicing a fixed list of 25 items into pages with
 * PageList and filling the adapter. The test scrolls to the bottom until paging stops, then pulls
 * down from the top. Each step idles the main looper so that posted layout and callback work runs
 * before the counts are checked.
 */
package com.solsavio.common.widget.xrecyclerview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.common.base.page.PageList
import com.solsavio.common.databinding.ItemPagerTitleBinding
import common.refresh.listener.PageLoadListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XRecyclerViewTest {
    /**
     * There are twenty-five rows, so with the ten-row page the first assertion expects, the pages
     * hold 10, 10 and 5 rows.
     */
    private val server = (1..25).map { "记录$it" }

    /** The paging a list screen does (InvitationActivity): the bottom loads the next page, a pull reloads page 1. */
    private class Screen(val xrv: XRecyclerView, val server: List<String>) : PageLoadListener {
        val pageList = PageList()
        val adapter = object : BaseBindingAdapter<String, ItemPagerTitleBinding>(mutableListOf()) {}
        var requests = 0

        private fun request() {
            requests++
            val from = (pageList.page - 1) * pageList.pageLimit
            pageList.totalCount = server.size
            // A reload clears the rows first. Without this, the pull would leave 35 rows instead
            // of the 10 the test asserts.
            if (pageList.hasRefresh) adapter.getData().clear()
            adapter.addData(server.subList(from, minOf(from + pageList.pageLimit, server.size)))
            pageList.currentCount = adapter.getData().size
            xrv.refreshComplete()
        }

        override fun refreshData() {
            // Once onLoad reports nothing left, only the load-more state is closed, so the fourth
            // bottom scroll makes no request.
            if (pageList.onLoad()) request() else xrv.loadMoreComplete()
        }

        override fun reloadData() {
            pageList.onRefresh()
            request()
        }
    }

    /**
     * Advances the main looper's clock by two seconds, so delayed posts run as well as immediate
     * ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100f, y, 0))
        idle()
    }

    @Test
    fun pagesAtTheBottomAndReloadsOnPull() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val xrv = XRecyclerView(activity)
        activity.setContentView(xrv, FrameLayout.LayoutParams(400, 300))
        val screen = Screen(xrv, server)
        xrv.adapter = screen.adapter
        xrv.setOnRefreshListener(screen)
        screen.reloadData()
        idle()
        assertEquals(10, xrv.adapter.itemCount)

        // Scrolling to the bottom loads page 2, then page 3, then nothing more
        repeat(4) {
            // The offset is far larger than the content, so each pass lands at the end and can
            // trigger the next page.
            xrv.recyclerView.scrollBy(0, 100000)
            idle()
        }
        assertEquals(25, xrv.adapter.itemCount)
        assertEquals(3, screen.requests)
        assertEquals(3, screen.pageList.page)

        // Pulling down from the top reloads the first page only
        xrv.recyclerView.scrollToPosition(0)
        idle()
        touch(xrv.refreshLayout, MotionEvent.ACTION_DOWN, 10f)
        // The drag moves downward from y 10 to 600 in steps before the release, so the layout sees
        // a pull that starts at the top.
        for (y in listOf(60f, 200f, 400f, 600f)) touch(xrv.refreshLayout, MotionEvent.ACTION_MOVE, y)
        touch(xrv.refreshLayout, MotionEvent.ACTION_UP, 600f)
        assertEquals(true, xrv.refreshLayout.isRefreshing)
        // The spinner's settle animation (not run by Robolectric) ends by calling the layout's refresh listener
        val field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(xrv.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        assertEquals(4, screen.requests)
        assertEquals(1, screen.pageList.page)
        assertEquals(10, xrv.adapter.itemCount)
        assertEquals(false, xrv.refreshLayout.isRefreshing)
    }
}
