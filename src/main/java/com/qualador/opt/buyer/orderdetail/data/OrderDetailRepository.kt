/*
 * Wraps the order-detail API's calls for cancellation rules, addresses, consignee and logistics
 * edits, order detail and several payment flows so each one returns a Flow of Result built by
 * flowOfResult. Every method makes exactly one OrderDetailApi call, either passing the caller's
 * request through or first wrapping plain arguments in a request object. The repository keeps no
 * state beyond the injected API, so its methods do not depend on one another or on call order.
 */
package com.qualador.opt.buyer.orderdetail.data

import com.qualador.opt.buyer.confirm.NDeliveryAddressListResponse
import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelReason
import com.qualador.opt.buyer.orderdetail.models.CancelRuleRespModel
import com.qualador.opt.buyer.orderdetail.models.EditLogisticsReq
import com.qualador.opt.buyer.orderdetail.models.GoodsItem
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderReq
import com.qualador.opt.buyer.orderdetail.models.PayResp
import com.qualador.opt.buyer.orderdetail.models.UpdateConsingeeReqModel
import com.qualador.opt.buyer.orderdetail.net.OrderDetailApi
import com.qualador.opt.buyer.orderlist.net.AflOrderResp
import com.qualador.opt.buyer.orderlist.net.CheckPayReq
import com.qualador.opt.buyer.orderlist.net.CustomerLevelReq
import com.qualador.opt.buyer.orderlist.net.PayResultResp
import com.qualador.opt.buyer.orderlist.net.PayResultRespNew
import com.qualador.opt.buyer.orderlist.net.YjPayCancelReq
import com.qualador.opt.buyer.orderlist.net.YjPayReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the injected OrderDetailApi and adds no caching or mapping, so each BaseResponse
 * reaches the caller unchanged inside Result.
 */
class OrderDetailRepository(private val orderDetailApi: OrderDetailApi) {
    //取消规则
    fun getCancelRule(orderId: String): Flow<Result<BaseResponse<CancelRuleRespModel>>> = flowOfResult {
        // The order id is passed by parameter name, so reordering the API method's parameters
        // cannot silently swap arguments here.
        orderDetailApi.loadCancelRule(orderId = orderId)
    }

    fun hasNoAddressOrder(): Flow<Result<BaseResponse<Boolean>>> = flowOfResult { orderDetailApi.hasNoAddressOrder() }

    //加载地址列表
    fun loadAddressList(): Flow<Result<BaseResponse<List<NDeliveryAddressListResponse>>>> =
        flowOfResult { orderDetailApi.loadAddressList() }

