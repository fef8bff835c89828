/*
 * Declares a Retrofit GET call that fetches one product's inspection report by serial number. As a
 * suspend function it must run in a coroutine, and its result comes wrapped in BaseResponse inside
 * Response.
 */
package com.qualador.opt.seller.order.productdetails.api

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.seller.order.productdetails.model.SellerProductDetailRspModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SellerProductInspectRecordApi {
    /**
     * 获取商品检测报告
     */
    @GET("supplier-api/supply-product-record/v4/inspection-report")
    suspend fun getSellerProductInspectionReportGetV3(
        @Query("productSerialNo") productSerialNo: String
    ): Response<BaseResponse<SellerProductDetailRspModel>>


}
