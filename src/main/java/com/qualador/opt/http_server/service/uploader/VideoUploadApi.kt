/*
 * Retrofit suspend endpoint that fetches temporary upload credentials for a source type, wrapped
 * in the shared response envelope.
 */
package com.qualador.opt.http_server.service.uploader

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoUploadApi {
    /**
     * get the upload key for aliyun oss
     */
    @GET("sj-api/business-monitor/get/aly-oss/sts")
    suspend fun getToken(@Query("source") type: Int): Response<BaseResponse<UploadTokenResp>>
}
