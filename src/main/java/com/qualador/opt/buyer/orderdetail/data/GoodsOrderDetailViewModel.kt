/*
 * A view model for the order detail screen that passes load, pay, cancel and logistics calls to
 * OrderDetailRepository. Most methods turn the repository's Flow into LiveData with asLiveData, so
 * the request runs only while an observer is active. Two methods instead start coroutines against
 * AflHomeRepository and send one-shot events through SharedFlows, which the screen collects to
 * show a fine bubble or a cancel dialog. Both events are sent only when the response carries
 * non-null data.
 */
package com.qualador.opt.buyer.orderdetail.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.qualador.opt.afl.AflHomeApi
import com.qualador.opt.afl.AflHomeRepository
import com.qualador.opt.buyer.confirm.NDeliveryAddressListResponse
import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipRespModel
import com.qualador.opt.buyer.orderdetail.models.EditLogisticsReq
import com.qualador.opt.buyer.orderdetail.models.GoodsItem
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderReq
import com.qualador.opt.buyer.orderdetail.models.PayResp
import com.qualador.opt.buyer.orderdetail.net.OrderDetailApi
import com.qualador.opt.buyer.orderlist.net.AflOrderResp
import com.qualador.opt.buyer.orderlist.net.PayResultResp
import com.qualador.opt.buyer.orderlist.net.PayResultRespNew
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kotlinx.coroutines.launch

class GoodsOrderDetailViewModel : ViewModel() {
    /**
     * Both repositories are built once per view model and share MyRetrofit.client, so each API
     * call from this view model goes through the same client.
     */
    private val orderDetailRepository: OrderDetailRepository =
        OrderDetailRepository(MyRetrofit.client.create(OrderDetailApi::class.java))
    private val homeRepository = AflHomeRepository(MyRetrofit.client.create(AflHomeApi::class.java))

    // 取消罚金气泡事件流
    private val _showBubbleEvent = MutableSharedFlow<BubbleEvent>()
    /**
     * Only a read-only view is exposed, so events can come only from getCancelFineAndShow here.
     */
    val showBubbleEvent = _showBubbleEvent.asSharedFlow()

    // 取消订单弹框事件流
    private val _showCancelPayDialogEvent = MutableSharedFlow<CancelDialogEvent>()
    /**
     * Same delivery rules as the bubble flow: no replay, so the dialog shows only if the screen is
     * already collecting when checkPendingCount emits.
     */
    val showCancelPayDialogEvent = _showCancelPayDialogEvent.asSharedFlow()


    /**
     * Each call builds a new LiveData around a new flow. Calling this twice, for example on every
     * resume, sends the request twice. asLiveData also collects again if the LiveData becomes
     * active after its inactivity timeout cancelled the first collection.
     */
    fun loadGoodsOrderDetailInfo(
        recyclerOrderNo: String
    ): LiveData<Result<BaseResponse<GoodsOrderDetailModel>>> {
        return orderDetailRepository.loadGoodsOrderDetailInfo(recyclerOrderNo).asLiveData()
    }

    fun loadAflOrderDetail(recyclerOrderNo: String): LiveData<Result<BaseResponse<AflOrderResp>>> {
        return orderDetailRepository.loadAflOrderDetail(recyclerOrderNo).asLiveData()
    }

    fun loadAddressList(): LiveData<Result<BaseResponse<List<NDeliveryAddressListResponse>>>> {
        return orderDetailRepository.loadAddressList().asLiveData()
    }

    /**
     * Unlike the other loaders, this returns the Flow itself, so the caller picks the scope, and
     * each collect runs the request again.
     */
    fun loadOrderDetailGoods(req: GoodsOrderReq): Flow<Result<BaseResponse<List<GoodsItem>>>> {
        return orderDetailRepository.loadOrderDetailGoods(req)
    }

    /**
     * 检查订单可以进行什么操作
     */
    fun supportPaymentCheck(
        orderCode: String, payType: Int
    ): LiveData<Result<BaseResponse<Boolean>>> {
        return orderDetailRepository.supportPaymentCheck(orderCode, payType).asLiveData()
    }

    /**
     *支付定金
     */
    fun payDeposit(req: GoodsOrderReq): LiveData<Result<BaseResponse<PayResp>>> {
        return orderDetailRepository.payDeposit(req).asLiveData()
    }

