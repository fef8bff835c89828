/*
 * Declares Retrofit suspend endpoints under the sj-api path. They bind a sales contact to a
 * merchant, send a third-party verification code to a mobile number, fetch an Alipay auth code
 * string, check whether a merchant-entry prompt is needed and read the business address. Each call
 * returns the Retrofit Response around a BaseResponse, so an HTTP error status comes back in that
 * Response instead of being thrown.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.sjapi.BusinessAddressModel
import com.qualador.opt.net.model.sjapi.DtoReq
import com.qualador.opt.net.model.sjapi.MerchantEntryCheckReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SJApi {
    /**
     * 绑定销售
     * @param request DtoReq
     */
    @POST("sj-api/merchant-entry/save/sales-binding-merchant")
    suspend fun bindInviteNewUserSellerInfo(@Body request: DtoReq): Response<BaseResponse<Unit>>


    /**
     * 获取第三方验证码
     * @param mobile String
     */
    @POST("sj-api/v2/auth/third-party/auth/send/message")
    @FormUrlEncoded
    suspend fun thirdPartyGetCaptcha(@Field("mobile") mobile: String): Response<BaseResponse<Boolean>>

    /**
     * 支付宝授权
     */
    @GET("sj-api/v2/auth/third-party/alipay/auth-code")
    suspend fun getAliPayAuthInfo(): Response<BaseResponse<String>>

    /**
     * 请求是否需要入驻弹窗
     * @param merchantEntryCheckReq MerchantEntryCheckReq
     */
    @POST("sj-api/merchant-entry/module/check")
    suspend fun checkMerchantEntry(@Body merchantEntryCheckReq: MerchantEntryCheckReq): Response<BaseResponse<Any>>

    /**
     * 获取商家地址
     */
    @GET("sj-api/account/business-address/get")
    suspend fun getBusinessAddress(): Response<BaseResponse<BusinessAddressModel>>
}