    //更新收货人
    fun updateConsignee(req: UpdateConsingeeReqModel): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        orderDetailApi.updateConsignee(req)
    }


    //获取取消订单说明相关
    fun getCancelOrderTip(req: CancelOrderTipReqModel): Flow<Result<BaseResponse<CancelOrderTipRespModel>>> = flowOfResult {
        orderDetailApi.getCancelOrderTip(req)
    }

    //取消订单
    fun cancelOrder(req: CancelOrderReqModel): Flow<Result<BaseResponse<CancelOrderRespModel>>> = flowOfResult {
        orderDetailApi.cancelOrder(req)
    }

    fun getCancelReasons(): Flow<Result<BaseResponse<List<CancelReason>>>> = flowOfResult {
        // Always sends the fixed argument 1, so callers of this method cannot ask for any other
        // reason set.
        orderDetailApi.getCancelReasons(1)
    }

    /**
     * Takes the same recyclerOrderNo as loadGoodsOrderDetailInfo but calls a different endpoint
     * and returns AflOrderResp, so the two are not interchangeable.
     */
    fun loadAflOrderDetail(recyclerOrderNo: String): Flow<Result<BaseResponse<AflOrderResp>>> = flowOfResult {
        orderDetailApi.getAflDetail(recyclerOrderNo)
    }

    fun loadGoodsOrderDetailInfo(recyclerOrderNo: String): Flow<Result<BaseResponse<GoodsOrderDetailModel>>> = flowOfResult {
        orderDetailApi.loadGoodsOrderDetailInfo(recyclerOrderNo)
    }
    /**
     * 订单详情
     */
    fun loadOrderDetailGoods(req: GoodsOrderReq): Flow<Result<BaseResponse<List<GoodsItem>>>> = flowOfResult {
        // Unlike loadGoodsOrderDetailInfo, this takes a full GoodsOrderReq and yields a list of
        // GoodsItem rather than one detail model.
        orderDetailApi.loadOrderDetail(req)
    }
    /**
     * 余款支付
     */
    fun payFinalPayment(req: GoodsOrderReq): Flow<Result<BaseResponse<PayResp>>> = flowOfResult {
        orderDetailApi.payFinalPayment(req)
    }

    /**
     * 直接支付
     */
    fun payDirectPayment(req: GoodsOrderReq): Flow<Result<BaseResponse<PayResp>>> = flowOfResult {
        orderDetailApi.payDirectPayment(req)
    }

    /**
     * The five payment methods from payFinalPayment to payYaJin share GoodsOrderReq and PayResp;
     * which payment runs depends only on which endpoint is called, not on the request contents.
     */
    fun payDeposit(req: GoodsOrderReq): Flow<Result<BaseResponse<PayResp>>> = flowOfResult {
        orderDetailApi.payDeposit(req)
    }
    /**
     *  全款支付
     */
    fun payQuanKuan(req: GoodsOrderReq): Flow<Result<BaseResponse<PayResp>>> = flowOfResult {
        orderDetailApi.payQuanKuan(req)
    }

    /**
     * 压金支付
     *
     * @param req
     */
    fun payYaJin(req: GoodsOrderReq): Flow<Result<BaseResponse<PayResp>>> = flowOfResult {
        orderDetailApi.payYaJin(req)
    }



    /**
     * 编辑物流
     *
     * @param code
     * @param logistics
     */
    fun editLogisticsUpload(code: String, logistics: EditLogisticsReq): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        // The code goes as its own argument, separate from the EditLogisticsReq body, so it is not
        // read from inside that body.
        orderDetailApi.editLogisticsUpload(code, logistics)
    }

    /**
     * 折抵入账比例
     *
     * @param type
     */
    fun customerLevelEquity(type: Int): Flow<Result<BaseResponse<String>>> = flowOfResult {
        // The bare type is wrapped in CustomerLevelReq before sending, and the result comes back
        // as a String, not a parsed number.
        orderDetailApi.customerLevelEquity(CustomerLevelReq(type))

    }
    /**
     * 全款
     *
     * @param orderCode
     */
    fun allPay(orderCode: String): Flow<Result<BaseResponse<PayResultResp>>> = flowOfResult {
        // allPay and allPayNew send the same YjPayReq built from orderCode alone, but allPay's
        // result is read as PayResultResp.
        orderDetailApi.allPay(YjPayReq(orderCode = orderCode))
    }

    /**
     * 全款
     *
     * @param orderCode
     */
    fun allPayNew(orderCode: String): Flow<Result<BaseResponse<PayResultRespNew>>> = flowOfResult {
        // Same request as allPay, but the result is read as PayResultRespNew, so callers must
        // handle the matching response type.
        orderDetailApi.allPayNew(YjPayReq(orderCode = orderCode))
    }


    /**
     * 新趣益金 定金
     *
     * @param orderCode
     */
    fun depositPay(orderCode: String): Flow<Result<BaseResponse<PayResultResp>>> = flowOfResult {
        // Pairs with depositPayNew in the same way allPay pairs with allPayNew: identical request,
        // older response type.
        orderDetailApi.depositPay(YjPayReq(orderCode = orderCode))
    }

    /**
     * 新趣益金 定金
     *
     * @param orderCode
     */
    fun depositPayNew(orderCode: String): Flow<Result<BaseResponse<PayResultRespNew>>> = flowOfResult {
        orderDetailApi.depositPayNew(YjPayReq(orderCode = orderCode))
    }

    /**
     * 取消支付
     *
     * @param orderCode
     * @param cancelType
     */
    fun cancelPay(orderCode: String, cancelType: Int): Flow<Result<BaseResponse<PayResultResp>>> = flowOfResult {
        // YjPayCancelReq is built from positional arguments, so orderCode and cancelType must stay
        // in its constructor's order.
        orderDetailApi.cancelPay(YjPayCancelReq(orderCode, cancelType))
    }

    /**
     * 校验新趣益金支付
     * @param orderCode 回收订单号
     * @param businessScene
     */
    fun supportPaymentCheck(orderCode: String, businessScene: Int): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        // CheckPayReq is also built positionally from orderCode then businessScene, and the
        // Boolean in the response is passed back unchanged.
        orderDetailApi.supportPaymentCheck(CheckPayReq(orderCode, businessScene))
    }
}
