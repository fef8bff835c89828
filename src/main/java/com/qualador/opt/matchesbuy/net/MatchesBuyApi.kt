/*
 * Retrofit endpoints for the regular-purchase feature. Each call is a suspend function that
 * returns the raw Response wrapping a BaseResponse, so callers check both the HTTP status and the
 * envelope. The category id goes into NBrandReq, and the category and brand ids together go into
 * NProductReq.
 */
package com.qualador.opt.matchesbuy.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * deleteRegularPurchase sends productId as a query parameter rather than a body. The Boolean in
 * its envelope carries the server's answer.
 */
interface MatchesBuyApi {

    /**
     * 获取品类列表
     */
    @GET("recycler-api/regular/purchase/categories")
    suspend fun loadRegularPurchaseCategories():Response<BaseResponse<List<FilterItem>>>
    /**
     * 根据品类id 获取品牌列表
     */
    @POST("recycler-api/regular/purchase/brands")
    suspend fun loadRegularPurchaseBrands(@Body req:NBrandReq): Response<BaseResponse<List<FilterItem>>>
    /**
     * 获取机型
     */
    @POST("recycler-api/regular/purchase/products")
    suspend fun loadRegularPurchaseProducts(@Body req:NProductReq):Response<BaseResponse<List<FilterItem>>>
    /**
     * 关注的列表
     */
    @POST("recycler-api/regular/purchase/list")
    suspend fun loadRegularPurchaseList(@Body req:NRegularPurchaseListReq):Response<BaseResponse<List<NRegularPurchaseListItemResp>>>
    /**
     * 通过报价单导入 固定采购
     */
    @GET("recycler-api/regular/purchase/import")
    suspend fun importRegularPurchaseList():Response<BaseResponse<NImportResultResp>>
    /**
     * 获取 固定采购 结果
     */
    @GET("recycler-api/quotation/document/regular/statistics/v2")
    suspend fun obtainRegularPurchaseStatistics():Response<BaseResponse<List<NRegularPurchaseStatisticsResp>>>
    /**
     * 删除固定采购
     */
    @DELETE("recycler-api/regular/purchase/delete")
    suspend fun deleteRegularPurchase(@Query("productId") productId:Int):Response<BaseResponse<Boolean>>

}
