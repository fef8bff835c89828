/*
 * Retrofit call that reads upload progress as a ProgressListResp; isLocal defaults to false and is
 * sent as a header rather than a query parameter.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProgressListResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ProgressService {
    @GET("/progress")
    suspend fun getUploadProgress(@Header("isLocal") isLocal: Boolean = false): Response<BaseApiResponse<ProgressListResp>>
}
