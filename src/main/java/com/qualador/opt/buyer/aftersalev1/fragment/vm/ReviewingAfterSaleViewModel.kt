/*
 * Keeps one mutable paged query for after-sale items under review and reissues it through the
 * shared repository. refresh resets the page to 0, loadMore advances it, and requestFailed steps
 * back one page so the next loadMore asks for the same page again. changeStatus and setCountDown
 * only change the stored query, so they take effect on the next refresh or loadMore.
 */
package com.qualador.opt.buyer.aftersalev1.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.buyer.aftersalev2.data.CannotRequireAfterSaleListReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

/**
 * 审核中的售后
 */
class ReviewingAfterSaleViewModel : SimpleReturnGoodsViewModelImpl() {

    //请求参数对象
    private val req =
        CannotRequireAfterSaleListReq(status = emptyList()).apply {
            // Sorting by end date starts off until setCountDown turns it on, and each page asks
            // for 20 items.
            orderByEndDt = false
            pageIndex = 0
            pageSize = 20
        }

    override fun refresh(): LiveData<Result<ReturnListPageView>> {
        //每次刷新，都把页码变成 0
        req.pageIndex = 0
        return repo.queryProcessingAfterSaleReviewingList(req).asLiveData()
    }

    override fun loadMore(): LiveData<Result<ReturnListPageView>> {
        //每次加载更多，都把页码加1
        ++req.pageIndex
        // The page is raised before the request, so the first loadMore after a refresh asks for
        // page 1. If that call fails, requestFailed has to be called to undo the increment.
        return repo.queryProcessingAfterSaleReviewingList(req).asLiveData()
    }

    override fun requestStatus(): LiveData<Result<BaseResponse<List<ReturnStatus>>>> {
        return repo.queryReturnStatus(1).asLiveData()
    }

    override fun changeStatus(status: List<Int>) {
        req.status = status
    }

    override fun requestFailed() {
        // The guard keeps the page at 0 or above, so a failed refresh leaves the page at 0.
        if (req.pageIndex > 0) {
            //请求失败，把页码还原
            --req.pageIndex
        }
    }

    override fun setCountDown(isDescOrder: Boolean) {
        req.orderByEndDt = isDescOrder
    }
}
