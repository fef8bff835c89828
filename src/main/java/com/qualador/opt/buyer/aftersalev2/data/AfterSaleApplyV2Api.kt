/*
 * Declares the after-sale return HTTP endpoints as a Retrofit service, where each suspend function
 * maps to one GET or POST path and takes its inputs as URL query parameters or as a request body
 * passed to the configured converter. Callers invoke these from a coroutine. Retrofit builds and
 * runs the request, converts the payload into BaseResponse of the declared type and wraps it in a
 * Response. An HTTP error status therefore does not throw, so callers must check isSuccessful and
 * a possibly null body, while connection failures still throw. The interface keeps no state and
 * enforces no call order.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.AfterSaleControlModel
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.CanRequireAfterSaleResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.buyer.aftersalev1.entity.SearchReturnGoodsResp
import com.qualador.opt.buyer.aftersalev1.entity.ShowCompensationResp
import com.qualador.opt.buyer.confirm.NDeliveryAddressListResponse
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyReq
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleProductDetailResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonDetailResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonResp
import com.qualador.opt.net.model.aftersale.DeliverInfo
import com.qualador.opt.net.model.aftersale.InsuranceAmountResponseModel
import com.qualador.opt.net.model.aftersale.JingDongShangMenReturnGoodsReq
import com.qualador.opt.net.model.aftersale.MerchantTypeResp
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.model.aftersale.OperationCenterRespModel
import com.qualador.opt.net.model.aftersale.OperationReturnInfoResp
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverResp
import com.qualador.opt.net.model.supplyapi.AppointmentTimeReq
import com.qualador.opt.net.model.supplyapi.AppointmentTimeResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AfterSaleApplyV2Api {
    //请求有无退货功能不可用时间
    @GET("recycler-order-api/quotation/return/is/available/time")
    suspend fun afterSaleControl(
        @Query("operateType") operateType: Int
    ): Response<BaseResponse<AfterSaleControlModel>>


    /**
     * 查询有哪些类型的退货单
     */
    @GET("recycler-api/quotation/return/query/wait/deliver/types")
    suspend fun queryWaitDeliverTypes(): Response<BaseResponse<MutableList<ReturnStatus>>>

    //请求待提交物流/待邮寄的退货单
    @GET("opt-quotation-return-api-service/quotation/return/query/wait/deliver")
    suspend fun queryWaitDeliverList(
        @Query("type") type: Int
    ): Response<BaseResponse<List<AfterSaleListResp>>>

    //请求待提交物流/待邮寄的退货单数量
    @GET("opt-quotation-return-api-service/quotation/return/query/wait/deliver/count")
    suspend fun queryWaitDeliverCount(
        @Query("type") type: Int = 1
    ): Response<BaseResponse<Int>>


    //根据售后状态请求其子状态列表
    @GET("recycler-order-api/quotation/return/v2/status/sub-statuses")
    suspend fun queryStatusList(
        @Query("status") status: Int
    ): Response<BaseResponse<List<ReturnStatus>>>


    //待处理的售后
    @POST("opt-quotation-return-api-service/quotation/return/query/v2/wait/handle")
    suspend fun queryAfterSalePendingList(
        @Body req: CannotRequireAfterSaleListReq
    ): Response<BaseResponse<List<AfterSaleListResp>>>


    //审核中的售后
    @POST("opt-quotation-return-api-service/quotation/return/query/auditing")
    suspend fun queryAfterSaleReviewingList(
        @Body req: CannotRequireAfterSaleListReq
    ): Response<BaseResponse<List<AfterSaleListResp>>>


    //已通过的售后
    @POST("opt-quotation-return-api-service/quotation/return/query/success")
    suspend fun queryAfterSaleResultSuccessList(
        @Body req: CannotRequireAfterSaleListReq
    ): Response<BaseResponse<List<AfterSaleListResp>>>

    //未通过的售后
    @POST("opt-quotation-return-api-service/quotation/return/query/failed")
    suspend fun queryAfterSaleResultFailedList(
        @Body req: CannotRequireAfterSaleListReq
    ): Response<BaseResponse<List<AfterSaleListResp>>>


    //获取可申请售后商品列表
    @POST("opt-quotation-return-api-service/quotation/return/query/allow/list")
    suspend fun queryCanAfterSaleList(@Body req: CanRequireAfterSaleListReq): Response<BaseResponse<List<CanRequireAfterSaleResp>>>

    //检验是否可以申请售后
    @POST("opt-quotation-return-api-service/quotation/return/check-apply-after-sale")
    suspend fun checkApplyAfterSale(@Body req: CheckApplyAfterSaleReq): Response<BaseResponse<CheckApplyAfterSaleResp>>

    //智能售后使用的售后查成
    @GET("opt-quotation-return-api-service/quotation/return/query/get/graphics/strategy/description")
    suspend fun queryGraphicsStrategyDescription(
        @Query("orderNo") orderNo: String,
        @Query("ppnId") ppnId: String,
        @Query("ppvId") ppvId: String? = null,
        @Query("type") type: Int
    ): Response<BaseResponse<String>>

    /**
     * Searches return orders by free text. The keyword is URL-encoded into the query string, and
     * an empty string is still sent as an empty keyword parameter, since only null query values
     * are dropped. The result is a single SearchReturnGoodsResp rather than a list, so all matches
     * come back wrapped in that one model.
     */
    @GET("opt-quotation-return-api-service/quotation/return/query/quotation-return-orders/search")
    suspend fun searchReturnList(@Query("keyword") keyword: String): Response<BaseResponse<SearchReturnGoodsResp>>

    /**
     * 获取退货原因
     */
    @GET("opt-quotation-return-api-service/quotation/return/v3/reasons")
    suspend fun getReturnReason(@Query(value = "orderNo") orderNo: String):
            Response<BaseResponse<List<ApplyAfterSaleReturnReasonResp>>>


    //获取退货细节
    @GET("opt-quotation-return-api-service/quotation/return/query/detail")
    suspend fun getQueryDetail(@Query("returnOrderNo") returnOrderNo: String):
            Response<BaseResponse<ReturnQueryDetailResp>>

    /**
     * Fetches information for one return order from the recycler-api prefix, keyed by
     * returnOrderNo. getQueryDetail takes the same key but calls a different path and returns
     * ReturnQueryDetailResp, so callers cannot swap one for the other when they read specific
     * fields.
     */
    @GET("recycler-api/quotation/return/info")
    suspend fun getReturnInfo(@Query("returnOrderNo") returnOrderNo: String): Response<BaseResponse<OperationReturnInfoResp>>


    /**
     * Loads the delivery address list with no parameters, so nothing in the request selects which
     * addresses come back. The response is a list that may be empty, and its path sits under the
     * sj-api prefix rather than under the return services.
     */
    @GET("sj-api/recycler/deliveries")
    suspend fun loadAddressList(): Response<BaseResponse<List<NDeliveryAddressListResponse>>>

    /**
     * Asks the server to compute the insurance fee for a return. The InsuranceFeeReq body is
     * serialized by the Retrofit converter, and the computed amounts come back in
     * InsuranceAmountResponseModel, so no fee arithmetic happens in this interface.
     */
    @POST("recycler-order-api/quotation/return/query/calculate/insurance/fee/amount")
    suspend fun getInsuranceFeeInfo(@Body req: InsuranceFeeReq): Response<BaseResponse<InsuranceAmountResponseModel>>

    /**
     * Posts a ReturnCenterReq body and receives a single OperationCenterRespModel. Unlike the GET
     * lookups here, the lookup keys travel in the request body rather than in the URL, so they are
     * not URL-encoded and are not limited by query-string length.
     */
    @POST("recycler-order-api/common/return/center/by/return-nos")
    suspend fun getReturnCenterByOrder(@Body req: ReturnCenterReq): Response<BaseResponse<OperationCenterRespModel>>

    /**
     * Fetches the latest record for a return keyed by returnSerialNo, the same key that
     * cancelReturnAudit and confirmRefuseReturn use, while most other lookups here take
     * returnOrderNo or orderNo. Passing an order number where a serial number is expected still
     * builds a valid request, so the mix-up only shows in the server's answer.
     */
    @GET("opt-quotation-return-api-service/quotation/return/lastest")
    suspend fun getReturnLastest(@Query("returnSerialNo") returnSerialNo: String): Response<BaseResponse<AfterSaleReApplyResp>>

    // 取消快递上门预约
   @GET("recycler-api/quotation/return/reverse/deliver/cancel")
    suspend fun cancelDeliverAppoint(@Query(value = "expressNo") expressNo: String): Response<BaseResponse<Boolean>>

    // 有无退货 获取信用额度
    @GET("recycler-api/quotation/return/query/no-worry/quota-info")
    suspend fun getNoWorryReturn(): Response<BaseResponse<NoWorryReturnInfo>>


   //申请有无退货
   @POST("opt-quotation-return-api-service/quotation/return/apply")
    suspend fun returnApply(@Body req: ApplyAfterSaleReq): Response<BaseResponse<String>>


   //有无退货重新申请
    @POST("opt-quotation-return-api-service/quotation/return/appeal")
    suspend fun returnReApply(@Body req:AfterSaleReApplyReq): Response<BaseResponse<Boolean>>


    // 取消申请 撤销退货申请
   @GET("recycler-api/quotation/return/cancel")
    suspend fun cancelReturnAudit(@Query("returnSerialNo") returnSerialNo: String):Response<BaseResponse<Boolean>>


    // 确认拒绝退货
    @GET("recycler-api/quotation/return/confirm/refuse/return")
    suspend fun confirmRefuseReturn(@Query("returnSerialNo") returnSerialNo: String): Response<BaseResponse<Boolean>>


    //查看售后进度
    @GET("recycler-order-api/quotation/return/trace/return-order-no")
    suspend fun getReturnTraceDetail(@Query(value = "returnOrderNo") returnOrderNo: String): Response<BaseResponse<List<com.qualador.opt.buyer.aftersalev2.data.TraceDetailResp>>>


    /**
     * 获取可预约的日期时间
     */
    @POST("opt-quotation-return-api-service/quotation/return/logistics/appointment-date-times")
    suspend fun getAppointmentDateTime(
        @Body body: AppointmentTimeReq
    ): Response<BaseResponse<List<AppointmentTimeResp>>>


    /**
     * 获取售后赔偿详情
     */
    @GET("opt-quotation-return-api-service/quotation/return/compensation/detail")
    suspend fun getCompensationDetail(
        @Query(value = "returnOrderNo") expressNo: String, @Query(
            value = "version"
        ) version: String
    ): Response<BaseResponse<CompensationDetailResp>>


    //是否是必进必出
    @GET("recycler-api/quotation/return/canbe/bjk/return")
    suspend fun canBeBjkReturn(@Query(value = "orderNo") expressNo: String): Response<BaseResponse<CanBeApplyReturnResp>>

    /**
     * The Kotlin parameter is named expressNo, but its value is sent as the returnOrderNo query
     * parameter, because the server sees only the annotation's name. The result has the same
     * AfterSalePpnGroupResp type as getReasonPpvsDetail, so code that reads one can read the
     * other.
     */
    @GET("opt-quotation-return-api-service/quotation/return/v2/appeal/ppvs")
    suspend fun getAppealPpnsDetail(@Query(value = "returnOrderNo") expressNo: String): Response<BaseResponse<AfterSalePpnGroupResp>>


    /**
     * Looks up product groups for a chosen return reason. expressNo is sent as orderNo, reasonId
     * as a string, and childReasonId only when it is non-null, since Retrofit omits null query
     * values. For example, orderNo A1, reasonId 3 and a null childReasonId give the query
     * orderNo=A1&reasonId=3, with no childReasonId parameter at all.
     */
    @GET("opt-quotation-return-api-service/quotation/return/v2/reason/ppvs")
    suspend fun getReasonPpvsDetail(
        @Query(value = "orderNo") expressNo: String,
        @Query(value = "reasonId") reasonId: String, @Query(
            value = "childReasonId"
        ) childReasonId: Int?
    ): Response<BaseResponse<AfterSalePpnGroupResp>>


    //提交退货物流信息

    @POST("opt-quotation-return-api-service/quotation/return/logistics/deliver")
    suspend fun submitReturnDeliverSuspend(@Body req: QuotationReturnDeliverReq): Response<BaseResponse<Boolean>>


    //获取退货图例
    @GET("recycler-order-api/quotation/return/v2/reason/attachment/example")
    suspend fun getReturnExample(
        @Query(value = "orderNo") expressNo: String,
        @Query(value = "reasonId") reasonString: Int,
        @Query(value = "sealingBagType") sealingBagType: Int
    ): Response<BaseResponse<ApplyAfterSaleReturnReasonDetailResp>>


    // 不再因为该原因申请售后

    @POST("recycler-order-api/quotation/return/appeal-failed/return-without-reason/apply")
    suspend fun confirmApplyNoReason(@Body confirm: ConfirmApplyNoReasonReq): Response<BaseResponse<Boolean>>


    //卖家回绝赔偿金额
    @POST("recycler-order-api/quotation/return/compensation/reject")
    suspend fun rejectCompensationDetail(@Body rejectCompensation: ConfirmCompensationReq): Response<BaseResponse<Any?>>


    //获取不接受赔偿理由
    @GET("recycler-order-api/quotation/return/compensation/reject/reason")
    suspend fun rejectReason(@Query(value = "returnOrderNo") expressNo: String): Response<BaseResponse<List<ReturnReason>>>


    //更新物流信息
    @POST("recycler-order-api/quotation/return/query/update/deliver/express/info")
    suspend fun updateLogisticsInfo(@Body body: ExpressInfoReq): Response<BaseResponse<Boolean>>


    //确认赔偿金额
    @POST("recycler-order-api/quotation/return/compensation/confirm")
    suspend fun confirmCompensationDetail(@Body confirm: ConfirmCompensationReq): Response<BaseResponse<Any?>>


    //是否显示赔偿
    @GET("recycler-order-api/quotation/return/is/compensationExpect/expect")
    suspend fun showCompensationExpect(
        @Query(value = "orderNo") expressNo: String,
        @Query(value = "returnReasonType")
        returnReasonType: Int?
    ): Response<BaseResponse<ShowCompensationResp>>

    //物流信息
    @GET("/recycler-order-api/quotation/return/query/quotation/return/deliver/info")
    suspend fun getLogisticsInfo(@Query(value = "returnOrderNo") expressNo: String): Response<BaseResponse<DeliverInfo>>


    //请求申请合理售后的查询
    @GET("opt-quotation-return-api-service/quotation/return/query/after-sale-interests")
    suspend fun queryAfterSaleInterests(
        @Query(value = "returnOrderNo") expressNo: String
    ): Response<BaseResponse<AfterSaleInterestsResp>>


    /**
     * 获取售后商品缩略图信息
     */

    @GET("opt-quotation-return-api-service/quotation/return/product/detail/by/no")
    suspend fun getReturnProductDetail(@Query(value = "orderNo") expressNo: String): Response<BaseResponse<ApplyAfterSaleProductDetailResp>>


    /**
     * 重新申请售后
     */
    @POST("opt-quotation-return-api-service/quotation/return/appeal-check")
    suspend fun reApplyAfterSale(@Body reApply: ReApplyAfterSaleReq):
            Response<BaseResponse<ReApplyAfterSaleResp>>


    /**
     * 申请绿色通道
     */
    @POST("opt-quotation-return-api-service/quotation/return/apply-green-channel")
    suspend fun applyGreenChannel(@Body applyGreenChannel: ApplyGreenChannelReq):Response<BaseResponse<Boolean>>


    /**
     * 督促审核与押金退回
     *
     */

    //催审核
    @POST("opt-quotation-return-api-service/quotation/return/urge-audit/apply")
    suspend fun urgeToAudit(
        @Body urge: UrgeReq
    ): Response<BaseResponse<Boolean?>>
    //催退货与押金退回

    @POST("opt-quotation-return-api-service/quotation/return/urge-return/apply")
    suspend fun urgeToReturnGoods(@Body req: UrgeReq):
            Response<BaseResponse<Boolean?>>

    //京东门店 退货流程获取物流信息
    @POST("recycler-order-api/quotation/return/reverse/deliver/create")
    suspend fun submitJingDongShangMenDelivery(
        @Body confirm: JingDongShangMenReturnGoodsReq
    ): Response<BaseResponse<QuotationReturnDeliverResp>>

    /**
     * 获取售卖家信息
     */
    @GET("recycler-api/quotation/return/bc/merchant/remind")
    suspend fun getMerchantType(): Response<BaseResponse<MerchantTypeResp>>


}
