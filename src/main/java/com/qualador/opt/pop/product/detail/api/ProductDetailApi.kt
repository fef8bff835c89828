/*
 * Retrofit service for a product-detail screen. It loads details by item number, request body,
 * batch id or snapshot, and also handles deletion, shipment lookup, review-failure reasons and
 * share cancellation. Each call suspends and returns the raw Response wrapping BaseResponse, so
 * callers must check both the HTTP status and the envelope.
 */
package com.qualador.opt.pop.product.detail.api

import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.product.detail.models.NPopBatchDetailRespModel
import com.qualador.opt.pop.product.detail.models.PopOnlineReviewModel
import com.qualador.opt.pop.product.detail.models.ProductDetailRspModel
import com.qualador.opt.pop.product.detail.models.ProductDetailRsqModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductDetailApi {

    @GET("supply-pop-api/app/items/{itemNo}")
    suspend fun getProductDetailByDraft(
        @Path("itemNo") itemNo: String,
        @Query("inspectionType") inspectionType: Int? = 20,
    ): Response<BaseResponse<ProductDetailRspModel>>

    /**
     * Posts a ProductDetailRsqModel body but answers with the same ProductDetailRspModel as the
     * GET variants.
     */
    @POST("supply-pop-api/app/items/detail/V2")
    suspend fun getProductDetailData(
        @Body productDetailRspModel: ProductDetailRsqModel
    ): Response<BaseResponse<ProductDetailRspModel>>

    @GET("supplier-service/app/item-batch/details/{id}")
    suspend fun getBatchDetailDataById(@Path("id") id: Long): Response<BaseResponse<NPopBatchDetailRespModel>>

    /**
     * Snapshot ids are path strings here, whereas batch details use a numeric Long id.
     */
    @GET("supplier-service/app/item-snapshots/{snapshotId}")
    suspend fun getProductSnapshotData(
        @Path("snapshotId") snapshotId: String
    ): Response<BaseResponse<ProductDetailRspModel>>

    @DELETE("supply-pop-api/app/items")
    suspend fun deleteProduct(@Query("itemNo") itemNo: String): Response<BaseResponse<Boolean>>

    @GET("supply-api/app/pop/shipments/detail/by-item-no")
    suspend fun loadProductItem(@Query("itemNo") itemNo: String): Response<BaseResponse<DeliveryItemRspModel>>

    @GET("supply-api/app/pop/product/audit-fall-reason")
    suspend fun getOnlineReviewData(@Query("productNo") productNo: String): Response<BaseResponse<List<PopOnlineReviewModel>>>

    /**
     * This POST carries the item number as a query parameter and sends no body.
     */
    @POST("supply-api/app/pop/product/shared/cancel")
    suspend fun cancelProductShare(@Query("itemNo") itemNo: String): Response<BaseResponse<Boolean>>
}
