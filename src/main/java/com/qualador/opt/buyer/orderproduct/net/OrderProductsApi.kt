/*
 * Declares Retrofit suspend calls that load the product list of an order for several screens, all
 * sharing one request and response shape, so any of them can feed the same list handling.
 */
package com.qualador.opt.buyer.orderproduct.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderProductsApi {
    //加载订单所有商品
    @POST("recycler-api/recycler-order/product/all")
    suspend fun loadAllOrderProducts(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductsRespModel>>>

    //加载立即关闭订单的商品列表
    @POST("recycler-api/recycler-order/product/list/immediate")
    suspend fun loadCancelOrderDetailProducts(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductsRespModel>>>

    //加载订单详情商品列表
    @POST("recycler-api/recycler-order/product/list")
    suspend fun loadOrderDetailProducts(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductsRespModel>>>

    //加载包裹详情商品列表
    @POST("recycler-api/recycler-order/product/package")
    suspend fun loadOrderPackageProducts(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductsRespModel>>>

}
