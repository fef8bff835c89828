/*
 * Retrofit calls for the tracking log endpoint. Both methods send their map entries as query
 * parameters in a GET to the same absolute URL, which overrides the client's base URL.
 */
package com.qualador.opt.ace.service

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LogApi {
    @GET("http://log-service.example/logstores/client-app/track")
    suspend fun log(@QueryMap items: Map<String, String>): Response<BaseResponse<Boolean>>

    @GET("http://log-service.example/logstores/client-app/track")
    suspend fun logDebug(@QueryMap items: Map<String, String>): Response<BaseResponse<Boolean>>
}
