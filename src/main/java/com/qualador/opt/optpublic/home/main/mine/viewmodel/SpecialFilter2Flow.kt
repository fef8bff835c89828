/*
 * Wraps a flow of UserTheme results. Collecting it feeds each upstream item through
 * SpecialFilter2Collector, which passes on only results that errorFilter accepts.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserTheme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用 errorFilter 过滤 UserTheme 结果
 */
class SpecialFilter2Flow(
    private val upstream: Flow<Result<BaseResponse<UserTheme>>>,
    private val viewModel: AppMineViewModelV2
): Flow<Result<BaseResponse<UserTheme>>>{
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<UserTheme>>>) {
        // Each collection wraps its own collector, so no filter state is shared between
        // collectors.
        upstream.collect(SpecialFilter2Collector(collector,viewModel) )
    }

}
