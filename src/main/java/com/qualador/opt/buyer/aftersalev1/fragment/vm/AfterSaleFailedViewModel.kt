/*
 * Drives the paged list of failed after-sale results. One mutable request keeps the page index,
 * status filter and sort flag between calls. refresh resets the request to page 0, and loadMore
 * moves it forward before querying. After a failed load, the caller calls requestFailed so that
 * the next loadMore retries the same page. The status options come from queryReturnStatus with
 * argument 5.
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
 * 售后失败查询
 * 即售后结果-失败页面
 */
class AfterSaleFailedViewModel : SimpleReturnGoodsViewModelImpl() {
    /**
     * Starts with an empty status filter, no end-date ordering, a page size of 20 and a first page
     * index of 0.
     */
    private val req: CannotRequireAfterSaleListReq = CannotRequireAfterSaleListReq(
        emptyList()
    ).apply {
        this.orderByEndDt = false
        this.pageIndex = 0
        this.pageSize = 20
    }

    override fun loadMore(): LiveData<Result<ReturnListPageView>> {
        // The index is raised before the query, so a refresh followed by one loadMore requests
        // page 1.
        req.pageIndex++
        return repo.queryCompleteAfterSaleFailedList(req).asLiveData()
    }

    override fun refresh(): LiveData<Result<ReturnListPageView>> {
        req.pageIndex = 0
        return repo.queryCompleteAfterSaleFailedList(req).asLiveData()
    }

    override fun requestFailed() {
        if (req.pageIndex > 0) {
            // Undoes the increment made by loadMore. The guard keeps the index at 0 when refresh
            // itself fails.
            req.pageIndex--
        }
    }

    override fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>> {
        return repo.queryReturnStatus(5).asLiveData()
    }

    override fun changeStatus(status: List<Int>) {
        // The new filter is only read on the next refresh or loadMore. Callers usually refresh
        // after changing it so that paging restarts at 0.
        req.status = status
    }

    override fun setCountDown(countDown: Boolean) {
        req.orderByEndDt = countDown
    }

}
