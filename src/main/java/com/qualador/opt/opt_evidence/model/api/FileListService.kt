/*
 * Declares HTTP calls made through Retrofit: each suspend method maps to one relative path and
 * sends either a request object as the body or a single query parameter. Each method returns the
 * raw Response wrapping a response envelope, so HTTP error codes reach the caller instead of being
 * thrown, and the caller checks both the status and the envelope. The two bound-list calls use
 * BaseApiResponse, while the other calls use BaseResponse.
 */
package com.qualador.opt.opt_evidence.model.api

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.BindFileResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.opt_evidence.model.req.OverLimitReq
import com.qualador.opt.opt_evidence.model.req.ProductListReq
import com.qualador.opt.opt_evidence.model.req.SearchBindReq
import com.qualador.opt.opt_evidence.model.resp.AdContentResp
import com.qualador.opt.opt_evidence.model.resp.CheckOverLimitResp
import com.qualador.opt.opt_evidence.model.resp.ProductListResp

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getUploadedList and searchBoundList post the same SearchBindReq to the same path and return the
 * same type, so they differ only in which request fields a caller fills in.
 */
interface FileListService {
    /**
     * 己上传文件列表
     */
    @POST("sj-api/business-monitor/monitor-data/criteria")
    suspend fun getUploadedList(@Body item: SearchBindReq): Response<BaseApiResponse<ArrayList<BindFileResp>>>

    /**
     * 回收
     * 根据交货单号查询订单明细
     */
    @GET("recycler-order-api/package/products/express/no")
    suspend fun buyerMatchItemsByDelivery(@Query("expressNo") expressNo: String): Response<BaseResponse<List<String>>>

    /**
     * 寄售
     * 根据物流单号查商品明细
     */
    @GET("supply-api/logistics/product-info/by-logistics-no")
    suspend fun sellerMatchItemsByDelivery(@Query("expressSerialNo") expressSerialNo: String): Response<BaseResponse<List<String>>>

    /**
     * 根据单号查询已绑定文件列表
     */
    @POST("sj-api/business-monitor/monitor-data/criteria")
    suspend fun searchBoundList(@Body item: SearchBindReq): Response<BaseApiResponse<ArrayList<BindFileResp>>>

    /**
     * 检查是否已经超出限制
     */
    @POST("sj-api/business-monitor/monitor-data/info")
    suspend fun checkOverLimit(@Body item: OverLimitReq): Response<BaseResponse<CheckOverLimitResp>>

    /**
     * 根据商品编号查询商品明细
     */
    @POST("recycler-api/orders/detail")
    suspend fun getProducts(@Body item: ProductListReq): Response<BaseResponse<ProductListResp>>

    /**
     * 广告展示
     */
    @GET("opt-content/ad-content/new")
    suspend fun getAdvertContent(): Response<BaseResponse<ArrayList<AdContentResp>>>
}
