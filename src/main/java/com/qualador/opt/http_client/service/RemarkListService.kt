/*
 * Retrofit call listing product remarks for one video: videoId goes in the query string and has no
 * default, while isLocal travels in a header.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProductRemarkListResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RemarkListService {
    @GET("/productRemarkList")
    suspend fun getRemarkList(@Header("isLocal") isLocal: Boolean = false, @Query("videoId") videoId: String): Response<BaseApiResponse<ProductRemarkListResp>>
}
