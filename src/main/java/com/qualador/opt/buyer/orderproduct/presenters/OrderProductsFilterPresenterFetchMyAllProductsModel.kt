/*
 * Fetches the model list for the user's own products, but the request goes through
 * loadAllProductsType and its items are typed as BuyerOrderProductModel from the category filter
 * package.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.net.ProductsFilterApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductModel
import retrofit2.Response

/**
 * 获取我的商品所有型号
 */
suspend fun fetchMyAllProductsModel(map: Map<String, Any?>)
        : Response<BaseResponse<ArrayList<BuyerOrderProductModel>>> {
    val api = MyRetrofit.createService(ProductsFilterApi::class.java)
    // The map goes through unchanged, so any null values in it reach the API as they are.
    return api.loadAllProductsType(map)
}
