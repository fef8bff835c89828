/*
 * Wraps each RecyclerOrderService call in flowOfResult, so callers get a Flow of Result instead of
 * a raw Retrofit Response. Request bodies are shaped here. An order number goes into a one-key map
 * under recyclerOrderNo, and coupon instance numbers go into an InstanceNosModel. The status and
 * the consignee model pass through unchanged.
 */
package com.qualador.opt.buyer.payment

import com.qualador.opt.buyer.orderdetail.models.InstanceNosModel
import com.qualador.opt.buyer.orderdetail.models.UpdateConsingeeReqModel
import com.qualador.opt.buyer.payment.data.OrderCouponResp
import com.qualador.opt.buyer.payment.data.PaymentAcceptResp
import com.qualador.opt.buyer.payment.data.WaitPayTipsResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

import kotlinx.coroutines.flow.Flow

class RecyclerOrderRepository(private val service: RecyclerOrderService) {
    fun getCouponByNos(instanceNos: List<String>): Flow<Result<BaseResponse<List<OrderCouponResp>>>> {
        return flowOfResult {
            // The list is sent as given; an empty list is not checked here.
            val model = InstanceNosModel(instanceNos = instanceNos)
            service.getCouponByNos(model)
        }
    }

    fun getPaymentAccept(recyclerOrderNo: String): Flow<Result<BaseResponse<PaymentAcceptResp>>> {
        return flowOfResult {
            // Builds the body {"recyclerOrderNo": <order number>}.
            val param = mapOf("recyclerOrderNo" to recyclerOrderNo)
            service.getPaymentAccept(param)
        }
    }

    fun getDelayPaymentAccept(recyclerOrderNo: String): Flow<Result<BaseResponse<PaymentAcceptResp>>> {
        return flowOfResult {
            // Uses the same one-key body as getPaymentAccept; only the service method differs.
            val param = mapOf("recyclerOrderNo" to recyclerOrderNo)
            service.getDelayPaymentAccept(param)
        }
    }

    fun getWaitPayTips(recyclerOrderStatus: Int): Flow<Result<BaseResponse<WaitPayTipsResp>>> {
        return flowOfResult {
            service.getWaitPayTips(recyclerOrderStatus)
        }
    }

    fun updateConsignee(req: UpdateConsingeeReqModel): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            service.updateConsignee(req)
        }
    }
}
