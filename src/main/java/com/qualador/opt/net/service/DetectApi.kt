/*
 * Posts a free-form key-value map to the risk detection endpoint and parses the result into
 * DetectModelRep.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DetectApi {

    @POST("shield/risk/detect")
    suspend fun riskDetect(@Body map: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<DetectModelRep>>

}
