/*
 * Exposes wait-confirmation operations to the UI through one lazily built SupplierServiceRepo.
 * Most methods forward a repo call and turn its Flow into LiveData, while biddingBatchConfirmSync
 * and getConfirmItems hand back Flows. getConfirmItems drives paging: each page's failure message
 * goes to errorMsg, and the first page also updates headerItemCountFlow. Every successful page is
 * wrapped in a PopItemRespView, published through requestResult and totalSize, and then its items
 * are emitted.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.CanConsignedResp
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.pop.PopBiddingBatchReq
import com.qualador.opt.net.model.pop.PopBiddingBatchResp
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.net.model.pop.PopWaitConfirmV2Req
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.service.popproduct.PopWaitConfirmApi
import com.qualador.opt.optpublic.common.SupplierServiceRepo
import com.qualador.opt.optpublic.widget.recyclerview.core.requester.emitResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PopConfirmViewModelV2 : ViewModel() {

    /**
     * Built on first use, which is also when the Retrofit service for PopWaitConfirmApi is
     * created.
     */
    private val repo: SupplierServiceRepo by lazy {
        SupplierServiceRepo(
            MyRetrofit.getClient().create(PopWaitConfirmApi::class.java)
        )
    }

    val errorMsg = MutableLiveData<String>()
    val refreshState = MutableLiveData<Boolean>()
    val totalSize = MutableLiveData<Int>()
    val dataChanged = MutableLiveData<Boolean>()
    val requestResult = MutableLiveData<PopItemRespView>()

    /**
     * 待确认页面, header的itemCount监听
     */
    val headerItemCountFlow = MutableStateFlow(0)

    /**
     * Kept as a Flow, so the caller decides when and where to collect it.
     */
    fun biddingBatchConfirmSync(req: OneKeyAuctionReq): Flow<Result<BaseResponse<Boolean?>>> =
        repo.biddingBatchConfirmSync(req)

    /**
     * asLiveData starts collecting the repo flow once the LiveData gains an active observer.
     */
    fun checkConfirmStatus(id: Int): LiveData<Result<BaseResponse<Boolean?>>> =
        repo.checkConfirmStatus(id).asLiveData()

    fun fetchBiddingBatchSync(req: PopBiddingBatchReq): LiveData<Result<BaseResponse<PopBiddingBatchResp>>> =
        repo.fetchBiddingBatchSync(req).asLiveData()

    fun qualityCanConfirmSale(itemNo: String): LiveData<Result<BaseResponse<CanConsignedResp>>> =
        repo.qualityCanConfirmSale(itemNo)

    fun smuggledConfirm(code: String? = null): LiveData<Result<BaseResponse<Boolean>>> =
        repo.smuggledConfirm(code).asLiveData()

    fun queryOptProductAdvFilter(
        filterId: Int,
    ): LiveData<Result<BaseResponse<List<ProductAdvancedTabRsp>>>> =
        repo.queryOptProductAdvFilter(filterId).asLiveData()

    /**
     * Emits each page's item list; the full response view reaches observers only through
     * requestResult.
     */
    fun getConfirmItems(listReq: PopWaitConfirmV2Req): Flow<Result<List<PopWaitConfirmResp.Item>>> =
        repo.getConfirmingItemsV2(listReq).emitResult(
            error = {
                errorMsg.value = it.msg
            },
            block = {
                if (listReq.pageIndex == 0) {
                    // Only the first page (index 0) sets the header count, so later pages leave it
                    // unchanged; a missing total becomes 0.
                    headerItemCountFlow.value =
                        it.data.getTotalCount() ?: 0
                }
                val resp = it.data.data
                val view = PopItemRespView(
                    isBindingBatchConfirm = resp.isBindingBatchConfirm,
                    prompt = resp.prompt,
                    itemNos = resp.itemNos,
                    bsItemNos = resp.bsItemNos,
                    totalCount = it.data.getTotalCount() ?: 0,
                    items = resp.items,
                    // fewer than a full page means no more pages
                    isDone = resp.items.size < 20
                ).apply {
                    // Both LiveData values are set with value, so this block must run on the main
                    // thread.
                    requestResult.value = this
                    totalSize.value = this.totalCount
                }
                Result.success(view.items)
            }
        )
}
