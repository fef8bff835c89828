package com.qualador.framelibrary

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.R

/**
 * Pull-to-refresh plus load-more paging for a list shown with a LinearLayoutManager. The helper
 * owns the page index (0 after a refresh, +1 per load more); callers copy [pageIndex] into their
 * request in the [Listener] callbacks and report the result with [loadCompleted] or [loadFailed].
 */
class RecyclerViewLoadMoreHelper(
    listView: RecyclerView?,
    private val refreshLayout: SwipeRefreshLayout?,
    private val listener: Listener?
) {

    var pageSize: Int = 20
        @JvmName("pageSizeValue") get
        @JvmName("pageSizeValue") set

    var pageIndex: Int = 0
        @JvmName("pageIndexValue") get
        @JvmName("pageIndexValue") set

    /** True from a refresh or load-more start until loadCompleted or loadFailed. */
    private var isLoading = true

    private var hasMore = false

    init {
        refreshLayout?.setColorSchemeResources(R.color.default_swip_color)
        refreshLayout?.setOnRefreshListener {
            pageIndex = 0
            isLoading = true
            listener?.onRefreshListener()
        }
        listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                if (dy >= 0 && !isLoading && hasMore && lastVisible >= itemCount - 2) {
                    isLoading = true
                    pageIndex++
                    listener?.onStartLoadMore()
                }
            }
        })
    }

    /** [count] is the size of the page just loaded; a page shorter than [pageSize] ends paging. */
    fun loadCompleted(count: Int) {
        if (refreshLayout?.isRefreshing == true) {
            refreshLayout.isRefreshing = false
        }
        hasMore = count >= pageSize
        isLoading = false
    }

    /** Undoes the page step of a failed load more so the same page is asked for again. */
    fun loadFailed() {
        if (isLoading && pageIndex > 0) {
            pageIndex--
        }
        isLoading = false
        if (refreshLayout?.isRefreshing == true) {
            refreshLayout.isRefreshing = false
        }
    }

    fun getPageSize(): Int = pageSize

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getPageIndex(): Int = pageIndex

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    /** Shows the refresh spinner and reloads from page 0. */
    fun startSwipeRefresh() {
        refreshLayout?.isRefreshing = true
        pageIndex = 0
        isLoading = true
        listener?.onRefreshListener()
    }

    interface Listener {
        fun onRefreshListener()
        fun onStartLoadMore()
    }
}
