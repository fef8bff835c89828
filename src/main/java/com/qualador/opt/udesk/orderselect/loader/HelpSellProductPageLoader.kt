/*
 * Loads a page of help-sell products, 20 per page, by keyword, with a status filter derived from
 * the tab's code.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.HelpSellProductDocument
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.HelpSellProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.HelpSellProductViewHolder

class HelpSellProductPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: HelpSellProductAdapter
) : PageLoaderImpl<HelpSellProductDocument, HelpSellProductViewHolder>(viewModel, status, adapter) {

    /**
     * The status test is true only for a non-null code above -1. A null code becomes -1 and fails,
     * -1 itself fails, and 2 passes. The Boolean and the code then go to alsoFalseToNull to form
     * the status field.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<HelpSellProductDocument>>>> = viewModel.getHelpSellProducts(
            ProductSearchReq(pageIndex = pageNo, keyword = searchText, status = ((status.code?:-1)>-1).alsoFalseToNull(status.code), pageSize = 20)).asLiveData()

}
