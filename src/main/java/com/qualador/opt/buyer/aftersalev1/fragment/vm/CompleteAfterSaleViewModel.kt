/*
 * Drives the paged list of successfully completed after-sale results. It keeps one mutable request
 * whose page index, status filter and end-date sort flag carry over between calls. refresh resets
 * the request to page 0, and loadMore moves it forward before querying. requestFailed rolls that
 * step back after an error. The status options are fetched with queryReturnStatus(4).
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
 * 售后完成查询
 * 即售后结果-成功页面
 */
class CompleteAfterSaleViewModel : SimpleReturnGoodsViewModelImpl() {
    /**
     * Starts with an empty status filter, no end-date ordering, pages of 20 and a page index of 0.
     */
    private val req: CannotRequireAfterSaleListReq = CannotRequireAfterSaleListReq(
        emptyList()
    ).apply {
        this.orderByEndDt = false
        this.pageIndex = 0
        this.pageSize = 20
    }

    override fun loadMore(): LiveData<Result<ReturnListPageView>> {
        // Pre-increment: after refresh, the first loadMore requests page 1 and the second requests
        // page 2.
        req.pageIndex++
        return repo.queryCompleteAfterSaleList(req).asLiveData()
    }

    override fun refresh(): LiveData<Result<ReturnListPageView>> {
        req.pageIndex = 0
        return repo.queryCompleteAfterSaleList(req).asLiveData()
    }

    override fun requestFailed() {
        // Reverses the loadMore step so that the next loadMore fetches the failed page again. The
        // index never drops below 0.
        if (req.pageIndex > 0) {
            req.pageIndex--
        }
    }

    override fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>> {
        return repo.queryReturnStatus(4).asLiveData()
    }

    override fun changeStatus(status: List<Int>) {
        // Stored for later: the list only changes after the next refresh or loadMore reads it.
        req.status = status
    }

    override fun setCountDown(countDown: Boolean) {
        req.orderByEndDt = countDown
    }


}
