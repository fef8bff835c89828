/*
 * Fetches the package's product type list through loadPackageProductType, passing the caller's
 * query map through unchanged.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response

/**
 * Returns the raw Response, so the caller checks both the HTTP result and the BaseResponse code.
 */
suspend fun loadPackageDetailModel(map: Map<String, Any?>): Response<BaseResponse<ArrayList<OrderProductTypeModel>>> {
    return MyRetrofit.createService(ProductsFilterApi::class.java)
            .loadPackageProductType(map)
}
