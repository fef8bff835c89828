/*
 * Fetches models for an order detail through loadOrderProductType, returning OrderProductTypeModel
 * items.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * java.util.ArrayList written out here is the same class the plain ArrayList in the other fetch
 * functions refers to on the JVM.
 */
suspend fun fetchOrderDetailModel(map: Map<String, Any?>): Response<BaseResponse<java.util.ArrayList<OrderProductTypeModel>>>{
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    return api.loadOrderProductType(map)
}
