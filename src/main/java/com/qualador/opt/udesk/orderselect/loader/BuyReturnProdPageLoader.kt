/*
 * Loads a page of buy return products. The tab's status code is first matched to a
 * BuyReturnProdStatus value. That value goes to the ViewModel beside a request that holds the
 * search text and the page index.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.BuyReturnProdReq
import com.qualador.opt.udesk.model.BuyReturnProdStatus
import com.qualador.opt.udesk.model.BuyReturnProductDocument
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.CommonProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.CommonProductViewHolder

class BuyReturnProdPageLoader (
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: CommonProductAdapter<BuyReturnProductDocument>
) : PageLoaderImpl<BuyReturnProductDocument, CommonProductViewHolder<BuyReturnProductDocument>>(viewModel, status, adapter) {

    /**
     * The codes are compared in a fixed order. Any code that matches none of the four listed
     * values selects CAN_SALE, so a code meant for a further status must get its own branch here,
     * or it will fetch the CAN_SALE list.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<BuyReturnProductDocument>>>> = when {
        status.code == BuyReturnProdStatus.PROCESS_RESULT_SUCCESS.statusCode -> BuyReturnProdStatus.PROCESS_RESULT_SUCCESS
        status.code == BuyReturnProdStatus.PROCESS_RESULT_FAILED.statusCode -> BuyReturnProdStatus.PROCESS_RESULT_FAILED
        status.code == BuyReturnProdStatus.PROCESSING.statusCode -> BuyReturnProdStatus.PROCESSING
        status.code == BuyReturnProdStatus.WAIT_DEAL.statusCode -> BuyReturnProdStatus.WAIT_DEAL
        else -> BuyReturnProdStatus.CAN_SALE
    }.run {
        // Inside run, this is the status value chosen above.
        viewModel.getBuyReturnProdList(this, BuyReturnProdReq(searchText, pageIndex = pageNo)).asLiveData()
    }

}
