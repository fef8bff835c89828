/*
 * Fetches the package's level list from ProductsFilterApi, passing the caller's query map through
 * unchanged.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * Returns the raw Response, so the caller checks both the HTTP result and the BaseResponse code.
 */
suspend fun loadPackageDetailLevel(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductLevelModel>>> {
    return MyRetrofit.createService(ProductsFilterApi::class.java)
            .loadPackageLevel(map)
}
