package com.qualador.opt.optpublic.widget.coupon.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description 优惠券领域的接口
 */
interface CouponApi {

    /**
     * 获取商户创建的优惠券列表
     */
    @POST("supply-api/coupon/list")
    suspend fun getSellerCouponList(@Body param: SellerCouponParam): Response<BaseResponse<List<SellerCouponModel>>>

    /**
     * 获取可在确定出价页面选择的商户创建的优惠券列表
     */
    @POST("supply-api/coupon/available-coupons")
    suspend fun getConfirmCouponList(@Body param: CouponParam): Response<BaseResponse<List<SellerCouponModel>>>

    /**
     * 获取重新估价页面可选择的商户创建的优惠券列表
     */
    @POST("supply-api/coupon/available-coupons")
    suspend fun getRelaunchCouponList(@Body param: RelaunchCouponParam): Response<BaseResponse<List<SellerCouponModel>>>
}
