/*
 * Wraps remote calls in flows built by flowOfResult, so callers get each request's outcome as a
 * Flow of Result instead of a raw Retrofit Response. Almost every method forwards its argument
 * unchanged to the same-named or matching call on the injected PopWaitConfirmApi. smuggledConfirm
 * instead uses a separately created SupplyProductV2Api. Only qualityCanConfirmSale turns its flow
 * into LiveData. The repo holds no state beyond these two api objects.
 */
package com.qualador.opt.optpublic.common

import androidx.lifecycle.asLiveData
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.HandleMatchReq
import com.qualador.opt.net.model.pop.HandleMatchResp
import com.qualador.opt.net.model.pop.MatchUnconfirmedReq
import com.qualador.opt.net.model.pop.MatchUnconfirmedResp
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.pop.PopBiddingBatchReq
import com.qualador.opt.net.model.pop.PopBiddingBatchResp
import com.qualador.opt.net.model.pop.PopWaitConfirmV2Req
import com.qualador.opt.net.model.supplyorder.BatchBidReq
import com.qualador.opt.net.model.supplyorder.BidInfoReqV2
import com.qualador.opt.net.model.supplyorder.BidStep2Req
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.net.service.popproduct.PopWaitConfirmApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.user.OptUserService
import retrofit2.Response
import kotlinx.coroutines.flow.Flow

class SupplierServiceRepo(private val api: PopWaitConfirmApi) {

    /**
     * asLiveData collects the flow only while the LiveData has active observers, so this one suits
     * direct observation from UI code.
     */
    fun qualityCanConfirmSale(itemNo: String) =
        flowOfResult { api.qualityCanConfirmSale(itemNo) }.asLiveData()

    fun getConfirmingItemsV2(req: PopWaitConfirmV2Req) =
        flowOfResult { api.fetchConfirmingItemsSyncV2(req) }

    fun getBidListInfoStep1(bidInfo: BidInfoReqV2) =
        flowOfResult { api.getBidListInfoStep1(bidInfo) }

    fun getBidListInfoStep2(bidInfo: BidStep2Req) =
        flowOfResult { api.getBidListInfoStep2(bidInfo) }

    fun batchBid(bidInfo: BatchBidReq): Flow<Result<BaseResponse<*>>> =
        flowOfResult {
            // The Response from batchBid is cast to Response<BaseResponse<Any?>> so that
            // flowOfResult yields a type matching the declared Flow<Result<BaseResponse<*>>>. The
            // cast is unchecked because generic types are erased at runtime.
            @Suppress("UNCHECKED_CAST")
            (api.batchBid(bidInfo) as Response<BaseResponse<Any?>>)
        }

    fun queryOptProductAdvFilter(sceneCode: Int) =
        flowOfResult { api.queryOptProductAdvFilter(sceneCode) }

    fun biddingBatchConfirmSync(req: OneKeyAuctionReq) =
        flowOfResult {
            api.biddingBatchConfirmSync(req)
        }

    fun fetchBiddingBatchSync(req: PopBiddingBatchReq): Flow<Result<BaseResponse<PopBiddingBatchResp>>> =
        flowOfResult { api.fetchBiddingBatchSync(req) }

    fun getMatchItems(req: MatchUnconfirmedReq): Flow<Result<BaseResponse<MutableList<MatchUnconfirmedResp>>>> =
        flowOfResult { api.fetchMatchItemsSync(req) }

    fun matchSync(req: HandleMatchReq): Flow<Result<BaseResponse<HandleMatchResp>>> = flowOfResult {
        api.matchSync(req)
    }

    fun refuseMatchSync(req: HandleMatchReq): Flow<Result<BaseResponse<Boolean?>>> = flowOfResult {
        api.refuseMatchSync(req)
    }

    fun checkConfirmStatus(productType: Int) =
        flowOfResult { api.checkConfirmStatus(productType) }

    // 供应商走私
    private val supplierApi: SupplyProductV2Api by lazy {
        MyRetrofit.getClient().create(SupplyProductV2Api::class.java)
    }

    /**
     * productNo defaults to null. The merchantId is fetched from OptUserService each time this
     * block runs, so it reflects the user logged in at call time.
     */
    fun smuggledConfirm(productNo: String? = null): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        supplierApi.smuggledConfirm(
            ConfirmSaleSmuggleReq(
                merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                productNo = productNo
            )
        )
    }
}
