/*
 * Drives paging for a list with pull-to-refresh. A refresh gesture or startSwipeRefresh sets
 * pageIndex to 0 and calls onRefreshListener, while scrolling near the end increments pageIndex
 * and calls onStartLoadMore. The caller must answer each request with loadCompleted or loadFailed:
 * isLoading blocks further load-more triggers until then, and hasMore turns true only when a full
 * page comes back.
 */
package com.qualador.framelibrary.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.R

class RVLoadMoreHelper(recyclerView: RecyclerView?, private val swipeRefreshLayout: SwipeRefreshLayout?, listener: Listener?) {

    private var pageSize = 20

    private var pageIndex = 0

    val scrollListener = listener

    /**
     * Starts true, so scrolling triggers nothing until the first loadCompleted or loadFailed.
     */
    private var isLoading = true

    private var hasMore = false

    init {
        swipeRefreshLayout?.setColorSchemeResources(R.color.default_swip_color)
        swipeRefreshLayout?.setOnRefreshListener {
            pageIndex = 0
            isLoading = true
            scrollListener?.onRefreshListener()
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                // The cast requires a LinearLayoutManager or a subclass; any other layout manager
                // throws here.
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val childCount = recyclerView.childCount
                val itemCount = recyclerView.layoutManager!!.itemCount
                // Example: 30 items, first visible 22, 6 children gives 28 >= 28, so it fires; dy
                // >= 0 keeps upward scrolls from firing.
                if (dy >= 0 && !isLoading
                    && firstVisibleItemPosition + childCount >= itemCount - 2
                    && hasMore
                ) {
                    //利用isLoading防止加载过程中重复触发加载更多
                    isLoading = true
                    pageIndex++
                    scrollListener?.onStartLoadMore()
                }
            }
        })
    }

    fun loadCompleted(count: Int) {
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout.isRefreshing = false
        }
        // count is the size of the page just loaded: 20 with page size 20 means more may exist, 7
        // ends paging.
        hasMore = count >= pageSize
        isLoading = false
    }

    fun loadFailed() {
        // Undoes the increment from a failed load-more so the next attempt requests the same page;
        // a failed refresh stays at 0.
        if (isLoading && pageIndex > 0) {
            pageIndex--
        }
        isLoading = false
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    @Suppress("unused")
    fun startSwipeRefresh() {
        swipeRefreshLayout?.isRefreshing = true
        pageIndex = 0
        isLoading = true
        scrollListener?.onRefreshListener()
    }

    interface Listener {
        fun onRefreshListener()
        fun onStartLoadMore()
    }
}
