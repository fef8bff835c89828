/*
 * Loads the grading data for one product into the shared GradingScope and re-emits the results to
 * the caller's collector. It combines the mutually exclusive lookup with the grading-data request
 * and caches the former as a map keyed by ppv. On success it fills the step data, the step list
 * and the original list, in that order, before passing the result on.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class InitGradingData(private val productId: Int) {
    /**
     * combine reruns its lambda whenever either upstream emits, so the map and the shared state
     * below can be rewritten several times in one call.
     */
    suspend fun FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>.load() {
        // 准备数据
        GradingScope.repo.getMutuallyExclusive(productId)
            .combine(GradingScope.repo.getAccurateGradingData(productId)) { exclusiveResult, gradingResult ->
                if (exclusiveResult is Result.Success) {
                    // Updated only when exclusiveResult succeeds; a duplicate ppv keeps the last
                    // item.
                    GradingScope.exclusiveMap =
                        exclusiveResult.data.data.associateBy { it.ppv }
                }
                // Only the grading result goes downstream, whatever exclusiveResult holds.
                return@combine gradingResult
            }.collect { r ->
                when (r) {
                    is Result.Loading -> throw IllegalStateException("")
                    is Result.Error -> {}
                    is Result.Success -> {
                        val resp = r.data.data
                        GradingScope.dataProcess?.initGradingStepData(resp)
                        // 初始化分级步骤
                        GradingScope.initStepList(resp)
                        GradingScope.originAccurateList.value = resp
                    }
                }
                // Error and Success both reach the caller; a Success arrives only after the shared
                // state is set.
                emit(r)
            }
    }

}
