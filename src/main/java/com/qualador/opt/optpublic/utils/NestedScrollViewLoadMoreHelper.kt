/*
 * Drives paging for a NestedScrollView with optional pull-to-refresh. A refresh resets pageIndex
 * and asks the listener to reload, and scrolling to the bottom asks for the next page. The caller
 * must report each request through loadCompleted or loadFailed. These clear isLoading, and until
 * then no further load-more fires.
 */
package com.qualador.opt.optpublic.utils

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.optpublic.R

/**
 * NestedScrollView 加载更多帮助类
 */
class NestedScrollViewLoadMoreHelper(
    nestedScrollView: NestedScrollView,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    val scrollListener: Listener?
) {

    var pageIndex: Int = 0       //当前页数

    /**
     * Starts true, so nothing loads on scroll before the first loadCompleted.
     */
    private var isLoading: Boolean = true

    private var hasMore: Boolean = false

    var pageSize: Int = 20

    init {
        swipeRefreshLayout?.setColorSchemeResources(R.color.default_swip_color)

        swipeRefreshLayout?.setOnRefreshListener {
            pageIndex = 0
            isLoading = true
            scrollListener?.onRefreshListener()
        }

        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrolllX, oldScrollY ->
            if (!isLoading && hasMore) {
                // A pageIndex of 0 means the first page has not completed, so scrolling must not
                // request page two.
                if (pageIndex <= 0) {
                    return@OnScrollChangeListener
                }
                // The bottom is reached when scrollY covers the content minus the viewport; for
                // example, a 2000 px child in an 800 px view triggers at scrollY 1200.
                if (scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    isLoading = true
                    scrollListener?.onStartLoadMore()
                }
            }
        })
    }

    fun loadCompleted(itemSize: Int) {
        swipeRefreshLayout?.run {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
        // With pageSize 20, a page of 20 items keeps paging on, while 12 items stops it.
        hasMore = itemSize >= pageSize
        isLoading = false
        // Counts completed loads, so after a refresh the first success sets it to 1.
        pageIndex++
    }

    fun loadFailed() {
        swipeRefreshLayout?.run {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
        // pageIndex and hasMore stay unchanged, so scrolling to the bottom again retries the same
        // page.
        isLoading = false
    }

    /**
     * 手动触发刷新
     */
    fun startSwipeRefresh() {
        // Setting isRefreshing only shows the spinner and does not fire the refresh listener, so
        // the reset and the callback are done here directly.
        swipeRefreshLayout?.isRefreshing = true
        pageIndex = 0
        isLoading = true
        scrollListener?.onRefreshListener()
    }

    interface Listener {

        fun onStartLoadMore()

        fun onRefreshListener()
    }

}
