/*
 * Declares shopping cart endpoints that list items, delete items and clear invalid ones. The list
 * and clear calls default cartType to 1, so callers who omit it get type 1. The list call is a
 * POST that carries cartType in the query and sends no body. Delete and clear return their body as
 * Any, without a model.
 */
package com.qualador.opt.net.service.buyer

import com.qualador.opt.net.model.buyer.ShoppingCarDeleteReq
import com.qualador.opt.net.model.buyer.ShoppingCarProductResponse
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShoppingCarApi {
    /**
     * 返回购物车数据
     */
    @POST("cart/list")
    suspend fun postShoppingCarList(@Query("cartType") cartType: Int = 1): Response<BaseResponse<List<ShoppingCarProductResponse>>>

    /**
     * 删除商品
     */
    @POST("cart/delete")
    suspend fun postShoppingCarDelete(@Body request: ShoppingCarDeleteReq): Response<BaseResponse<Any>>

    /**
     * 清理购物车
     */
    @GET("cart/clear/invalid")
    suspend fun getShoppingCarClearInvalid(@Query("cartType") cartType: Int = 1): Response<BaseResponse<Any>>
}
