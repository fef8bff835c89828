/*
 * Fetches the brand list for the user's own products by passing the caller's map unchanged to
 * ProductsFilterApi.loadAllProductsBrand and returning the raw Retrofit response.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductBrand
import retrofit2.Response

/**
 * 获取我的商品所有品牌
 */
suspend fun fetchMyAllProductsBrand(map: Map<String, Any?>)
        : Response<BaseResponse<ArrayList<BuyerOrderProductBrand>>> {
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // Nothing is caught or checked here, so callers read the HTTP result and the BaseResponse
    // payload themselves.
    return api.loadAllProductsBrand(map)
}
