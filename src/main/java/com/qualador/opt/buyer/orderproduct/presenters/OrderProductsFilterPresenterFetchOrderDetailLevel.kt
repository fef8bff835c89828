/*
 * Fetches condition levels for an order detail through loadOrderLevel, reusing
 * OrderProductLevelModel so both level lists share one item type.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

suspend fun fetchOrderDetailLevel(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductLevelModel>>>{
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // The map is passed through as is.
    return api.loadOrderLevel(map)
}
