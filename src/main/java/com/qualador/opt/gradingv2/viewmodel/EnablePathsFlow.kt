/*
 * Decorates an upstream grading-result flow: each collect wraps the caller's collector in an
 * EnablePathsCollector, so the enable-paths lookup runs on every Success before the caller
 * receives it.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe 请求成功后，查询可用检测路径
 */
class EnablePathsFlow(
    private val upstream: Flow<Result<BaseResponse<List<AccurateGradingResp>>>>,
    private val productId: Int
) : Flow<Result<BaseResponse<List<AccurateGradingResp>>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>) {
        upstream.collect(EnablePathsCollector(collector, productId))
    }
}
