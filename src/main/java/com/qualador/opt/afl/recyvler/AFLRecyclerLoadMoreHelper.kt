/*
 * Drives paged loading for a RecyclerView with optional pull-to-refresh. A pull or
 * startSwipeRefresh resets pageIndex to 1 and asks the listener to refresh. Scrolling down near
 * the end increments pageIndex and asks for the next page. The caller must end each request with
 * loadCompleted, loadCompletedSetHashMore or loadFailed, which stop the spinner and clear
 * isLoading. Until then, no further page is requested.
 */
package com.qualador.opt.afl.recyvler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.optpublic.R

class AFLRecyclerLoadMoreHelper(recyclerView: RecyclerView, private val swipeRefreshLayout: SwipeRefreshLayout?, val scrollListener: Listener?) {
    var pageIndex = 1
    var pageSize = 20
    /**
     * Starts true, so no load-more fires before the first loadCompleted or loadFailed call.
     */
    private var isLoading = true
    private var hasMore = false

    init {
        swipeRefreshLayout?.setColorSchemeResources(R.color.default_swip_color)
        swipeRefreshLayout?.setOnRefreshListener {
            pageIndex = 1
            isLoading = true
            scrollListener?.onRefreshListener(true)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or
                // a subclass of it.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                // Start loading the next page once the last two items come into view
                if (dy >= 0) {
                    // Example: with 20 items, the first visible at 10 and 8 children, 18 >= 18
                    // triggers a load.
                    if (!isLoading && firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                        if (hasMore) {
                            isLoading = true
                            pageIndex++
                            scrollListener?.onStartLoadMore()
                        }
                    }
                }
            }
        })
    }

    fun loadCompleted(itemSize: Int) {
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout.isRefreshing = false
        }

        // A full page, such as 20 items with pageSize 20, means more may exist; fewer items end
        // paging.
        hasMore = itemSize >= pageSize
        isLoading = false
    }

    fun loadCompletedSetHashMore(hasMore: Boolean) {
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout.isRefreshing = false
        }

        this.hasMore = hasMore
        isLoading = false
    }

    fun loadFailed() {
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout.isRefreshing = false
        }
        // Undoes the increment from a failed load-more so the same page is retried; page 1 stays
        // at 1.
        if (pageIndex > 1) pageIndex--
        isLoading = false
    }

    fun startSwipeRefresh() {
        swipeRefreshLayout?.isRefreshing = true

        pageIndex = 1
        isLoading = true
        scrollListener?.onRefreshListener()
    }

    interface Listener {
        fun onStartLoadMore()
        fun onRefreshListener(isRefresh: Boolean = false)
    }
}
