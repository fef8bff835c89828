/*
 * Drives the paged list of items that can still request after-sale, using one mutable request
 * shared by refresh and loadMore. Unlike the other tabs, it has no status filter. changeStatus
 * ignores its input, and requestStatus returns a LiveData that is never given a value, so its
 * observers receive nothing. A failed load should be followed by requestFailed so that paging
 * stays in step.
 */
package com.qualador.opt.buyer.aftersalev1.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.buyer.aftersalev2.data.CanRequireAfterSaleListReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

/**
 * 可申请售后查询
 */
class CanRequireAfterSaleViewModel : SimpleReturnGoodsViewModelImpl() {

    private val req: CanRequireAfterSaleListReq = CanRequireAfterSaleListReq().apply {
        this.orderByEndDt = false
        this.pageSize = 20
        this.pageIndex = 0
    }

    override fun loadMore(): LiveData<Result<ReturnListPageView>> {
        // The index is raised before the query, so after a refresh the first loadMore asks for
        // page 1. If that load fails, requestFailed brings it back to 0.
        req.pageIndex++
        return repo.queryCanRequireAfterSaleList(req).asLiveData()
    }

    override fun refresh(): LiveData<Result<ReturnListPageView>> {
        req.pageIndex = 0
        return repo.queryCanRequireAfterSaleList(req).asLiveData()
    }

    override fun requestFailed() {
        // The guard keeps the index from going negative when a refresh at page 0 fails.
        if (req.pageIndex > 0) {
            req.pageIndex--
        }
    }

    override fun changeStatus(status: List<Int>) {
    }

    override fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>> {
        return MutableLiveData()
    }

    override fun setCountDown(countDown: Boolean) {
        // Only the sort flag is stored. It takes effect on the next query because the request is
        // read at call time.
        req.orderByEndDt = countDown
    }

}
