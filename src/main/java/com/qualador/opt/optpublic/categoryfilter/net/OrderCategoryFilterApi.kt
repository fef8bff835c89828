/*
 * Declares Retrofit POST endpoints on recycler-order paths that list categories, brands and
 * product models. The category and brand calls send no body. Every result is typed as an ArrayList
 * inside BaseResponse.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp
import com.qualador.opt.optpublic.categoryfilter.model.OrderBrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.OrderProductRespModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderCategoryFilterApi {

    @POST("recycler-api/recycler-order/product/category/v2")
    suspend fun getOverallCategory(): Response<BaseResponse<ArrayList<BuyerOrderProductCategoryResp>>>

    @POST("recycler-api/recycler-order/product/brand/v2")
    suspend fun getOverallBrand(): Response<BaseResponse<ArrayList<OrderBrandRespModel>>>

    @POST("recycler-api/recycler-order/product/model")
    suspend fun getOverallProducts(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<ArrayList<OrderProductRespModel>>>
}
