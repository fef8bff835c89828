/*
 * Retrofit calls for account authentication: SMS-code login, logout, changing and recovering the
 * password, and checking an SMS code before changing the bound mobile. The calls that send a code
 * and the calls that submit one are separate requests. Nothing here links them, so sending a code
 * before submitting it is left to the caller. Several methods are POSTs with no body, which
 * Retrofit sends with an empty request body. authFindPasswordSendVerificationCode passes its
 * account only as a query parameter.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.CaptchaLoginResp
import com.qualador.opt.net.model.FindPasswordReq
import com.qualador.opt.net.model.ForgetPwdReqV2Model
import com.qualador.opt.net.model.MobileReq
import com.qualador.opt.net.model.ModifyPasswordModel
import com.qualador.opt.net.model.NStringRespV2Model
import com.qualador.opt.net.model.PhoneLoginModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method returns Response, so an HTTP error status comes back as a value rather than an
 * exception. Network failures still surface as exceptions from the suspend call.
 * authPasswordIfHasSetPost is declared as a GET despite its name.
 */
interface AuthApi {



    /**
     * 修改密码接口
     */
    @POST("sj-api/account/v2/pwd")
    suspend fun authPasswordChangePost(@Body params: ModifyPasswordModel): Response<BaseResponse<Boolean>>

    /**
     * 手机号登录
     */
    @POST("sj-api/v2/auth/captcha/login")
    suspend fun authMobileLogonPost(@Body params: PhoneLoginModel): Response<BaseResponse<CaptchaLoginResp>>

    /**
     * 登录验证码发送
     */
    @POST("sj-api/v2/auth/send/message/login")
    suspend fun authMobileLogonCaptchaSendPost(@Body mobileReq: MobileReq): Response<BaseResponse<Boolean>>

    /**
     *退出登录
     */

    @POST("sj-api/account/logout")
    suspend fun authLogoutPost(): Response<BaseResponse<Boolean>>

    /**
     * 找回密码，发送验证短信
     */
    @POST("sj-api/auth/forget/send-message")
    suspend fun authFindPasswordSendVerificationCodeByMobile(@Body params: ForgetPwdReqV2Model): Response<BaseResponse<String>>

    /**
     * 根据验证短信验证码重置密码
     */
    @POST("sj-api/auth/forget-password")
    suspend fun authFindPassword(@Body params: FindPasswordReq): Response<BaseResponse<Boolean>>

    /**
     * 是否设置过密码
     */
    @GET("sj-api/account/password/if-has-set")
    suspend fun authPasswordIfHasSetPost(): Response<BaseResponse<Boolean>>

    /**
     * 忘记密码，按账号发送验证码
     */
    @POST("sj-api/v2/auth/send/forget-message")
    suspend fun authFindPasswordSendVerificationCode(@Query("account") account: String): Response<BaseResponse<NStringRespV2Model>>



    /**
     * 修改密码前获取验证码
     */
    @POST("sj-api/account/change-password/send-message")
    suspend fun changPasswordSendMessage(): Response<BaseResponse<String>>

    /**
     * 修改绑定手机号原手机发送验证码
     */
    @POST("sj-api/account/change-mobile/send-message/current")
    suspend fun authPassowrdChangeCaptchaSendPost(): Response<BaseResponse<String>>


    /**
     * 验证短信验证码是否正确
     */
    @GET("sj-api/account/change-mobile/check-msg")
    suspend fun verifySmsCode(@Query("captcha") captcha: String): Response<BaseResponse<String>>
}
