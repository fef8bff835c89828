/*
 * Second Retrofit interface for product data: advanced filter enums, product levels, return
 * reasons, single-product details and traces, product search, guaranteed-sale progress and union
 * traces. Its methods share the suspend Response<BaseResponse<T>> shape used in
 * SupplyProductV2Api, and several of its paths still contain a v2 segment.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.net.model.supplyapi.UnionTraceReq
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.model.supplyorder.ReturnReasonResp
import com.qualador.opt.net.model.supplyorder.TraceRecord
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SupplyProductV3Api {

    /**
     * status is sent as an Int query parameter, and the filter tabs returned depend on it.
     */
    @GET("supplier-api/supply-product/v2/get-enum-high-filter")
    suspend fun loadProductAdvFilter(
        @Query("status") status: Int
    ): Response<BaseResponse<List<ProductAdvancedTabRsp>>>

    /**
     * 产品级别
     */
    @GET("supplier-api/supply-product/v2/levels")
    suspend fun loadProductLevel(): Response<BaseResponse<List<String>>>

    /**
     *  获取拒退商品根据商品序列号
     */
    @GET("supply-api/product/return/reasons/v2")
    suspend fun returnReasonList(
        @Query("productSerialNo") productSerialNo: String
    ): Response<BaseResponse<ReturnReasonResp>>

    /**
     * Returns a single ProductItem for one serial number; unSalePageSearch in SupplyProductV2Api
     * returns the same model as a list.
     */
    @GET("supplier-api/supply-product/v2/product/{productSerialNo}")
    suspend fun getProductDetailsV3(
        @Path("productSerialNo") productSerialNo: String
    ): Response<BaseResponse<ProductItem>>

    /**
     * Uses the same serial-number path as getProductDetailsV3 with a traces suffix, returning the
     * product's trace records as a list.
     */
    @GET("supplier-api/supply-product/v2/product/{productSerialNo}/traces")
    suspend fun traceRecords(
        @Path("productSerialNo") productSerialNo: String
    ): Response<BaseResponse<List<TraceRecord>>>
    /**
     * 商品搜索
     */
    @POST("supply-api/opt-product/list")
    suspend fun productsSearch(@Body request: ProductSearchReq): Response<BaseResponse<ProductSearchRsp>>

    /**
     * 获取保卖进度
     */
    @GET("supply-api/union-trace/guaranteed-sale")
    suspend fun getStableRecord(
        @Query("productNo") productNo: String,
        @Query("productType") productType: Int,
    ): Response<BaseResponse<List<StableSaleRecord>>>

    /**
     * Duplicates the endpoint of the same name in SupplyProductV2Api, so either interface can
     * serve this polymerization lookup.
     */
    @GET("supplier-api/dictionary-enum/polymerization/{sceneCode}")
    suspend fun queryOptProductAdvFilter(
        @Path("sceneCode") sceneCode: Int
    ): Response<BaseResponse<List<ProductAdvancedTabRsp>>>

    /**
     * Takes its filter as a posted body, whereas getStableRecord above passes productNo and
     * productType as query parameters.
     */
    @POST("supply-api/union-trace/list")
    suspend fun getUnionTrace(@Body request: UnionTraceReq): Response<BaseResponse<List<SupplyUnionTrace>>>

}
