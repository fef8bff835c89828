/*
 * Declares Retrofit suspend GET endpoints that fetch evidence-video lists by product number,
 * express id, order number, return order number, IMEI or item number. Each one returns the raw
 * Retrofit Response wrapping BaseResponse, so a non-2xx status does not throw and callers must
 * check the status and the body. The IMEI call yields StorageSaveModel items, the supplier call
 * yields plain strings and the rest yield QuotationVideoModel.
 */
package com.qualador.opt.opt_evidence.data

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * this interface. getPopVideoList sends its productNo argument under the query name itemNo.
 */
interface QuotationVideoApi {
    /**
     * 根据商品编号获取取证视频列表
     */
    @GET(value = "recycler-order-api/quotation/return/query/product/video/list")
    suspend fun getProductVideoList(
        @Query("productNo") productNo: String
    ): Response<BaseResponse<List<QuotationVideoModel>>>

    /**
     * 根据包裹号获取取证视频列表
     */
    @GET(value = "recycler-order-api/quotation/return/query/package/video/list")
    suspend fun getPackageVideoList(
        @Query("expressId") expressId: String
    ): Response<BaseResponse<List<QuotationVideoModel>>>

    /**
     * 根据订单号获取取证视频列表
     */
    @GET(value = "recycler-order-api/quotation/return/query/quotation/order/video/list")
    suspend fun getOrderVideoList(
        @Query("orderNo") orderNo: String
    ): Response<BaseResponse<List<QuotationVideoModel>>>

    /**
     * 根据退货单号获取取证视频列表
     */
    @GET(value = "recycler-order-api/quotation/return/query/quotation/return/order/video/list")
    suspend fun getReturnOrderVideoList(
        @Query("returnOrderNo") returnOrderNo: String
    ): Response<BaseResponse<List<QuotationVideoModel>>>

    /**
     * 根据imei获取录制视频
     * business-monitor-data/query-by-imeiNo
     */
    @GET(value = "sj-api/business-monitor/business-monitor-data/query-by-imeiNo")
    suspend fun getVideoListByImei(
        @Query("imeiNo") imeiNo: String
    ): Response<BaseResponse<List<StorageSaveModel>>>

    /**
     * 根据商品编号获取取证视频(供商端取证)
     * supply-pop-api/app/items/videos
     */
    @GET(value = "supply-pop-api/app/items/videos")
    suspend fun getPopVideoList(
        @Query("itemNo") productNo: String
    ): Response<BaseResponse<List<String>>>
}
