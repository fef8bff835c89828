/*
 * Decorates an upstream grading-result flow: each collect wraps the caller's collector in a
 * HiReRateCollector carrying type and productId, so a POP Success triggers the HiReRate lookup
 * before delivery.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.publish.SensorBusinessType
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe POP 业务请求成功后，查询 HiReRate
 */
class HiReRateFlow(
    private val upstream: Flow<Result<BaseResponse<List<AccurateGradingResp>>>>,
    private val type: SensorBusinessType,
    private val productId: Int
) : Flow<Result<BaseResponse<List<AccurateGradingResp>>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<List<AccurateGradingResp>>>>) {
        // A fresh wrapper is made for each collection.
        upstream.collect(HiReRateCollector(collector, type, productId))
    }
}
