/*
 * Retrofit service for filling in a POP product: checking an IMEI against a SKU, loading the edit
 * page, creating or re-editing the product, and fetching the inspection report and guaranteed-sale
 * judgement. Each method is a suspend function returning a Response around a BaseResponse.
 */
package com.qualador.opt.pop.poppublish.net

import com.qualador.opt.net.model.pop.InspectionReport
import com.qualador.opt.net.model.pop.StableSaleResultModel
import com.qualador.opt.net.model.pop.StableSaleResultReq
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PopFillProductApi {

    /**
     * Both imei and skuId are sent as query parameters, and the Boolean payload carries the check
     * result.
     */
    @GET("supply-api/common/imei-check")
    suspend fun checkImei(
        @Query("imei") imei: String,
        @Query("skuId") skuId: Int
    ): Response<BaseResponse<Boolean>>

    @POST("supply-api/app/pop/product/edit-page/info")
    suspend fun getProductDetail(@Body param: FillInfoReq): Response<BaseResponse<FillInfoDetail>>


    @POST("supply-api/app/pop/product/sync")
    suspend fun createProduct(@Body param: CreateProductReq): Response<BaseResponse<Boolean>>

    @POST("supply-api/app/pop/product/re-edit")
    suspend fun reeditProduct(@Body param: ReeditProductReq): Response<BaseResponse<Boolean>>

    @GET("supply-api/app/inspection-report/detail")
    suspend fun getQualityReport(@Query("itemDraftNo") itemDraftNo: String): Response<BaseResponse<InspectionReport>>

    @POST("supply-api/guaranteed-sale/judge")
    suspend fun getStableSaleResult(@Body param: StableSaleResultReq): Response<BaseResponse<StableSaleResultModel>>
}
