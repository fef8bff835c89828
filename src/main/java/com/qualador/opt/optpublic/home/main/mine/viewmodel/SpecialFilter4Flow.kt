/*
 * Wraps a flow of UnReadTaskCount results. Collecting it sends every upstream item through
 * SpecialFilter4Collector, so only results that errorFilter accepts are delivered downstream.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UnReadTaskCount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用 errorFilter 过滤 UnReadTaskCount 结果
 */
class SpecialFilter4Flow(
    private val upstream: Flow<Result<BaseResponse<UnReadTaskCount>>>,
    private val viewModel: AppMineViewModelV2
) : Flow<Result<BaseResponse<UnReadTaskCount>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<UnReadTaskCount>>>) {
        // Each collect call gets its own wrapper, so nothing carries over between collections.
        upstream.collect(SpecialFilter4Collector(collector, viewModel))
    }
}
