/*
 * Fetches the package's category list from ProductsFilterApi, forwarding the caller's query map as
 * the request parameters without changes.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductCategoryModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * Returns the raw Response, so the caller checks both the HTTP result and the BaseResponse code.
 */
suspend fun loadPackageDetailCategory(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductCategoryModel>>> {
    return MyRetrofit.createService(ProductsFilterApi::class.java)
            .loadPackageCategory(map)
}
