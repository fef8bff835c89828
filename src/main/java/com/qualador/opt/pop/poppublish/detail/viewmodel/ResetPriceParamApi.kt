/*
 * Retrofit interface that posts a CouponReq and returns the available coupons as a list of
 * ProductResetModel.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPriceParamApi {
    /**
     * 获取可用优惠券
     */
    @POST("supply-pop-api/coupon-pop/available-coupons")
    suspend fun getSupportCoupon(@Body couponReq:CouponReq): Response<BaseResponse<List<ProductResetModel>>>
}
