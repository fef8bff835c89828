/*
 * Retrofit service for the home module. Each call is a suspend function returning the raw Retrofit
 * Response around a BaseResponse envelope, so callers check both the HTTP status and the envelope
 * themselves. GET calls send no body, and POST calls send their request model as the body. Only
 * the advert path starts with a slash, so it resolves from the host root while the others resolve
 * relative to the base URL's path.
 */
package com.qualador.opt.afl

import com.qualador.opt.afl.model.AFLPriceSkuQueryReq
import com.qualador.opt.afl.model.AFLPriceSkuQueryResp
import com.qualador.opt.afl.model.AflHomeAvertResp
import com.qualador.opt.afl.model.AflHomePHTProductReq
import com.qualador.opt.afl.model.AflHomeProductReq
import com.qualador.opt.afl.model.AflHomeProductResp
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.afl.model.PageSwitchResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AflHomeApi {
    //广告数据
    @GET("/afl-opt-home/pht-app-ad/new")
    suspend fun loadHomeAdvert(): Response<BaseResponse<List<AflHomeAvertResp>>>

    //加载产品数据
    @POST("afl-opt-home/pht_sales_goods/buy_now_price_listing_query")
    suspend fun loadAFLProductList(@Body params: AflHomePHTProductReq): Response<BaseResponse<List<AflOnceProductResp>>>

    //获取APP首页结构
    @GET("afl-opt-home/home/v2/list")
    suspend fun loadHomeDataV2(): Response<BaseResponse<List<NRecyclerActionResp>>>

    @POST("afl-opt-home/customer-info/add_white")
    suspend fun addWhite(@Body params: AflHomeProductReq): Response<BaseResponse<List<AflHomeProductResp>>>

    //查询进行中的订单数量
    @GET("afl-opt-home/customer_fine_order/pht_pending_count")
    suspend fun checkPendingCount(): Response<BaseResponse<Int>>

    /**
     * The order code is sent as the "code" query parameter, and the envelope carries a String.
     */
    @GET("afl-opt-home/online_sales_order/pht_fine_account")
    suspend fun getCancelFineForOrder(@Query("code") code: String): Response<BaseResponse<String>>

    @GET("afl-opt-home/app/pjt_pht_change")
    suspend fun pageSwitch(): Response<BaseResponse<PageSwitchResp>>

    /**
     * 查询sku价格
     * @param body 入参
     * @return Response<BaseResponse<List<AFLPriceSkuQueryResp>>>
     */
    @POST("afl-opt-home/online_sales_order/price_sku_query")
    suspend fun priceSkuQuery(@Body body: AFLPriceSkuQueryReq): Response<BaseResponse<List<AFLPriceSkuQueryResp>>>


}
