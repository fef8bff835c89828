/*
 * Decorates an upstream flow of account-login results so that each collector gets values mapped by
 * mapTokenUpdate. Each collect call wraps its collector and collects upstream again.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginByAccountTokenUpdateFlow(private val upstream: Flow<Result<BaseResponse<RefreshTokenResp>>>, private val service: UserServiceImpl) : Flow<Result<BaseResponse<RefreshTokenResp>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>) {
        // The mapping runs inside upstream's collection, so mapping errors surface through this
        // collect call.
        upstream.collect(LoginByAccountTokenUpdateCollector(collector, service))
    }
}
