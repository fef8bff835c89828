/*
 * Filters values on their way to a downstream collector, keeping only those the view model's
 * errorFilter accepts.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.FlowCollector

/**
 * 只把通过 errorFilter 的结果转发给下游
 */
class SpecialFilter3Collector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: AppMineViewModelV2
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Result value makes this cast throw, and a result that the filter rejects is
        // skipped without notice.
        if (viewModel.errorFilter(value as Result<*>)) {
            downstream.emit(value)
        }
    }
}
