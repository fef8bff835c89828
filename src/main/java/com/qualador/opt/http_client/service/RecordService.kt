/*
 * Retrofit call with no parameters that sends a GET to /record and returns a RecordingResp inside
 * the BaseApiResponse envelope.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.RecordingResp
import retrofit2.Response
import retrofit2.http.GET

interface RecordService {
    @GET("/record")
    suspend fun getLastedRecording(): Response<BaseApiResponse<RecordingResp>>
}
