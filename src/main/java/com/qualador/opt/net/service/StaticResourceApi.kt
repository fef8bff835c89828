/*
 * Declares one endpoint that posts a record of an interrupted video to the static-resource
 * service.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.static_resource.VideoInterruptedRecordReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface StaticResourceApi {
    /**
     * The Boolean carries the server's answer about whether the record was saved.
     */
    @POST("static-resource/video-error-record/save")
    suspend fun reportInterruptedRecord(@Body request: VideoInterruptedRecordReq): Response<BaseResponse<Boolean>>
}
