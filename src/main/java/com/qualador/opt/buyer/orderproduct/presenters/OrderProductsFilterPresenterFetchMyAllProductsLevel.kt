/*
 * Fetches the condition levels of the user's own products through loadAllProductsLevel, returning
 * items of OrderProductLevelModel, the same type that fetchOrderDetailLevel returns.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * 获取我的商品所有成色
 */
suspend fun fetchMyAllProductsLevel(map: Map<String, Any?>)
        : Response<BaseResponse<ArrayList<OrderProductLevelModel>>> {
    // A ProductsFilterApi service is requested from MyRetrofit on every call, and this function
    // keeps no reference to it.
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    return api.loadAllProductsLevel(map)
}
