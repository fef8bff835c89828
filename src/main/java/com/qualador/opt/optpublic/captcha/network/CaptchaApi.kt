package com.qualador.opt.optpublic.captcha.network

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.captcha.model.CaptchaCheckOt
import com.qualador.opt.optpublic.captcha.model.CaptchaGetIt
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 拼图验证码与询价短信验证接口，路径相对于应用的接口根地址
 */
interface CaptchaApi {

    /**
     * 获取拼图
     */
    @POST("sj-api/captcha/get")
    suspend fun getAsync(): Response<BaseResponse<CaptchaGetIt>>

    /**
     * 校验拼图坐标
     */
    @POST("sj-api/captcha/check")
    suspend fun checkAsync(@Body params: CaptchaCheckOt): Response<BaseResponse<Boolean>>

    /**
     * 询价短信验证码发送（发往当前账号的手机号）
     */
    @POST("sj-api/inquiry/send-message")
    suspend fun getSmsCode(): Response<BaseResponse<String?>>

    /**
     * 校验询价短信验证码
     */
    @GET("sj-api/inquiry/check-msg")
    suspend fun verifySmsCode(@Query("captcha") captcha: String): Response<BaseResponse<String?>>
}
