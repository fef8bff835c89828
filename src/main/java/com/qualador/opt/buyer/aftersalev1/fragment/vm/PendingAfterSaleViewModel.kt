/*
 * Drives the paged list of after-sale items that are still being processed. It uses one mutable
 * request whose page index, status filter and sort flag persist across calls. refresh sets the
 * page index to 0, and loadMore increments it before querying queryProcessingAfterSalePendingList.
 * requestFailed decrements it after a failed load so that the next loadMore retries. The status
 * choices come from queryReturnStatus(2).
 */
package com.qualador.opt.buyer.aftersalev1.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.buyer.aftersalev2.data.CannotRequireAfterSaleListReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlin.collections.emptyList

/**
 * 售后处理中查询viewmodel
 * 即处理中页面
 */
class PendingAfterSaleViewModel : SimpleReturnGoodsViewModelImpl() {
    /**
     * Starts with an empty status filter, no end-date ordering, a page size of 20 and page index
     * 0.
     */
    private val req: CannotRequireAfterSaleListReq = CannotRequireAfterSaleListReq(
        emptyList()
    ).apply {
        this.orderByEndDt = false
        this.pageIndex = 0
        this.pageSize = 20
    }

    override fun loadMore(): LiveData<Result<ReturnListPageView>> {
        // The index is raised before the request, so a refresh followed by one loadMore fetches
        // page 1.
        req.pageIndex++
        return repo.queryProcessingAfterSalePendingList(req).asLiveData()
    }

    override fun refresh(): LiveData<Result<ReturnListPageView>> {
        req.pageIndex = 0
        return repo.queryProcessingAfterSalePendingList(req).asLiveData()
    }

    override fun requestFailed() {
        // Only steps back above 0, so a failed refresh leaves the index at 0 rather than making it
        // negative.
        if (req.pageIndex > 0) {
            req.pageIndex--
        }
    }

    override fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>> {
        return repo.queryReturnStatus(2).asLiveData()
    }

    override fun changeStatus(status: List<Int>) {
        // The new filter applies on the next refresh or loadMore, because the request is read at
        // call time.
        req.status = status
    }

    override fun setCountDown(countDown: Boolean) {
        req.orderByEndDt = countDown
    }

}
