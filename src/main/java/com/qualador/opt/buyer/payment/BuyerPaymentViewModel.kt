/*
 * Gives the buyer payment screens their network calls. Each public method asks the shared
 * repository for a Flow of Result-wrapped responses and turns it into LiveData with asLiveData, so
 * the flow is collected only while that LiveData has an active observer.
 */
package com.qualador.opt.buyer.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.buyer.orderdetail.models.UpdateConsingeeReqModel
import com.qualador.opt.buyer.payment.data.OrderCouponResp
import com.qualador.opt.buyer.payment.data.PaymentAcceptResp
import com.qualador.opt.buyer.payment.data.WaitPayTipsResp
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class BuyerPaymentViewModel : ViewModel() {

    /**
     * Built once, on the first call to any method, and then shared by all of them. The service
     * behind it comes from MyRetrofit.
     */
    private val repo by lazy {
        RecyclerOrderRepository(MyRetrofit.createService(RecyclerOrderService::class.java))
    }

    /**
     * Each call builds a new LiveData, so observers of an earlier one never see the results of a
     * later call.
     */
    fun getWaitPayTips(recyclerOrderStatus: Int): LiveData<Result<BaseResponse<WaitPayTipsResp>>> {
        return repo.getWaitPayTips(recyclerOrderStatus).asLiveData()
    }

    fun getPaymentAccept(orderNo: String): LiveData<Result<BaseResponse<PaymentAcceptResp>>> {
        return repo.getPaymentAccept(orderNo).asLiveData()
    }

    fun getDelayPaymentAccept(orderNo: String): LiveData<Result<BaseResponse<PaymentAcceptResp>>> {
        return repo.getDelayPaymentAccept(orderNo).asLiveData()
    }

    fun getCouponByNos(req: List<String>): LiveData<Result<BaseResponse<List<OrderCouponResp>>>> {
        return repo.getCouponByNos(req).asLiveData()
    }

    fun updateConsignee(req: UpdateConsingeeReqModel): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.updateConsignee(req).asLiveData()
    }
}
