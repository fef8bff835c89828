/*
 * Coupon endpoints under recycler-api: find the best matching coupon, list coupons for the
 * shopping cart, and list coupons available for given goods or overall. Each is a suspend function
 * that returns the raw Retrofit Response, so callers can check the HTTP status before reading the
 * BaseResponse wrapper.
 */
package com.qualador.opt.net.service.recycler_api

import com.qualador.opt.net.model.CouponMatchModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.recycler_api.AllCouponReq
import com.qualador.opt.net.model.recycler_api.GoodsCouponReq
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * getGoodsAvailableCoupons returns a single CouponModel rather than a list, unlike the other two
 * coupon queries.
 */
interface CouponApi {

    /**
     * 可用优惠券查询
     */
    @POST("recycler-api/coupon/match-best/v2")
    suspend fun matchBestCoupon(@Body req: MatchBestCouponReq): Response<BaseResponse<CouponMatchModel>>

    /**
     * 优惠券查询
     */
    @GET("recycler-api/coupon/shopping-car")
    suspend fun getShoppingCarCoupon(): Response<BaseResponse<List<CouponModel>>>

    /**
     * 优惠券查询
     */
    @POST("recycler-api/cole/coupon/available/goods/V2")
    suspend fun getGoodsAvailableCoupons(@Body req: GoodsCouponReq): Response<BaseResponse<CouponModel>>

    /**
     * 优惠券查询
     */
    @POST("recycler-api/cole/coupon/available/list")
    suspend fun getAllAvailableCoupons(@Body req: AllCouponReq): Response<BaseResponse<List<CouponModel>>>
}
