/*
 * Declares three suspend Retrofit endpoints that all return a city list inside BaseResponse and
 * Response. They differ in HTTP method and in how input is sent.
 */
package com.qualador.opt.afl.filter.city

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AflCityFilterApi {
    @GET("afl-opt-home/pht_sales_goods/buy_now_price_listing_cities")
    suspend fun getAflHomeCity(@Query("prioritySupply") prioritySupply: Int): Response<BaseResponse<MutableList<AflCityModel>>>

    /**
     * This POST still sends skuCode as a URL query parameter, and Retrofit leaves the parameter
     * out when the value is null.
     */
    @POST("afl-opt-home/online_sales_order/price_sku_query_cities")
    suspend fun priceSkuQueryCities(@Query("skuCode") skuCode: String?): Response<BaseResponse<MutableList<AflCityModel>>>


    /**
     * The AflCityReq is serialized as the request body.
     */
    @POST("recycler-api/game-rounds/cities/list")
    suspend fun getHomeLevel(@Body req: AflCityReq): Response<BaseResponse<MutableList<AflCityModel>>>
}
