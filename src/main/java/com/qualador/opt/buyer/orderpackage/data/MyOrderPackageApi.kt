/*
 * Declares the Retrofit endpoints for buyer package screens. They load package details and
 * sub-orders, status statistics, package lists by status, by recycler order or by search number,
 * and a package's trace and info. Others confirm abnormal handling, confirm receipt and cancel a
 * return. Every method is a suspend function returning Response<BaseResponse<T>>, so callers check
 * the HTTP status first and then the envelope. POST calls send a request model as the JSON body,
 * and GET calls pass their keys as query parameters.
 */
package com.qualador.opt.buyer.orderpackage.data

import com.qualador.opt.buyer.orderpackage.models.BaseProductApiModel
import com.qualador.opt.buyer.orderpackage.models.ConfirmHandleAbnormalReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListResp
import com.qualador.opt.buyer.orderpackage.models.MyPackageListModeResp
import com.qualador.opt.buyer.orderpackage.models.MyViewExpressListReq
import com.qualador.opt.buyer.orderpackage.models.PackageReceiveConfirmModel
import com.qualador.opt.buyer.orderpackage.models.PackageStatisticsModel
import com.qualador.opt.buyer.orderpackage.models.StatisticsInfoModelResp
import com.qualador.opt.buyer.orderpackage.net.models.OrderPackageExpressInfoRespModel
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.model.buyer.SubOrderListReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Instances come from Retrofit's create, as in MyOrderPackageViewModel through MyRetrofit.client;
 * relative paths resolve against that client's base URL.
 */
interface MyOrderPackageApi {
    /**
     * 获取包裹下的订单列表
     */
    @POST("recycler-order-api/package/detail/by/package-no/recycler-no")
    suspend fun getPackageSubOrderList(@Body req: SubOrderListReq): Response<BaseResponse<List<BaseProductApiModel>>>

    /**
     * 查询包裹详情,获取包裹的信息
     */
    @POST("recycler-order-api/package/detail")
    suspend fun getPackageDetailList(
        @Body req: MyOrderPackageDetailReq
    ): Response<BaseResponse<MyOrderPackageListResp>>

    /**
     * Only one status is queried per call; the int goes out as the packageStatus query parameter.
     */
    @GET("recycler-order-api/package/statistics")
    suspend fun loadPackageStatisticsInfo(
        @Query("packageStatus") packageStatus: Int
    ): Response<BaseResponse<PackageStatisticsModel>>

    /**
     * The filter and paging fields travel in the request body, not the query string.
     */
    @POST("recycler-order-api/package/by/status")
    suspend fun getMyOrderPackageList(
        @Body req: MyOrderPackageListReq
    ): Response<BaseResponse<List<MyPackageListModeResp>>>

    //确认包裹异常处理
    @POST("recycler-order-api/package/abnormal/confirm")
    suspend fun confirmHandleAbnormal(@Body req:ConfirmHandleAbnormalReq):Response<BaseResponse<Boolean>>

    /*recyclerOrderNo*/
    @POST("recycler-order-api/package/by/recycler-order-no")
    suspend fun getMyOrderPackageByRecyclerOrder(
        @Body req: MyViewExpressListReq
    ): Response<BaseResponse<List<MyPackageListModeResp>>>

    /**
     * The server sees the query name recyclerOrderNo; the Kotlin parameter name req plays no part
     * in the request.
     */
    @GET("recycler-order-api/recycler-order/logistics/statistics/info")
    suspend fun getMyOrderPackageByRecyclerExpressInfo(
        @Query("recyclerOrderNo") req: String
    ): Response<BaseResponse<StatisticsInfoModelResp>>

    /**
     * Trace data for a single package, keyed only by packageNo.
     */
    @GET("recycler-order-api/package/trace")
    suspend fun loadOrderPackageExpressInfo(
        @Query("packageNo") packageNo: String
    ): Response<BaseResponse<OrderPackageExpressInfoRespModel>>

    /**
     * Returns OrderPackageListRespModel from the shared net model package rather than this
     * module's models.
     */
    @GET("recycler-order-api/package/info")
    suspend fun loadOrderPackageInfo(
        @Query("packageNo") packageNo: String
    ): Response<BaseResponse<OrderPackageListRespModel>>

    /**
     * 订单列表，搜索
     */
    @GET("recycler-order-api/package/by/no")
    suspend fun searchMyOrderPackage(
        @Query("no") no: String
    ): Response<BaseResponse<List<MyPackageListModeResp>>>

    @POST("recycler-api/package/confirm")
    suspend fun packageReceiveConfirmation(@Body body:Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<PackageReceiveConfirmModel>>

    /**
     * Cancellation is sent as a GET with returnSerialNo in the query; the envelope carries a
     * Boolean.
     */
    @GET("recycler-api/quotation/return/cancel")
    suspend fun cancelReturnAudit(@Query("returnSerialNo") returnSerialNo: String):Response<BaseResponse<Boolean>>
}
