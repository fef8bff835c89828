/*
 * Declares the Retrofit endpoints for merchant login, token refresh, registration, SMS sending,
 * merchant info and push cid registration, and Retrofit builds the implementation from the
 * annotations. Every method is a suspend function returning retrofit2.Response, so a non-2xx HTTP
 * status comes back as a Response for the caller to inspect rather than as an exception, while
 * transport failures still throw. Each payload is wrapped in BaseResponse, which the samples show
 * as code, data and msg. The account, captcha, registration, one-click and bind logins all return
 * RefreshTokenResp, the access and refresh token pair shown in the samples.
 */
package com.qualador.opt.user.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.CidReq
import com.qualador.opt.user.data.model.MerchantBaseInfoResp
import com.qualador.opt.user.data.model.MerchantContractStatusResp
import com.qualador.opt.user.data.model.MerchantProperties
import com.qualador.opt.user.data.model.MobileReq
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.RegisterReq
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve against the path of the Retrofit base URL, while the two
 * SMS endpoints start with a slash and so resolve from the host root. loginByAccount, refreshToken
 * and oneKeyLogin take a raw Map body, so the JSON keys are whatever the caller puts in; the other
 * request bodies come from the model classes. sendMobileLoginSms sends the number as a query
 * parameter with no body, and logout posts with no body at all. registerCid and destroyCid type
 * their data as Any, so callers get no typed payload.
 */
interface MerchantApi {


    /**
     * 收售平台-登陆用户信息
     *
     * GET /sj-api/merchant/base-info
     *
     * @return Response<BaseResponse<MerchantBaseInfoResp>>
     */
    @GET("sj-api/merchant/base-info")
    suspend fun getBaseInfo(): Response<BaseResponse<MerchantBaseInfoResp>>

    /**
     * 商家入驻状态
     *
     * GET /sj-api/account/entry-info/status
     *
     * @return Response<BaseResponse<MerchantContractStatusResp>>
     * @sample
     * {
     *   "code": 0,
     *   "data": {
     *     "status": "ACCESS_CANCEL"
     *   },
     *   "msg": "<string>"
     * }
     */
    @GET("sj-api/account/entry-info/status")
    suspend fun getMerchantEntry(): Response<BaseResponse<MerchantContractStatusResp>>


    /**
     * 商家属性
     */
    @GET("sj-api/merchant/properties")
    suspend fun getMerchantProperties(): Response<BaseResponse<MerchantProperties>>

    /**
     * 帐号密码登录
     *
     * POST /sj-api/auth/login
     *
     * @return Response<BaseResponse<RefreshTokenResp>>
     * @sample
     * {
     *   "code": 0,
     *   "data": {
     *     "access": "需要用户使用的Token",
     *     "refresh": "刷新Token使用的"
     *   },
     *   "msg": "<string>"
     * }
     */
    @POST("sj-api/auth/login")
    suspend fun loginByAccount(@Body body: Map<String, String>): Response<BaseResponse<RefreshTokenResp>>


    /**
     * 刷新Token
     *
     * POST /sj-api/auth/refresh-token
     *
     * @return Response<BaseResponse<RefreshTokenResp>>
     * @sample
     * {
     *   "code": 0,
     *   "data": {
     *     "access": "需要用户使用的Token",
     *     "refresh": "刷新Token使用的"
     *   },
     *   "msg": "<string>"
     * }
     */
    @POST("sj-api/auth/refresh-token")
    suspend fun refreshToken(@Body map: Map<String, String>): Response<BaseResponse<RefreshTokenResp>>

    /**
     * 注销
     */
    @POST("sj-api/account/logout")
    suspend fun logout(): Response<BaseResponse<Boolean>>

    /**
     * 验证码登陆
     */
    @POST("sj-api/v2/auth/captcha/login")
    suspend fun loginByCaptcha(@Body req:CaptchaLoginReq):Response<BaseResponse<RefreshTokenResp>>

    /**
     * 验证码注册
     */
    @POST("sj-api/v2/auth/captcha/register")
    suspend fun registerByCaptcha(@Body registerReq: RegisterReq): Response<BaseResponse<RefreshTokenResp>>

    /**
     * 一键登录
     */
    @POST("opt-auth/v2/auth/one-click-login")
    suspend fun oneKeyLogin(@Body body:Map<String,String>): Response<BaseResponse<RefreshTokenResp>>

    /**
     * 三方登录绑定
     */
    @POST("sj-api/v2/auth/third-party/auth/login/bind")
    suspend fun thirdPartyLoginBind(@Body req:ThirdPartyLoginBindReq):Response<BaseResponse<RefreshTokenResp>>

    /**
     * 三方登录
     */
    @POST("sj-api/v2/auth/third-party/auth/login")
    suspend fun thirdPartyLogin(@Body req:ThirdPartyLoginReq):Response<BaseResponse<ThirdPartyLoginResp>>

    /**
     * 发送注册短信
     */
    @POST("/sj-api/v2/auth/send/message/register")
    suspend fun sendRegisterMessage(@Body mobile: MobileReq):Response<BaseResponse<Boolean>>


    /**
     * 发送登录验证码
     */
    @POST("/sj-api/v2/auth/send/login-message")
    suspend fun sendMobileLoginSms(@Query("mobile")mobile: String): Response<BaseResponse<Boolean>>



    /**
     * 注册个推
     */
    @POST("opt-notification/message/register-cid")
    suspend fun registerCid(@Body req: CidReq): Response<BaseResponse<Any>>

    /**
     * 注销个推
     */
    @POST("opt-notification/message/destroy-cid")
    suspend fun destroyCid(@Body req: CidReq): Response<BaseResponse<Any>>
}
