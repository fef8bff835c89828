/*
 * Supplies the request for the help-sell return product list. The shared PageLoaderImpl supplies
 * the search text, the page number and the status, and doRequest turns them into a
 * PpReturnProdReq. The view model's result flow is wrapped as LiveData.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.PpHelpSellReturnProdDocument
import com.qualador.opt.udesk.model.PpReturnProdReq
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.PpHelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PpHelpSellProductViewHolder

class PpReturnProdPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: PpHelpSellProductAdapter<PpHelpSellReturnProdDocument>
) :
    PageLoaderImpl<PpHelpSellReturnProdDocument, PpHelpSellProductViewHolder<PpHelpSellReturnProdDocument>>(
        viewModel,
        status,
        adapter
    ) {

    /**
     * Unlike the POP loader, no page size is passed here, so PpReturnProdReq's own value is used.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<PpHelpSellReturnProdDocument>>>> {
        return viewModel.getPpReturnProds(
            PpReturnProdReq(
                keyword = searchText,
                status = status.code?.takeIf { it >= 0 },
                pageIndex = pageNo,
            )
        ).asLiveData()
    }
}
