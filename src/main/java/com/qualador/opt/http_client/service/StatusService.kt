/*
 * Retrofit call with no parameters that sends a GET to /status and returns a StatusResp wrapped in
 * BaseApiResponse.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.StatusResp
import retrofit2.Response
import retrofit2.http.GET

interface StatusService {
    @GET("/status")
    suspend fun getStatus(): Response<BaseApiResponse<StatusResp>>
}
