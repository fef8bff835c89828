/*
 * Wraps an upstream flow of delete results so each collection passes every emission through a
 * DeleteDraftCollector around the caller's collector.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @describe 删除草稿
 */
class DeleteDraftFlow(
    private val upstream: Flow<Result<Boolean>>
) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        upstream.collect(DeleteDraftCollector(collector))
    }
}
