/*
 * Fetches categories for an order detail through loadOrderCategory, returning
 * OrderProductCategoryModel items where fetchMyAllProductsCategory returns
 * BuyerOrderProductCategoryResp.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductCategoryModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

suspend fun fetchOrderDetailCategory(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductCategoryModel>>>{
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // Errors are neither caught nor mapped, so the caller handles failures.
    return api.loadOrderCategory(map)
}
