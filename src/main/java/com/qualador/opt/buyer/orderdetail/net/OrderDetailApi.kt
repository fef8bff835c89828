/*
 * Declares the Retrofit endpoints behind the buyer order detail: reading order, goods and stock
 * details, the address list and delivery fees, changing consignee and receiver info, cancellation
 * rules, tips, reasons and requests, several payment steps, third-party payment notices, checks
 * and cancellation, and logistics edits. Every method is a suspend call returning
 * Response<BaseResponse<T>>, so a caller first checks the HTTP status and then reads the payload
 * from the BaseResponse wrapper. Paths have no leading slash, so Retrofit resolves them relative
 * to its base URL. payDirectPayment and payQuanKuan post the same body type to the same path.
 */
package com.qualador.opt.buyer.orderdetail.net

import com.qualador.opt.buyer.confirm.NDeliveryAddressListResponse
import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelReason
import com.qualador.opt.buyer.orderdetail.models.CancelRuleRespModel
import com.qualador.opt.buyer.orderdetail.models.CheckCanModifyAddressReq
import com.qualador.opt.buyer.orderdetail.models.EditLogisticsReq
import com.qualador.opt.buyer.orderdetail.models.GoodsItem
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderReq
import com.qualador.opt.buyer.orderdetail.models.OrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.PayResp
import com.qualador.opt.buyer.orderdetail.models.UpdateConsingeeReqModel
import com.qualador.opt.buyer.orderlist.net.AflOrderResp
import com.qualador.opt.buyer.orderlist.net.CheckPayReq
import com.qualador.opt.buyer.orderlist.net.CustomerLevelReq
import com.qualador.opt.buyer.orderlist.net.PayResultResp
import com.qualador.opt.buyer.orderlist.net.PayResultRespNew
import com.qualador.opt.buyer.orderlist.net.YjPayCancelReq
import com.qualador.opt.buyer.orderlist.net.YjPayReq
import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.net.model.OrderStockInfoModel
import com.qualador.opt.net.net.BaseResponse

