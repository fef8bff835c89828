/*
 * Declares Retrofit endpoints for item batches: loading a batch's picture and price strategy,
 * publishing it, editing it with an on-sale count through the publish-delist route, and fetching
 * the bidding start-price range for a SKU. Every call is a suspend function returning a Retrofit
 * Response wrapping BaseResponse, so callers run it in a coroutine and check both the HTTP status
 * and the body.
 */
package com.qualador.opt.pop.poppublish.batch.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.poppublish.net.NPopBindingPriceRangeResp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PopBatchPublishService {
    @GET("supplier-service/app/item-batch/{batchId}")
    suspend fun getItemBatchInfo(
        @Path("batchId") batchId: Int
    ): Response<BaseResponse<PictureStrategyResp>>

    @POST("supplier-service/app/item-batch/{batchId}/publish/batch")
    suspend fun publishPopProduct(
        @Path("batchId") batchId: Int,
        @Body request: BatchPublishReq
    ): Response<BaseResponse<BatchPublishResp>>

    /**
     * Uses the same path, method and body as publishPopProduct, so both reach the same endpoint.
     */
    @POST("supplier-service/app/item-batch/{batchId}/publish/batch")
    suspend fun publishPopProductSuspend(
        @Path("batchId") batchId: Int,
        @Body request: BatchPublishReq
    ): Response<BaseResponse<BatchPublishResp>>

    /**
     * onSaleCount goes in the query string, while the publish settings go in the request body.
     */
    @POST("supplier-service/app/item-batch/{batchId}/trade-methods/publish-delist")
    suspend fun editPopProduct(
        @Path("batchId") batchId: Int,
        @Query("onSaleCount") onSaleCount: Int,
        @Body publishDestlistInfoReq: BatchPublishReq
    ): Response<BaseResponse<BatchPublishEditResp>>

    @GET("supplier-service/app/bidding/start-price-range")
    suspend fun getPopBiddingStartPriceRange(
        @Query("skuId") skuId: Int,
        @Query("startPrice") startPrice: Int,
    ): Response<BaseResponse<NPopBindingPriceRangeResp>>

}
