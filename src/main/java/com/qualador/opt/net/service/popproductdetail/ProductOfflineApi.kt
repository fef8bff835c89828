/*
 * Retrofit endpoints that take supplier items offline. A single item is named by its number in the
 * URL path, while a whole batch goes in the request body.
 */
package com.qualador.opt.net.service.popproductdetail

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductOfflineApi {

    //下架商品
    @POST("supplier-service/app/items/{itemNo}/delist")
    suspend fun productOffline(
        @Path("itemNo") itemNo: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Boolean>>

    /**
     * This is the batch variant: the whole BatchPopOfflineReq is the body instead of a free-form
     * map.
     */
    @POST("supplier-service/app/item-batch/delist/batch")
    suspend fun batchPopOffline(@Body req: BatchPopOfflineReq): Response<BaseResponse<Boolean>>
}
