/*
 * Declares the Retrofit suspend endpoints for the confirm-order flow. They cover preparing the
 * quotation confirmation, loading delivery addresses and the wallet, submitting the order, a pay
 * risk check, and coupon listing, matching and switching. Every call returns a Retrofit Response
 * wrapping BaseResponse, so callers can check the HTTP result first and then the body.
 */
package com.qualador.opt.buyer.confirm

import com.qualador.opt.net.model.CouponMatchModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.mgr.user.NUserWalletRespData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfirmOrderApiService {

    /**
     * Posts the confirmation request and receives the data used to build the confirm-order page.
     */
    @POST("recycler-api/game-rounds/quotations/confirm")
    suspend fun getConfirmOrderPrepareList(@Body itemOrderPrepareReqParam: ConfirmOrderReq): Response<BaseResponse<ConfirmOrderResp>>

    @GET("sj-api/recycler/deliveries")
    suspend fun getDeliveries(): Response<BaseResponse<List<NDeliveryAddressListResponse>>>

    /**
     * On success, the response body carries a single string value.
     */
    @POST("recycler-api/game-rounds/quotations/submit")
    suspend fun submitItemOrder(@Body submitOrderReq: SubmitOrderReq): Response<BaseResponse<String>>

    @GET("sj-api/v2/account/detail")
    suspend fun accountWalletDetailGet(): Response<BaseResponse<NUserWalletRespData>>

    /**
     * JvmSuppressWildcards keeps the value type as Any? instead of a wildcard, so Retrofit can
     * read the map body's generic type.
     */
    @POST("recycler-order-api/recycler-order/pays/check/risk")
    suspend fun ordersPayV2(@Body checkRiskReq: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<OrderPayRspModel>>

    @POST("recycler-api/coupon/goods/available/list")
    suspend fun getAvailableCoupons(@Body reqModel: AvailableCouponsReq): Response<BaseResponse<List<CouponModel>>>

    /**
     * This call and switchCoupon take the same nullable request and return the same match model;
     * only the path differs.
     */
    @POST("recycler-api/coupon/match-best/v2")
    suspend fun matchBestCoupon(@Body reqModel: MatchBestCouponReq?): Response<BaseResponse<CouponMatchModel>>

    @POST("recycler-api/coupon/switch")
    suspend fun switchCoupon(@Body reqModel: MatchBestCouponReq?): Response<BaseResponse<CouponMatchModel>>
}
