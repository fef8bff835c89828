/*
 * Retrofit declarations of four suspend quotation endpoints. Each returns the raw Response around
 * a BaseResponse whose payload stays an untyped Gson JsonElement, so callers parse it themselves.
 */
package com.qualador.opt.optpublic.home.main.preload

import com.qualador.opt.net.net.BaseResponse
import com.google.gson.JsonElement

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PreLoadApi {

    @POST("/recycler-api/quotation/common/search/category")
    suspend fun darkCategory(@Body param: Map<String, String?>?): Response<BaseResponse<JsonElement?>>

    @POST("/recycler-api/quotation/item/common/v2")
    suspend fun darkCommonLists(@Body param: Map<String, String>?): Response<BaseResponse<JsonElement?>>

    /**
     * The document number is sent as the quotationDocumentNo query parameter.
     */
    @GET("/recycler-api/quotation/item/common/statistics/v2")
    suspend fun darkStatistics(@Query("quotationDocumentNo") dNo: String): Response<BaseResponse<JsonElement?>>

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path.
     */
    @GET("recycler-api/quotation/document/running/common/auto/document-no-default-category")
    suspend fun darkDocumentNo(): Response<BaseResponse<JsonElement?>>

}
