/*
 * Reads history for a single product identified by its serial number: its price records and its
 * trade records. Each is fetched by a GET with that number as a query parameter.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.NProductPriceRecordResp
import com.qualador.opt.net.model.supplyorder.NTradeRecord
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SupplyProductRecordApi {

    /**
     * Uses the same productSerialNo query key as the trade-record call, so one product value can
     * feed both.
     */
    @GET("supplier-api/supply-product-record/price-record")
    suspend fun getProductPriceRecord(@Query("productSerialNo") productSerialNo: String): Response<BaseResponse<List<NProductPriceRecordResp>>>

    /**
     * 获取商品的交易记录
     */
    @GET("supplier-api/supply-product-record/trade-record")
    suspend fun getProductTradeRecordGet(@Query("productSerialNo") productSerialNo: String): Response<BaseResponse<List<NTradeRecord>>>
}
