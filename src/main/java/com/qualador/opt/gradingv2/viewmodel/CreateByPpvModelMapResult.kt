/*
 * A cold Flow: nothing runs until collect, which then subscribes to upstream. Mapping runs in the
 * collector's coroutine, and exceptions thrown while mapping, such as on Loading, reach the
 * collector.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.gradingv2.model.CreatePPVModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes each upstream value through CreateByPpvModelMapResultEmitter. Every collect
 * builds its own emitter.
 */
class CreateByPpvModelMapResult(
    private val upstream: Flow<Result<BaseResponse<AccurateGradingResultDataResp>>>,
    private val scope: GradingScope,
) : Flow<Result<CreatePPVModel>> {
    public override suspend fun collect(collector: FlowCollector<Result<CreatePPVModel>>) {
        upstream.collect(CreateByPpvModelMapResultEmitter(collector, scope))
    }
}
