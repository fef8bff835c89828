/*
 * A single POST sends CreateCouponPackageReq as the body to receive a coupon package. The reply is
 * parsed into CreateCouponPackageResp.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.coupon.CreateCouponPackageReq
import com.qualador.opt.net.model.coupon.CreateCouponPackageResp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponApiService {

    @POST("coupon-api/app/sj/coupon/instance/package/receive")
    suspend fun createCouponPackage(@Body requestBody: CreateCouponPackageReq): Response<BaseResponse<CreateCouponPackageResp>>

}
