/*
 * Exposes order-detail and cancellation calls to the UI, using repositories built over Retrofit
 * clients from MyRetrofit. The request methods turn repository flows into LiveData, so each call
 * runs only once the result is observed. checkPendingCount and getCancelFineAndShow work
 * differently: they launch in viewModelScope and push their results through two shared flows,
 * which the UI must already be collecting. getCancelInfo merges two repository flows into a single
 * CancelInfo result.
 */
package com.qualador.opt.buyer.orderdetail.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.qualador.opt.afl.AflHomeApi
import com.qualador.opt.afl.AflHomeRepository
import com.qualador.opt.buyer.orderdetail.models.CancelInfo
import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelRuleRespModel
import com.qualador.opt.buyer.orderdetail.net.OrderDetailApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OrderDetailViewModel : ViewModel() {
    private val orderDetailRepository =
        OrderDetailRepository(MyRetrofit.client.create(OrderDetailApi::class.java))
    private val homeRepository =
        AflHomeRepository(MyRetrofit.client.create(AflHomeApi::class.java))

    /**
     * A default MutableSharedFlow has no replay or buffer. A string emitted while nothing collects
     * is lost, and emit suspends until the active collectors take it.
     */
    private val _showBubbleEvent = MutableSharedFlow<String>()
    val showBubbleEvent: SharedFlow<String> = _showBubbleEvent.asSharedFlow()

    /**
     * Carries the order id and pay type passed to checkPendingCount together with the fetched
     * count. It follows the same no-replay rule as the bubble flow.
     */
    private val _showCancelPayDialogEvent = MutableSharedFlow<CancelDialogEvent>()
    val showCancelPayDialogEvent: SharedFlow<CancelDialogEvent> = _showCancelPayDialogEvent.asSharedFlow()


    //组合两个接口的结果
    fun getCancelInfo(req: CancelOrderTipReqModel): LiveData<Result.Success<CancelInfo>> {
        val getTipFlow = orderDetailRepository.getCancelOrderTip(req)
        val getCancelReasonsFlow = orderDetailRepository.getCancelReasons()
        // combine emits only after both flows have emitted once, and then again on each later
        // emission from either flow. A non-success result becomes null inside CancelInfo instead
        // of failing, so the output is always wrapped in Success.
        return getTipFlow.combine(getCancelReasonsFlow) { cancelOrderTip, cancelReasons ->
            Result.Success(
                CancelInfo(
                    cancelOrderTipRespModel =
                    if (cancelOrderTip is Result.Success) cancelOrderTip.data.data
                    else null,
                    cancelReasons =
                    if (cancelReasons is Result.Success) cancelReasons.data.data
                    else null
                )
            )
        }.asLiveData()
    }

    //申请取消
    fun cancelOrder(req: CancelOrderReqModel): LiveData<Result<BaseResponse<CancelOrderRespModel>>> {
        // The repository flow starts only when the returned LiveData gains an active observer.
        return orderDetailRepository.cancelOrder(req).asLiveData()
    }

    /**
     * 检查未处理订单数，触发弹窗逻辑
     */
    fun checkPendingCount(orderId: String, payType: Int) {
        viewModelScope.launch {
            // A null response ends the coroutine without an event. A null body or null data below
            // also emits nothing.
            val response = homeRepository.checkPendingCount() ?: return@launch
            val count = response.body()?.data
            if (count != null) {
                _showCancelPayDialogEvent.emit(
                    CancelDialogEvent(
                        orderId,
                        payType,
                        count
                    )
                )
            }
        }
    }

    fun getCancelFineAndShow(orderId: String) {
        viewModelScope.launch {
            val response = homeRepository.getCancelFineForOrder(orderId)
            // The bubble event fires only when the body's data is non-null; otherwise the call
            // shows nothing.
            if (response.body()?.data != null) {
                _showBubbleEvent.emit(response.body()?.data!!)
            }
        }
    }

    fun getCancelRule(orderId: String): LiveData<Result<BaseResponse<CancelRuleRespModel>>> {
        return orderDetailRepository.getCancelRule(orderId).asLiveData()
    }

    fun hasNoAddressOrder(): LiveData<Result<BaseResponse<Boolean>>> {
        return orderDetailRepository.hasNoAddressOrder().asLiveData()
    }
}
