/*
 * Wraps a flow of UserCenterAccountDetail results. Each collection runs the upstream through
 * SpecialFilter3Collector, so the caller sees only results that the view model's errorFilter lets
 * through.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用 errorFilter 过滤 UserCenterAccountDetail 结果
 */
class SpecialFilter3Flow(
    private val upstream: Flow<Result<BaseResponse<UserCenterAccountDetail>>>,
    private val viewModel: AppMineViewModelV2
): Flow<Result<BaseResponse<UserCenterAccountDetail>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<UserCenterAccountDetail>>>) {
        // A new wrapper is built on every collect call, so the filtering holds no state across
        // collections.
        upstream.collect(SpecialFilter3Collector(collector,viewModel))
    }
}
