/*
 * Retrofit calls that open and close a session with the server: connect passes the device model,
 * brand and name as query parameters, and disconnect posts with no body and gets back a Boolean.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ConnectResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConnectService {
    @GET("/connect")
    suspend fun connect(@Query("model") model: String
                        , @Query("brand") brand: String
                        , @Query("name") name: String
    ): Response<BaseApiResponse<ConnectResp>>


    @POST("/disconnect")
    suspend fun disconnect(): Response<BaseApiResponse<Boolean>>
}
