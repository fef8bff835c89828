package com.qualador.opt.http_server.service.api

import com.qualador.opt.http_server.service.model.api.SaveDTOBody
import com.qualador.opt.http_server.service.model.api.StorageSaveListBody
import com.qualador.opt.http_server.service.model.api.StorageSaveResourceResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 绑定视频的请求
 */
interface BindApi {
    /**
     * 储存即将上传的信息
     */
    @POST("sj-api/business-monitor/business-monitor-data/storageSave")
    suspend fun storageSaveData(@Body storageSaveListBody: StorageSaveListBody): Response<BaseResponse<Any>>

    /**
     * 留证信息
     */
    @POST("sj-api/business-monitor/monitor-data/save")
    suspend fun saveMonitorData(@Body dataSaveDTO: SaveDTOBody): Response<BaseResponse<Any>>

    /**
     * 买家通过物流查询订单信息
     */
    @GET("recycler-order-api/package/products/express/no")
    suspend fun buyerMatchItemsByDelivery(@Query("expressNo") expressNo: String): Response<BaseResponse<List<String>>>


    /**
     * 卖家通过物流查询绑定物品信息
     */
    @GET("supply-api/logistics/product-info/by-logistics-no")
    suspend fun sellerMatchItemsByDelivery(@Query("expressSerialNo") expressNo: String): Response<BaseResponse<List<String>>>

    /**
     * 通过imei查询物品id
     */
    @GET("supply-api/product/imei/match")
    suspend fun matchItemsByIMEI(@Query("imei") imei: String, @Query("productType") productType: Int): Response<BaseResponse<List<String>>>

    /**
     * 通过imei查询视频
     */
    @GET("sj-api/business-monitor/business-monitor-data/query-by-imeiNo")
    suspend fun matchVideosByIMEI(@Query("imeiNo") imeiNo: String): Response<BaseResponse<List<StorageSaveResourceResp>>>
}
