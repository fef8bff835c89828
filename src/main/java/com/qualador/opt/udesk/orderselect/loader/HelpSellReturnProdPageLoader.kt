/*
 * Fetches a page of help-sell return products. It sends the current page, the search keyword and a
 * return status built from the tab's code.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.HelpSellReturnProdDocument
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.CommonProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.CommonProductViewHolder

class HelpSellReturnProdPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: CommonProductAdapter<HelpSellReturnProdDocument>
) : PageLoaderImpl<HelpSellReturnProdDocument, CommonProductViewHolder<HelpSellReturnProdDocument>>(viewModel, status, adapter) {

    override fun doRequest(): LiveData<Result<BaseResponse<List<HelpSellReturnProdDocument>>>> {
        // The status check here uses >= 0. For whole-number codes this accepts the same values as
        // the > -1 test in the sibling loaders: null and negative codes give false, and 0 or above
        // give true. The result then goes to alsoFalseToNull.
        val req = NReturnListReqModel(
            pageIndex = pageNo,
            keyword = searchText,
            returnStatus = ((status.code?:-1)>=0).alsoFalseToNull(status.code)
        )
        return viewModel.getHelpSellReturnProds(req).asLiveData()
    }

}
