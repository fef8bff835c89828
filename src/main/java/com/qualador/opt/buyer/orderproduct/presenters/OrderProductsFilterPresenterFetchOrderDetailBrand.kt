/*
 * Fetches brands for an order detail through loadOrderBrand, returning OrderProductBrandModel
 * items rather than the brand type that fetchMyAllProductsBrand uses.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductBrandModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

suspend fun fetchOrderDetailBrand(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductBrandModel>>>{
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // The caller's map is forwarded unchanged and the raw response is returned.
    return api.loadOrderBrand(map)
}
