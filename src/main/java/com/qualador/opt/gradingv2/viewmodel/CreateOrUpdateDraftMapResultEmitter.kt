/*
 * Unwraps the draft id string from a BaseResponse. On success it records the id in scope.draftId
 * before forwarding it. Errors pass through unchanged, and Loading throws.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.FlowCollector

class CreateOrUpdateDraftMapResultEmitter(
    private val downstream: FlowCollector<Result<String>>,
    private val scope: GradingScope,
) : FlowCollector<Result<BaseResponse<String>>> {
    public override suspend fun emit(value: Result<BaseResponse<String>>) {
        val mapped: Result<String> = when (value) {
            Result.Loading -> throw IllegalStateException("")
            is Result.Error -> value
            is Result.Success -> {
                // The id is stored before the downstream emit, so code run by the downstream
                // collector already sees the new draftId.
                scope.draftId = value.data.data
                Result.success(value.data.data)
            }
        }
        downstream.emit(mapped)
    }
}
