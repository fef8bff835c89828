/*
 * Loads product statistics for an order or for one package, and both calls parse into the same
 * PackageStatisticsModel inside BaseResponse.
 */
package com.qualador.opt.buyer.orderproduct.net

import com.qualador.opt.buyer.orderpackage.models.PackageStatisticsModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two calls use different transports: the order version POSTs a map body, while the package
 * version is a GET that sends the package number as the packageNo query parameter. Both paths sit
 * under recycler-order-api rather than recycler-api.
 */
interface ProductStatisticsApi {


    //获取订单商品统计信息
    @POST("recycler-order-api/recycler-order/product/statistics")
    suspend fun loadOrderProductStatisticsInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<PackageStatisticsModel>>

    //获取包裹商品统计信息
    @GET("recycler-order-api/recycler-order/product/package/statistics")
    suspend fun loadPackageProductStatisticsInfo(
        @Query("packageNo") packageNum: String
    ): Response<BaseResponse<PackageStatisticsModel>>
}
