/*
 * Declares the Retrofit endpoints behind the repository: one GET that sends the order status as a
 * query parameter, and four POSTs that send request bodies. Every method is a suspend function
 * returning Response around BaseResponse, so HTTP status and body checks are left to the caller.
 */
package com.qualador.opt.buyer.payment

import com.qualador.opt.buyer.orderdetail.models.InstanceNosModel
import com.qualador.opt.buyer.orderdetail.models.UpdateConsingeeReqModel
import com.qualador.opt.buyer.payment.data.OrderCouponResp
import com.qualador.opt.buyer.payment.data.PaymentAcceptResp
import com.qualador.opt.buyer.payment.data.WaitPayTipsResp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecyclerOrderService {

    /**
     * Sent as ?recyclerOrderStatus=<int> on the request URL.
     */
    @GET("recycler-order-api/recycler-order/orders/tips")
    suspend fun getWaitPayTips(
        @Query("recyclerOrderStatus") recyclerOrderStatus: Int
    ): Response<BaseResponse<WaitPayTipsResp>>

    @POST("recycler-order-api/recycler-order/payment/accept/check/risk/v2")
    suspend fun getPaymentAccept(
        @Body param: Map<String, String>
    ): Response<BaseResponse<PaymentAcceptResp>>

    /**
     * Has the same body and response types as getPaymentAccept; only the path, under delay-pay,
     * differs.
     */
    @POST("recycler-order-api/recycler-order/delay-pay/payment/accept/check/risk/v2")
    suspend fun getDelayPaymentAccept(
        @Body param: Map<String, String>
    ): Response<BaseResponse<PaymentAcceptResp>>

    /**
     * The instance numbers go inside InstanceNosModel, not as a bare array body.
     */
    @POST("coupon-api/app/sj/coupon/instance/get/by/instance-nos")
    suspend fun getCouponByNos(
        @Body model: InstanceNosModel
    ): Response<BaseResponse<List<OrderCouponResp>>>

    /**
     *  修改收货地址
     */
    @POST("recycler-order-api/recycler-order/update/consignee")
    suspend fun updateConsignee(
        @Body model: UpdateConsingeeReqModel
    ): Response<BaseResponse<Boolean>>


}
