/*
 * Fetches the reasons a supplier can choose when delisting an item, returned as a list of reason
 * models inside BaseResponse.
 */
package com.qualador.opt.net.service.popproductdetail

import com.qualador.opt.net.model.popprodutdetail.ProductReasonRspModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface ProductReasonApi {

//    原因获取接口
    @GET("supplier-service/app/items/delisting-reasons")
    suspend fun offlineReasons(): Response<BaseResponse<List<ProductReasonRspModel>>>
}
