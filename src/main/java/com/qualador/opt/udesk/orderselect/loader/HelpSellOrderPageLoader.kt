/*
 * Requests a page of help-sell supply orders. It passes the tab's status code unchanged, the
 * search text as the supply order number, the current page index and a page size of 20.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.HelpSellOrderDocument
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.HelpSellOrderAdapter
import com.qualador.opt.udesk.orderselect.adapter.HelpSellOrderViewHolder

class HelpSellOrderPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: HelpSellOrderAdapter
) : PageLoaderImpl<HelpSellOrderDocument, HelpSellOrderViewHolder>(viewModel, status, adapter) {

    override fun doRequest(): LiveData<Result<BaseResponse<List<HelpSellOrderDocument>>>> = status.code.run {
        // The page size of 20 matches the count that PageLoaderImpl.requestSuccess uses to decide
        // no further pages remain.
        viewModel.getSupplyOrder(OrderListModelReq(status = this, supplyOrderNo = searchText, pageIndex = pageNo, pageSize = 20)).asLiveData()
    }

}
