package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe 删除草稿的结果，原样交给下游
 */
class DeleteDraftCollector(
    private val collector: FlowCollector<Result<Boolean>>
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Upstream must never emit Loading: it throws IllegalStateException here.
        if (value is Result.Loading) error("")
        collector.emit(value)
    }
}
