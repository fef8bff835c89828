/*
 * Collecting it collects upstream once through the draft-saving emitter. For POP grading, each
 * success waits on the draft calls before reaching the collector, and a draft failure is emitted
 * in its place, with the element type unchanged.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes each upstream value through CreateByPpvSaveDraftMapResultEmitter. Every collect
 * builds its own emitter.
 */
class CreateByPpvSaveDraftMapResult(
    private val upstream: Flow<Result<BaseResponse<AccurateGradingResultDataResp>>>,
    private val scope: GradingScope,
) : Flow<Result<BaseResponse<AccurateGradingResultDataResp>>> {
    public override suspend fun collect(collector: FlowCollector<Result<BaseResponse<AccurateGradingResultDataResp>>>) {
        upstream.collect(CreateByPpvSaveDraftMapResultEmitter(collector, scope))
    }
}
