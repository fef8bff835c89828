/*
 * Forwards each upstream result to the wrapped collector, calling GradingScope.getHiReRate first
 * only when the result is a Success and type is POP.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe POP 业务请求成功后，查询 HiReRate
 */
class HiReRateCollector(
    private val collector: FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>,
    private val type: SensorBusinessType,
    private val productId: Int
) : FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>> {
    override suspend fun emit(value: Result<BaseResponse<List<AccurateGradingResp>>>) {
        when (value) {
            is Result.Success -> {
                // Any other SensorBusinessType has its value forwarded with no lookup.
                if (type == SensorBusinessType.POP) {
                    GradingScope.getHiReRate(productId)
                }
            }

            is Result.Error -> {
            }

            // Loading throws IllegalStateException instead of being forwarded, ending the upstream
            // collection.
            Result.Loading -> {
                error("")
            }
        }
        collector.emit(value)
    }
}
