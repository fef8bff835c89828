/*
 * Exposes the repository's risk-check Flow as LiveData. Each call makes a new LiveData, and its
 * flow is collected only once it gains an active observer.
 */
package com.qualador.opt.buyer.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class OrderPayViewModel : ViewModel() {
    private val orderPayRepo: OrderPayRepo by lazy {
        OrderPayRepo()
    }

    fun checkRiskBeforePay(req: CheckRiskReq): LiveData<Result<BaseResponse<Any>>> {
        return orderPayRepo.checkRiskBeforePay(req).asLiveData()
    }
}