import java.math.BigDecimal

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderDetailApi {

    /**
     * Sends orderId as the recyclerOrderNo query parameter. For example, orderId A1 gives
     * recycler-order-api/recycler-order/goods/find?recyclerOrderNo=A1, with the value URL-encoded
     * as a query value. The parameter type is non-null, so the query is always present. By
     * contrast, the goods list and payment calls post a GoodsOrderReq body, and the Path-based
     * calls put their argument into a URL segment.
     */
    @GET("recycler-order-api/recycler-order/goods/find")
    suspend fun loadGoodsOrderDetailInfo(
        @Query("recyclerOrderNo") orderId: String
    ): Response<BaseResponse<GoodsOrderDetailModel>>

    /**
     * 获取 订单详情
     */
    @GET("recycler-api/recycler-order/find/v2")
    suspend fun loadOrderDetailInfo(
            @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<OrderDetailModel>>

    /**
     * 获取 订单商品列表
     */
    @POST("recycler-order-api/recycler-order/goods/list")
    suspend fun loadOrderDetail(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<List<GoodsItem>>>

    /**
     * 检测是否有无收货地址的订单
     */
    @GET("recycler-order-api/recycler-order/contain/no-receive-order")
    suspend fun hasNoAddressOrder():Response<BaseResponse<Boolean>>


    /**
     * 修改收货人
     */
    @POST("recycler-order-api/recycler-order/update/consignee")
    suspend fun updateConsignee(
            @Body params: UpdateConsingeeReqModel
    ): Response<BaseResponse<Boolean>>

    /**
     * 检测是否可以修改地址
     */
    @POST("recycler-order-api/recycler-order/receiver/info/can-update")
    suspend fun checkCanModifyAddress(
            @Body params: CheckCanModifyAddressReq
    ): Response<BaseResponse<Boolean>>

    /**
     * 更新订单地址信息
     */
    @POST("recycler-api/recycler-order/update/receiver/info")
    suspend fun changeDeliveryFee(
            @Body params: OrderReceiverInfoReqModel
    ): Response<BaseResponse<Boolean>>

    /**
     * 查询运费
     */
    @POST("recycler-api/recycler-order/delivery-service-fee")
    suspend fun checkDeliveryFee(
            @Body params: OrderReceiverInfoReqModel
    ): Response<BaseResponse<BigDecimal>>

    /**
     * 取消订单规则
     */
    @POST("recycler-order-api/recycler-order/product/cancel/rule/{orderId}")
    suspend fun loadCancelRule(
            @Path("orderId") orderId: String
    ): Response<BaseResponse<CancelRuleRespModel>>

    /**
     * 获取收货地址列表
     */
    @GET("sj-api/recycler/deliveries")
    suspend fun loadAddressList(
    ): Response<BaseResponse<List<NDeliveryAddressListResponse>>>

    /**
     * 取消订单
     */
    @POST("recycler-order-api/recycler-order/product/cancel/v2")
    suspend fun cancelOrder(
            @Body params: CancelOrderReqModel
    ): Response<BaseResponse<CancelOrderRespModel>>

    /**
     * 取消订单提示
     */
    @POST("recycler-order-api/recycler-order/product/cancel/tip")
    suspend fun getCancelOrderTip(
            @Body params: CancelOrderTipReqModel
    ): Response<BaseResponse<CancelOrderTipRespModel>>

    /**
     * 获取取消原因
     */
    @GET("recycler-order-api/recycler-order/product/cancel/reasons")
    suspend fun getCancelReasons(
            @Query("platformType") type: Int
    ): Response<BaseResponse<List<CancelReason>>>

    /**
     * 支付
     */
    @POST("recycler-order-api/recycler-order/payment/accept/check/risk/v2")
    suspend fun payDirectPayment(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<PayResp>>

    /**
     * 支付全款
     */
    @POST("recycler-order-api/recycler-order/payment/accept/check/risk/v2")
    suspend fun payQuanKuan(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<PayResp>>

    /**
     * 支付尾款
     */
    @POST("recycler-order-api/recycler-order/final-pay/payment/accept/check/risk/v2")
    suspend fun payFinalPayment(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<PayResp>>

    /**
     * 支付押金
     */
    @POST("recycler-order-api/recycler-order/down/payment/accept/check/risk/v2")
    suspend fun payYaJin(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<PayResp>>

    /**
     * 支付定金
     */
    @POST("recycler-order-api/recycler-order/earnest/payment/accept/check/risk/v2")
    suspend fun payDeposit(
            @Body params: GoodsOrderReq
    ): Response<BaseResponse<PayResp>>

    /**
     * 客户等级权益
     */
    @POST("afl-opt-home/customer_level_equity/detail_by_type")
    suspend fun customerLevelEquity(
        @Body params: CustomerLevelReq
    ): Response<BaseResponse<String>>

    /**
     * 获取 订单状态
     */
    @GET("afl-opt-home/online_sales_order/detail/{code}")
    suspend fun getAflDetail(
            @Path("code") aflId: String
    ): Response<BaseResponse<AflOrderResp>>

    /**
     * 运输中上传物流
     */
    @POST("afl-opt-home/online_sales_order/edit_carrier_logistics_info/{code}")
    suspend fun editLogisticsUpload(
            @Path("code") aflId: String, @Body params: EditLogisticsReq
    ): Response<BaseResponse<Boolean>>

    /**
     * 第三方支付成功通知（老）
     */
    @POST("afl-opt-home/online_sales_order/all_pay")
    suspend fun allPay(@Body params: YjPayReq): Response<BaseResponse<PayResultResp>>

    /**
     * 第三方支付成功通知（新）
     */
    @POST("afl-opt-home/online_sales_order/all_pay_new")
    suspend fun allPayNew(@Body params: YjPayReq): Response<BaseResponse<PayResultRespNew>>

    /**
     * 定金支付成功通知（老）
     */
    @POST("afl-opt-home/online_sales_order/deposit_pay")
    suspend fun depositPay(@Body params: YjPayReq): Response<BaseResponse<PayResultResp>>

    /**
     * 定金支付成功通知（新）
     */
    @POST("afl-opt-home/online_sales_order/deposit_pay_new")
    suspend fun depositPayNew(@Body params: YjPayReq): Response<BaseResponse<PayResultRespNew>>

    /**
     * 第三方支付取消
     */
    @POST("afl-opt-home/online_sales_order/cancel_pht")
    suspend fun cancelPay(@Body params: YjPayCancelReq): Response<BaseResponse<PayResultResp>>

    /**
     * 第三方支付查询
     */
    @POST("afl-opt-home/online_sales_order/pht_pay_check")
    suspend fun supportPaymentCheck(@Body params: CheckPayReq): Response<BaseResponse<Boolean>>

    /**
     * 获取库存信息
     */
    @GET("recycler-api/recycler-order/stock-info")
    suspend fun getStockInfo(
            @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<OrderStockInfoModel>>
}
