/*
 * Forwards each upstream result to the wrapped collector, first calling
 * GradingScope.getEnablePaths with productId when the result is a Success; Errors pass straight
 * through.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe 请求成功后，查询可用检测路径
 */
class EnablePathsCollector(
    private val collector: FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>,
    private val productId: Int
) : FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>> {
    override suspend fun emit(value: Result<BaseResponse<List<AccurateGradingResp>>>) {
        when (value) {
            is Result.Success -> {
                GradingScope.getEnablePaths(productId)
            }

            is Result.Error -> {

            }

            // A Loading value is not expected here and throws IllegalStateException, so it is
            // never forwarded.
            Result.Loading -> {
                error("")
            }
        }
        collector.emit(value)
    }
}
