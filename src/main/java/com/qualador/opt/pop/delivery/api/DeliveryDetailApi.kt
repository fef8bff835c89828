package com.qualador.opt.pop.delivery.api

import com.qualador.opt.net.model.popdelivery.CheckCancelReqModel
import com.qualador.opt.net.model.popdelivery.DeliverMangeRequest
import com.qualador.opt.net.model.popdelivery.DeliveryDetailProductsReq
import com.qualador.opt.net.model.popdelivery.DeliveryDetailProductsRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryDetailRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import com.qualador.opt.net.model.popdelivery.DeliveryStatusCount
import com.qualador.opt.net.model.popdelivery.PickCheckReqModel
import com.qualador.opt.net.model.popdelivery.PickCheckRspModel
import com.qualador.opt.net.model.popdelivery.PickReqModel
import com.qualador.opt.net.model.popdelivery.PickupCheckModel
import com.qualador.opt.net.model.popdelivery.SealingBagBindReqModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * <p>
 * 发货详情 API
 * </p>
 *
 */
interface DeliveryDetailApi {

    /**
     * 品牌渠道回收-商家发货管理列表
     * @param request 商家发货管理请求
     */
    @POST("supply-api/app/pop/shipments/search")
    suspend fun loadDeliveryManagementListDataV2(
        @Body request: DeliverMangeRequest
    ): Response<BaseResponse<List<DeliveryManagementListRspModelV2>>>

    /**
     * 品牌渠道回收-发货详情
     * @param shipmentNo 发货单号
     */
    @GET("supply-api/app/pop/shipments/detail")
    suspend fun loadDeliveryDetailData(
        @Query("shipmentNo") shipmentNo: String
    ): Response<BaseResponse<DeliveryDetailRspModel>>

    /**
     * 品牌渠道回收-发货详情-商品
     * @param req 发货详情商品请求
     */
    @POST("supply-api/app/pop/shipments/items")
    suspend fun loadProductItems(
        @Body req: DeliveryDetailProductsReq
    ): Response<BaseResponse<List<DeliveryDetailProductsRspModel>>>

    /**
     * 获取头部单据统计
     */
    @GET("supply-pop-api/shipments/get-status-count")
    suspend fun getStatusCount(): Response<BaseResponse<List<DeliveryStatusCount>>>

    /**
     * 按订单条目搜索待寄送详情
     * @return DeliveryItemRspModel 待寄送详情
     */
    @GET("supply-api/app/pop/shipments/detail/by-item-no")
    suspend fun loadProductItem(
        @Query("itemNo") itemNo: String
    ): Response<BaseResponse<DeliveryItemRspModel>>

    /**
     * 协程方式的扫码验货
     * @return PickCheckRspModel 验货结果
     */
    @POST("supply-pop-api/shipments/{shipmentNo}/pick-check")
    suspend fun pickCheckSuspend(
        @Path("shipmentNo") shipmentNo: String, @Body body: PickCheckReqModel
    ): Response<BaseResponse<PickCheckRspModel>>

    /**
     * 校验取消寄回
     */
    @POST("supply-api/app/pop/shipments/check-cancel-pickup")
    suspend fun popCancelPickupCheck(
        @Body req: CheckCancelReqModel
    ): Response<BaseResponse<PickupCheckModel>>

    /**
     * 封口袋编码绑定
     */
    @POST("supply-pop-api/shipments/{shipmentNo}/sealing-bag-bind-and-check")
    suspend fun sealingBagBind(
        @Path("shipmentNo") shipmentNo: String,
        @Body body: SealingBagBindReqModel
    ): Response<BaseResponse<Boolean>>
    
    /**
     * 校验改约发货
     */
    @POST("supply-api/app/pop/shipments/check-reschedule-delivery")
    suspend fun checkReschedule(
        @Body req: CheckCancelReqModel
    ): Response<BaseResponse<Boolean>>

    /**
     * 扫码拣货
     */
    @POST("supply-api/app/pop/shipments/pick")
    suspend fun checkProduct(
        @Body req: PickReqModel
    ): Response<BaseResponse<Boolean>>

    /**
     * 更改封口袋
     */
    @POST("supply-pop-api/shipments/update/sealing-bag")
    suspend fun updateSealingBagNo(
        @Body req: SealingBagBindReqModel
    ): Response<BaseResponse<Boolean>>
}
