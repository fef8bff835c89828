/*
 * Uploads video-forensics logs and handles the delegation agreement. One GET asks whether the
 * given confirmType still needs confirming, and another records the confirmation for that type.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.optcontent.UploadLogReq
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path here starts with a slash, so Retrofit resolves it from the host root rather than
 * under any base URL path.
 */
interface OptContentService {


    //视频取证日志上传
    @POST("/opt-content/video-forensics-log/upload/log")
    suspend fun uploadLog(@Body req:UploadLogReq): Response<BaseResponse<Boolean>>


    //确认是否需要接受委托书
    @GET("/opt-content/confirm/agreement/need")
    suspend fun optIfNeedConfirmDelegate(@Query("confirmType") type:Int): Response<BaseResponse<Boolean>>

    //接受委托书
    @GET("/opt-content/confirm/agreement")
    suspend fun optConfirmDelegate(@Query("confirmType") type:Int): Response<BaseResponse<Any>>


}
