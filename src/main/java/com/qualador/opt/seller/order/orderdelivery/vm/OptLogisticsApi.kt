package com.qualador.opt.seller.order.orderdelivery.vm

import com.qualador.opt.net.model.CheckSelfDeliverReq
import com.qualador.opt.net.model.NProvinceDetailModelResp
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.seller.order.orderdelivery.model.OptHotAndAllRegionResp
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryReq
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Logistics API
 */
interface OptLogisticsApi {

    /** 省份所属区域详情 */
    @GET("supplier-api/operation-centre/by-provinceId")
    suspend fun getProvinceDetail(@Query("provinceId") provinceId: Int): Response<BaseResponse<NProvinceDetailModelResp>>

    /** 省份所属区域详情 */
    @GET("supply-api/logistics/op-center/by-province")
    suspend fun getProvinceDetailDm(
        @Query("provinceId") provinceId: Int,
        @Query("demandType") demandType: Int
    ): Response<BaseResponse<NProvinceDetailModelResp>>

    /** 获取所有的省份地区 */
    @GET("supply-api/logistics/all-and-hot/citys")
    suspend fun getRegionCityRoot(): Response<BaseResponse<OptHotAndAllRegionResp>>

    /** 寄回地址信息 */
    @GET("sj-api/sj-supplier/return-deliver/info")
    suspend fun getReturnInfoGet(): Response<BaseResponse<ReturnInfoDataModel>>

    /** 判断是否可以自主发货 */
    @POST("supply-api/logistics/check-deliver")
    suspend fun checkSelfDeliver(@Body req: CheckSelfDeliverReq): Response<BaseResponse<CheckSelfDeliverResp>>

    /** 确认发货 */
    @POST("supplier-api/order/v2/logistics/confirm-deliver")
    suspend fun submitLogisticsInfoPost(@Body submitLogisticsReq: NSubmitLogisticsReqModel): Response<BaseResponse<Boolean>>

    /** 确认发货 */
    @POST("supply-api/logistics/confirm-deliver")
    suspend fun submitLogisticsInfoPostDm(@Body submitLogisticsReq: NSubmitLogisticsReqModel): Response<BaseResponse<Boolean>>

    /** 获取可预约的物流时间 */
    @GET("supplier-api/order/shipment/appointment/times")
    suspend fun getAppointmentTimes(): Response<BaseResponse<List<AppointmentTimeResp>>>

    /** 获取可预约的物流时间 */
    @GET("supply-api/logistics/appointment/times")
    suspend fun getAppointmentTimesDm(): Response<BaseResponse<List<AppointmentTimeResp>>>

    /** 创建顺丰物流订单 */
    @POST("supplier-api/order/shipment/appointment/logistic")
    suspend fun submitAppointmentSF(@Body submitLogisticsReq: FillLogisticsSfsubmitReq): Response<BaseResponse<FillLogisticsSfSubmitResp>>

    /** 顺丰预约 */
    @POST("supply-api/logistics/appointment/sf")
    suspend fun submitAppointmentSFDm(@Body submitLogisticsReq: FillLogisticsSfsubmitReq): Response<BaseResponse<FillLogisticsSfSubmitResp>>

    /**  取消预约 */
    @POST("supplier-api/order/shipment/appointment/cancel")
    suspend fun cancelAppointmentSF(@Body submitLogisticsReq: FillLogisticsInfoCancelReq): Response<BaseResponse<Boolean>>

    /** 顺丰预约取消 */
    @POST("supply-api/logistics/appointment/cancel")
    suspend fun cancelAppointmentSFDm(@Body submitLogisticsReq: FillLogisticsInfoCancelReq): Response<BaseResponse<Boolean>>

    /** 获取物流方式 */
    @GET("supplier-api/common/shipping-method/by-province-id")
    suspend fun getShippingMethod(@Query("provinceId") provinceId: Int): Response<BaseResponse<List<ShippingMethodResp>>>

    /** 获取物流方式 */
    @GET("supply-api/logistics/shipping-method")
    suspend fun getShippingMethodDm(@Query("provinceId") provinceId: Int): Response<BaseResponse<List<ShippingMethodResp>>>

    /** 获取发货信息 */
    @POST("supply-api/logistics/to-deliver")
    suspend fun toDelivery(@Body toDeliveryReq: ToDeliveryReq): Response<BaseResponse<ToDeliveryResp>>

    /** 获取发货信息 */
    @POST("supply-api/logistics/to-deliver/v2")
    suspend fun toDeliveryV2(@Body toDeliveryReq: ToDeliveryReq): Response<BaseResponse<ToDeliveryResp>>

    /** 获取修复单发货信息 */
    @POST("supply-api/external/repair/to-deliver")
    suspend fun toRepairDelivery(@Body toDeliveryReq: ToDeliveryReq): Response<BaseResponse<ToDeliveryResp>>

    /** 根据订单号取消 */
    @GET("supplier-api/order/cancel")
    suspend fun cancelSupplyOrderNoGet(@Query("supplyOrderNo") supplyOrderNo: String): Response<BaseResponse<Boolean>>
}
