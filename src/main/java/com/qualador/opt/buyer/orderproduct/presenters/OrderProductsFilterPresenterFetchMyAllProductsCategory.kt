/*
 * Fetches the category list for the user's own products by sending the caller's map as is to
 * ProductsFilterApi.loadAllProductsCategory and returning the Retrofit response without unwrapping
 * it.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp
import retrofit2.Response

/**
 * 获取我的商品所有品类
 */
suspend fun fetchMyAllProductsCategory(map: Map<String, Any?>)
        : Response<BaseResponse<ArrayList<BuyerOrderProductCategoryResp>>> {
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // Any exception from this suspend call goes up to the calling coroutine.
    return api.loadAllProductsCategory(map)
}
