/*
 * Tracks paging position for a list: onRefresh returns to page 1, and onLoad moves forward one
 * page while the loaded count is below the total. The caller must set currentCount and totalCount
 * from each response. hasRefresh records which of the two calls happened last.
 */
package com.solsavio.common.base.page;

/**
 * 分页状态: 当前页、每页条数、已加载条数和总条数
 */
public class PageList {

    private int page = 1;
    private int pageLimit = 10;
    private int currentCount = 0;
    private int totalCount = 0;
    private boolean hasRefresh = true;

    public int getPage() {
        return page;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean getHasRefresh() {
        return hasRefresh;
    }

    public void setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
    }

    /**
     * 刷新: 回到第一页
     */
    public void onRefresh() {
        // currentCount and totalCount are not reset here; the caller updates them from the
        // refreshed response.
        page = 1;
        hasRefresh = true;
    }

    /**
     * 加载下一页; 已全部加载时返回 false
     */
    public boolean onLoad() {
        // Example: total 25 with 20 loaded, so page 2 becomes 3; once 25 are loaded it returns
        // false and page stays. With both counts 0 it returns false, so an empty list never loads
        // more.
        if (currentCount >= totalCount) {
            return false;
        }
        page++;
        hasRefresh = false;
        return true;
    }
}
