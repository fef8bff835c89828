package com.qualador.opt.buyer.autobid.index.api

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * These calls use GET with query parameters instead of POST bodies.
 */
interface AutomaticBidIndexStateApi {

    /**
     * 获取预约自动报价状态
     */
    @GET("recycler-api/quotation-quoted/participant/auto/status")
    suspend fun getReserveAutoQuoteStatus(): Response<BaseResponse<Boolean>>

    /**
     * 预约自动报价关闭的图片验证码
     */
    @GET("recycler-api/quotation-quoted/auto-quoting/captcha/generate")
    suspend fun generateCaptcha(): Response<BaseResponse<String>>

    /**
     * 关闭预约自动报价，需要图片验证码
     */
    @GET("recycler-api/quotation-quoted/auto-quoting/turn-off/v2")
    suspend fun turnOffReserveAutoQuote(
        @Query("captcha") captcha: String
    ): Response<BaseResponse<Boolean>>

    /**
     * 打开预约自动报价，需要图片验证码
     */
    @GET("recycler-api/quotation-quoted/auto-quoting/turn-on/v2")
    suspend fun turnOnReserveAutoQuote(
        @Query("captcha") captcha: String
    ): Response<BaseResponse<Boolean>>

    /**
     * 获取推荐暗线状态
     */
    @GET("recycler-api/auto/quoting/advise/status/get")
    suspend fun getDarkStatus(): Response<BaseResponse<Int>>

    /**
     * 更新推荐暗线状态
     */
    @GET("recycler-api/auto/quoting/advise/status/update")
    suspend fun updateDarkStatus(@Query("status") status: Int): Response<BaseResponse<Boolean>>
}
