/*
 * Fetches a page of PaiPai help-sell products by keyword and status. It uses the base loader's
 * page counter and a 20-item page.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.PaiPaiHelpSellProductReq
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.PaiPaiHelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PaiPaiHelpSellProductViewHolder

class PaiPaiHelpSellProductPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: PaiPaiHelpSellProductAdapter
) : PageLoaderImpl<PaipaiHelpSellProductDocument, PaiPaiHelpSellProductViewHolder>(viewModel, status, adapter) {

    override fun doRequest(): LiveData<Result<BaseResponse<List<PaipaiHelpSellProductDocument>>>> = run {
        // Keep size at 20. requestSuccess treats any page with fewer than 20 items as the last
        // one, so a smaller size would end paging after the first page.
        val req = PaiPaiHelpSellProductReq(
            page = pageNo,
            size = 20,
            status = ((status.code?:-1)>-1).alsoFalseToNull(status.code),
            keyword = searchText
        )
        viewModel.getPpHelpSellProductList(req).asLiveData()
    }

}
