/*
 * Declares the Retrofit endpoints for confirming a product's grade: loading product and quality
 * report details by inspection report number, submitting the created product, and adding an item
 * to a supply order. All three are suspend functions that return the raw Retrofit Response around
 * a BaseResponse envelope, so a caller must check both the HTTP status and the envelope before
 * using the payload.
 */
package com.qualador.opt.seller.sellerpublish.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.seller.sellerpublish.model.AddConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ApplyConfirmProductQualityResp
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, and the paths resolve against the
 * client's base URL.
 */
interface ConfirmProductGradeApi {

    /**
     * 查询商品详情（包括质检报告）
     */
    @GET("supplier-api/supply-product/v2/confirming-product-quality/{inspectionReportNo}")
    suspend fun applyConfirmProductQuality(
        @Path("inspectionReportNo") inspectionReportNo: String,
        @Query("needInquiryKey") needInquiryKey: Boolean,
        @Query("inquiryFrom") inquiryFrom: String
    ): Response<BaseResponse<ApplyConfirmProductQualityResp>>

    /**
     * 提交质检结果
     */
    @POST("supplier-api/order/v3/precise-addition/create")
    suspend fun createProduct(@Body req: ConfirmProductModelReq): Response<BaseResponse<ConfirmProductModelResp>>

    /**
     * 订单添加商品
     */
    @POST("supplier-api/supply-order/item/v3/add")
    suspend fun addProduct(@Body req: AddConfirmProductModelReq): Response<BaseResponse<Boolean>>

}
