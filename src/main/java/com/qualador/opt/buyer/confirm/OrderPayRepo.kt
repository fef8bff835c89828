/*
 * Runs the pay-risk check by handing a lambda that calls the Retrofit service to flowOfResult,
 * which returns it as a Flow of Result.
 */
package com.qualador.opt.buyer.confirm

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class OrderPayRepo {
    /**
     * Created only when it is first used.
     */
    private val orderPayService: OrderPayService by lazy {
        MyRetrofit.getClient().create(OrderPayService::class.java)
    }

    fun checkRiskBeforePay(req: CheckRiskReq): Flow<Result<BaseResponse<Any>>> = flowOfResult {
        orderPayService.checkRiskBeforePay(req)
    }
}
