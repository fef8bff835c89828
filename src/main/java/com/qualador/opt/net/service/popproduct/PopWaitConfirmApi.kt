/*
 * Declares Retrofit suspend calls for a seller's pending items. They cover listing unconfirmed
 * quotes, the two-step batch auction listing, matching or refusing quotation matches, and fetching
 * start-price ranges. They also cover batch confirmation and a check of whether that confirmation
 * is done. checkConfirmStatus takes only a productType, so a caller reads it for the same type it
 * confirmed. batchBid returns BaseResponse<*>, so its data cannot be used without a cast. The
 * paths span several service prefixes, all relative to one base URL.
 */
package com.qualador.opt.net.service.popproduct

import com.qualador.opt.net.model.pop.CanConsignedResp
import com.qualador.opt.net.model.pop.HandleMatchReq
import com.qualador.opt.net.model.pop.HandleMatchResp
import com.qualador.opt.net.model.pop.MatchUnconfirmedReq
import com.qualador.opt.net.model.pop.MatchUnconfirmedResp
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.pop.PopBiddingBatchReq
import com.qualador.opt.net.model.pop.PopBiddingBatchResp
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.net.model.pop.PopWaitConfirmV2Req
import com.qualador.opt.net.model.supplyorder.BatchBidReq
import com.qualador.opt.net.model.supplyorder.BidInfoReqV2
import com.qualador.opt.net.model.supplyorder.BidInfoRespV2
import com.qualador.opt.net.model.supplyorder.BidInfoStep2Resp
import com.qualador.opt.net.model.supplyorder.BidStep2Req
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 发货订单
 */
interface PopWaitConfirmApi {

    //未确认报价列表
    @POST("supply-pop-api/app/items/waiting-confirm/list")
    suspend fun fetchConfirmingItemsSyncV2(@Body param: PopWaitConfirmV2Req): Response<BaseResponse<PopWaitConfirmResp>>


    //拍卖提交 手机下单
    @POST("supply-api/product/batch-up-for-auction/step1")
    suspend fun getBidListInfoStep1(@Body req: BidInfoReqV2): Response<BaseResponse<BidInfoRespV2>>

    /**
     * Posts to the step2 path of the same batch-up-for-auction resource that getBidListInfoStep1
     * uses. It takes its own BidStep2Req and returns BidInfoStep2Resp, so nothing in the types
     * links the two calls, and any order between them is kept by the caller. It must be called
     * from a coroutine. A network failure throws, while an HTTP error status comes back inside the
     * Response.
     */
    @POST("supply-api/product/batch-up-for-auction/step2")
    suspend fun getBidListInfoStep2(@Body req: BidStep2Req): Response<BaseResponse<BidInfoStep2Resp>>

    //未匹配列表
    @POST("supply-api/quotation/match/list")
    suspend fun fetchMatchItemsSync(@Body param: MatchUnconfirmedReq): Response<BaseResponse<MutableList<MatchUnconfirmedResp>>>

    //处理匹配/入库
    @POST("supply-api/quotation/match/confirm")
    suspend fun matchSync(@Body param: HandleMatchReq): Response<BaseResponse<HandleMatchResp>>

    //拒绝匹配
    @POST("supply-api/quotation/match/refuse")
    suspend fun refuseMatchSync(@Body param: HandleMatchReq): Response<BaseResponse<Boolean?>>

    //获取的 2档加价 用于页面上的tab(改价格区间)
    @POST("supplier-service/app/bidding-batch-confirming/start-price-range")
    suspend fun fetchBiddingBatchSync(@Body param: PopBiddingBatchReq): Response<BaseResponse<PopBiddingBatchResp>>

    // 查询批量成质是否完成
    @GET("supply-api/product/batch-up-for-auction/confirm/is-done")
    suspend fun checkConfirmStatus(@Query("productType") productType: Int): Response<BaseResponse<Boolean?>>

    // POP 待成质商品批量成质
    @POST("supply-api/product/batch-up-for-auction/confirm/all")
    suspend fun biddingBatchConfirmSync(@Body param: OneKeyAuctionReq): Response<BaseResponse<Boolean?>>

    //接口统计
    @POST("supply-api/product/batch-up-for-auction/confirm")
    suspend fun batchBid(@Body param: BatchBidReq): Response<BaseResponse<*>>

    //以卖代拍成交
    @GET("supply-api/app/inspection-report/v2/quality-can-consigned")
    suspend fun qualityCanConfirmSale(@Query("productNo") productNo: String): Response<BaseResponse<CanConsignedResp>>
    /**
     * 查询货源详细高级筛选项
     */
    @GET("supplier-api/dictionary-enum/polymerization/{sceneCode}")
    suspend fun queryOptProductAdvFilter(@Path("sceneCode") sceneCode: Int): Response<BaseResponse<List<ProductAdvancedTabRsp>>>
}