    /**
     * 支付尾款
     */
    fun payFinalPayment(req: GoodsOrderReq): LiveData<Result<BaseResponse<PayResp>>> {
        return orderDetailRepository.payFinalPayment(req).asLiveData()
    }

    /**
     * 支付押金
     */
    fun payYaJin(req: GoodsOrderReq): LiveData<Result<BaseResponse<PayResp>>> {
        return orderDetailRepository.payYaJin(req).asLiveData()
    }

    /**
     * 支付全款
     */
    fun payQuanKuan(req: GoodsOrderReq): LiveData<Result<BaseResponse<PayResp>>> {
        return orderDetailRepository.payQuanKuan(req).asLiveData()
    }

    /**
     * 直接支付
     */
    fun payDirectPayment(req: GoodsOrderReq): LiveData<Result<BaseResponse<PayResp>>> {
        return orderDetailRepository.payDirectPayment(req).asLiveData()
    }

    /**
     * 编辑物流信息
     */
    fun editLogisticsUpload(
        code: String, logistics: EditLogisticsReq
    ): LiveData<Result<BaseResponse<Boolean>>> {
        return orderDetailRepository.editLogisticsUpload(code, logistics).asLiveData()
    }

    /**
     * 权益详情
     */
    fun customerLevelEquity(id: Int): LiveData<Result<BaseResponse<String>>> {
        return orderDetailRepository.customerLevelEquity(id).asLiveData()
    }

    /**
     * 全款订单支付接口
     */
    fun allPay(code: String): LiveData<Result<BaseResponse<PayResultResp>>> {
        return orderDetailRepository.allPay(code).asLiveData()
    }

    /**
     * 全款订单支付接口
     */
    fun allPayNew(code: String): LiveData<Result<BaseResponse<PayResultRespNew>>> {
        return orderDetailRepository.allPayNew(code).asLiveData()
    }

    /**
     * 押金订单支付接口
     */
    fun depositPay(code: String): LiveData<Result<BaseResponse<PayResultResp>>> {
        return orderDetailRepository.depositPay(code).asLiveData()
    }

    /**
     * 押金订单支付接口
     */
    fun depositPayNew(code: String): LiveData<Result<BaseResponse<PayResultRespNew>>> {
        return orderDetailRepository.depositPayNew(code).asLiveData()
    }

    //取消订单接口
    fun cancelOrder(req: CancelOrderReqModel): LiveData<Result<BaseResponse<CancelOrderRespModel>>> {
        return orderDetailRepository.cancelOrder(req).asLiveData()
    }

    //取消订单接口(支付后取消)
    fun cancelPay(
        code: String, payType: Int = 1
    ): LiveData<Result<BaseResponse<PayResultResp>>> {
        return orderDetailRepository.cancelPay(code, payType).asLiveData()
    }

    //取消订单提示接口
    fun getCancelOrderTip(req: CancelOrderTipReqModel): LiveData<Result<BaseResponse<CancelOrderTipRespModel>>> {
        return orderDetailRepository.getCancelOrderTip(req).asLiveData()
    }


    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared and no
     * bubble event follows.
     */
    fun getCancelFineAndShow(orderId: String, isShow: Boolean) {
        viewModelScope.launch {
            val response = homeRepository.getCancelFineForOrder(orderId)
            // If the body or its data is null, the coroutine ends without an event. For example,
            // an order with no fine data shows no bubble, whatever isShow is.
            val value = response.body()?.data
            if (value != null) {
                // orderId and isShow come back unchanged in the event, so the collector can match
                // the bubble to the order row that asked for it.
                _showBubbleEvent.emit(
                    BubbleEvent(orderId, isShow, value)
                )
            }
        }

    }

    /**
     * 查询待处理数量，有结果时发出取消支付弹框事件
     */
    fun checkPendingCount(orderId: String, payType: Int) {
        viewModelScope.launch {
            // A null response from checkPendingCount ends this coroutine at once, and no dialog
            // event is sent.
            val response = homeRepository.checkPendingCount() ?: return@launch
            val value = response.body()?.data
            if (value != null) {
                // orderId and payType are sent back with the pending value, so the dialog handler
                // knows which order and payment type to cancel without keeping its own state.
                _showCancelPayDialogEvent.emit(
                    CancelDialogEvent(orderId, payType, value)
                )
            }
        }
    }

}
