/*
 * Loads one page of buy orders for a status tab. The request takes the loader's current page
 * index, the tab's status code and the search text as the order number. The ViewModel's flow is
 * then turned into LiveData.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.BuyOrderDocument
import com.qualador.opt.udesk.model.BuyOrderReq
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectAdapter
import com.qualador.opt.udesk.orderselect.adapter.BuyOrderViewHolder

class BuyOrderPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: BaseOrderSelectAdapter<BuyOrderDocument, BuyOrderViewHolder>
) : PageLoaderImpl<BuyOrderDocument, BuyOrderViewHolder>(viewModel, status, adapter) {

    /**
     * pageNo is read at the moment this runs, so whether refresh or loadMore called it decides
     * which page is fetched.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<BuyOrderDocument>>>> = viewModel.getBuyOrder(
        BuyOrderReq(
            pageIndex = pageNo,
            recyclerOrderStatus = status.code,
            recyclerOrderNo = searchText
        )
    ).asLiveData()


}
