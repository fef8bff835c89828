/*
 * Declares a suspending POST that sends appeal fields as a map body and gets back a Boolean
 * result.
 */
package com.qualador.opt.seller.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/***
 * 提交商品申诉
 * ***/
interface ProductAppealCommitApi {
    @POST("supplier-api/supply-product/v2/appeal/create")
    suspend fun createAppeal(@Body attrs: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Boolean>>
}
