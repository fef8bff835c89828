/*
 * Retrofit endpoint that requests a face biz token wrapped in BaseResponse.
 */
package com.qualador.opt.faceid.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.POST

interface VerifyApi {

    @POST("sj-api/captcha-sessions/face-token")
    suspend fun getBizToken(): Response<BaseResponse<BizTokenModel>>
}
