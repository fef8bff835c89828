/*
 * Shared paging base for the order-select loaders. Subclasses only build the request in doRequest,
 * which reads pageNo and searchText at call time.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectAdapter
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder

abstract class PageLoaderImpl<T : Any, VH: BaseOrderSelectViewHolder<T>>(
    val viewModel: OrderSelectViewModel,
    val status: DocumentStatus,
    val adapter: BaseOrderSelectAdapter<T, VH>
) : IPageLoader<T> {

    final override var pageNo = 0
        private set

    final override var searchText: String? = null
        private set

    private var lastSearchStamp = 0L

    override fun refresh() = run {
        resetPage()
        doRequest()
    }

    override fun loadMore(): LiveData<Result<BaseResponse<List<T>>>> = doRequest()

    override fun resetPage() {
        pageNo = 0
    }

    override fun incrementPage() {
        pageNo++
    }

    /**
     * Empty text is stored as null. Nothing is requested here, so the caller must call refresh to
     * apply the new text.
     */
    override fun onSearchTextChange(newText: String) {
        searchText = newText.ifEmpty { null }
    }

    /**
     * A page fetched at pageNo 0 replaces the adapter's data, and any later page is appended. A
     * page with fewer than 20 items marks the footer complete, then pageNo advances. For example,
     * a refresh returns 20 items, so pageNo becomes 1. A loadMore then returns 7, which are
     * appended, the footer completes, and pageNo becomes 2.
     */
    override fun requestSuccess(dataList: List<T>) {
        if(pageNo == 0) {
            adapter.resetData(dataList)
        } else {
            adapter.appendData(dataList)
        }
        if(dataList.size < 20) {
            adapter.changeFooterStatus(FooterStatus.COMPLETE)
        }
        pageNo++
    }

    /**
     * 执行真正的请求
     */
    abstract fun doRequest(): LiveData<Result<BaseResponse<List<T>>>>

}
