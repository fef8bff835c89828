/*
 * Retrofit endpoint that posts a face-detection token for a server-side check and returns a
 * wrapped Boolean verdict.
 */
package com.qualador.opt.optpublic.faceid

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FaceVerifyApi {

    @POST("sj-api/captcha-sessions/face-check")
    suspend fun faceVerify(@Body req: FaceCheckReq): Response<BaseResponse<Boolean>>

}
