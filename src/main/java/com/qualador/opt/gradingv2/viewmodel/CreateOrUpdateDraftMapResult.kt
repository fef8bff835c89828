/*
 * A Flow that wraps the upstream draft response flow. Each collect re-collects upstream through a
 * new CreateOrUpdateDraftMapResultEmitter, which unwraps every value and updates scope.draftId.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateOrUpdateDraftMapResult(
    private val upstream: Flow<Result<BaseResponse<String>>>,
    private val scope: GradingScope,
) : Flow<Result<String>> {
    public override suspend fun collect(collector: FlowCollector<Result<String>>) {
        upstream.collect(CreateOrUpdateDraftMapResultEmitter(collector, scope))
    }
}
