/*
 * Wraps an upstream flow so that every collector receives results that have already passed through
 * updateMerchant, by collecting the upstream into a ThirdPartyLoginBindCollector.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThirdPartyLoginBindFlow(
    private val upstream: Flow<Result<BaseResponse<RefreshTokenResp>>>,
    private val impl: UserServiceImpl
) : Flow<Result<BaseResponse<RefreshTokenResp>>> {
    /**
     * Each collect call starts a new collection of upstream, and nothing runs before that.
     */
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>) {
        upstream.collect(ThirdPartyLoginBindCollector(collector, impl))
    }
}
