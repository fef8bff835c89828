/*
 * Two fixed-sale SKU lookups. One posts the SKU info and gets back the inspection properties that
 * differ. The other posts a type-and-value request and gets back goods reports.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.recyclerapi.GoodsSkuInfoReq
import com.qualador.opt.net.model.recyclerapi.GoodsSkuTypeValueReq
import com.qualador.opt.net.model.recyclerapi.InspectionProperty
import com.qualador.opt.net.model.recyclerapi.ReportApiModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecyclerApiService {
    @POST("recycler-api/cole/fixed-sale/sku/inspection/dif-property")
    suspend fun getSkuDifProperty(@Body goodsSkuInfo: GoodsSkuInfoReq): Response<BaseResponse<List<InspectionProperty>>>


    /**
     * This call takes GoodsSkuTypeValueReq rather than the GoodsSkuInfoReq used by
     * getSkuDifProperty, so the two calls are not interchangeable.
     */
    @POST("recycler-api/cole/fixed-sale/sku/dif-property/goods")
    suspend fun getSkuDifGoods(@Body goodsSkuInfo: GoodsSkuTypeValueReq): Response<BaseResponse<List<ReportApiModel>>>

}
