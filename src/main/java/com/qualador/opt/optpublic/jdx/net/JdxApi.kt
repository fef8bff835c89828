/*
 * Declares the Retrofit suspend endpoints for refreshing a token, creating an order or item draft
 * from a jdx value, checking whether a jdx code already exists, and a merchant publish check.
 * Every call returns a Retrofit Response wrapping BaseResponse, so callers can read both the HTTP
 * status and the parsed body. Map parameters are serialized as the request body.
 */
package com.qualador.opt.optpublic.jdx.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.jdx.model.JdxItemResp
import com.qualador.opt.optpublic.jdx.model.JdxOrderResp
import com.qualador.opt.user.data.model.RefreshTokenResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JdxApi {

    @POST("sj-api/auth/refresh-token")
    suspend fun refreshTempToken(@Body params: Map<String, String>): Response<BaseResponse<RefreshTokenResp>>

    @POST("supply-api/app/opt/order/create/jdx")
    suspend fun createOrderByJdxOrder(@Body orderNo: Map<String, String>): Response<BaseResponse<JdxOrderResp>>

    /**
     * jdxCode travels as a URL query parameter, so this POST sends no request body.
     */
    @POST("supply-api/app/pop/product/item-drafts/create/by-jdx-code")
    suspend fun createDraftByJdxCode(@Query("jdxCode") jdxCode: String): Response<BaseResponse<String>>

    @GET("supply-api/app/pop/product/existence/for-jdx")
    suspend fun reportIsPublish(@Query("jdxCode") jdxCode: String): Response<BaseResponse<JdxItemResp>>

    /**
     * The body is typed Any, so its payload is not parsed into a model.
     */
    @POST("supply-api/app/opt/merchant/publish/check")
    suspend fun checkOptPublish(@Body productId: Map<String, Int>): Response<BaseResponse<Any>>
}
