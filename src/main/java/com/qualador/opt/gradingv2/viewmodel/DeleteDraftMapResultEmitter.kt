/*
 * Maps the response to a draft deletion down to its bare payload. Success becomes Result.success
 * of the inner data, and Error passes through.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.FlowCollector

class DeleteDraftMapResultEmitter(
    private val downstream: FlowCollector<Result<Any?>>,
) : FlowCollector<Result<BaseResponse<Any?>>> {
    public override suspend fun emit(value: Result<BaseResponse<Any?>>) {
        // A Loading value here throws IllegalStateException and never reaches downstream.
        val mapped: Result<Any?> = when (value) {
            Result.Loading -> throw IllegalStateException("")
            is Result.Error -> value
            is Result.Success -> Result.success(value.data.data)
        }
        downstream.emit(mapped)
    }
}
