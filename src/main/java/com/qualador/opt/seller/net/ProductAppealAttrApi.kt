/*
 * Declares a suspending GET that loads one product's appeal attribute data, with the serial number
 * placed in the URL path.
 */
package com.qualador.opt.seller.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/***
 * 商品属性申诉数据
 * ***/
interface ProductAppealAttrApi {
    @GET("supplier-api/supply-product/v2/appeal/product-report-items-detail/{productSerialNo}")
    suspend fun loadProductAppealAttrs(@Path("productSerialNo") productSerialNo: String):
            Response<BaseResponse<ProductAppealAttrRespModel>>
}
