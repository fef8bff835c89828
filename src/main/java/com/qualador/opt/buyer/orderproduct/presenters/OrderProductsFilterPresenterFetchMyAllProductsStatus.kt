/*
 * Fetches the status options for the user's own products by passing the map straight to
 * loadAllProductsStatus and returning the Retrofit response without unwrapping it.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductStatusModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * 获取我的商品所有状态
 */
suspend fun fetchMyAllProductsStatus(map: Map<String, Any?>)
        : Response<BaseResponse<ArrayList<OrderProductStatusModel>>> {
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // Callers check both the HTTP result and the BaseResponse payload, since this function
    // inspects neither.
    return api.loadAllProductsStatus(map)
}
