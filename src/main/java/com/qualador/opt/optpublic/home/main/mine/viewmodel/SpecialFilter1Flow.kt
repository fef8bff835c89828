/*
 * Wraps a flow of NMineMergeData results. Collecting it routes each upstream item through
 * SpecialFilter1Collector, so only items that errorFilter accepts reach the caller.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NMineMergeData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用 errorFilter 过滤 NMineMergeData 结果
 */
class SpecialFilter1Flow(
    private val upstream: Flow<Result<BaseResponse<NMineMergeData>>>,
    private val viewModel: AppMineViewModelV2
): Flow<Result<BaseResponse<NMineMergeData>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<NMineMergeData>>>) {
        // Each collect call gets a fresh wrapper, so the filtering keeps no state between
        // collections.
        upstream.collect(SpecialFilter1Collector(collector,viewModel))
    }
}
