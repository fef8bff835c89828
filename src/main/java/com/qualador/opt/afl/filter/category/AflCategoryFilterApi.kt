package com.qualador.opt.afl.filter.category

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @Description 一口价 - 产品 sku
 */
interface AflCategoryFilterApi {
    //供货
    @GET("afl-opt-home/pht_sales_goods/buy_now_price_listing_skus")
    suspend fun getAflSKU(
        @Query("prioritySupply") prioritySupply: Int
    ): Response<BaseResponse<MutableList<AflCategoryResp>>>

    //查价
    @GET("afl-opt-home/online_sales_order/price_sku_query_skus")
    suspend fun priceSkuQuerySkus(): Response<BaseResponse<MutableList<AflCategoryResp>>>

}
