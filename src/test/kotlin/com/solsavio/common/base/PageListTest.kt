package com.solsavio.common.base

import com.solsavio.common.base.page.PageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** PageList moves to the next page while items remain, and a refresh goes back to page one. */
class PageListTest {

    @Test
    fun loadsPagesUntilAllAreThereThenRefreshes() {
        val pageList = PageList()
        assertEquals(1, pageList.page)
        // 10 of 25 items loaded. onLoad reports more to fetch and advances to page 2.
        pageList.totalCount = 25
        pageList.currentCount = 10
        assertTrue(pageList.onLoad())
        assertEquals(2, pageList.page)
        assertFalse(pageList.hasRefresh)
        // 25 of 25 loaded. onLoad reports nothing more, and the page stays at 2.
        pageList.currentCount = 25
        assertFalse(pageList.onLoad())
        assertEquals(2, pageList.page)
        // A refresh goes back to page 1 and marks hasRefresh.
        pageList.onRefresh()
        assertEquals(1, pageList.page)
        assertTrue(pageList.hasRefresh)
    }
}
