/*
 * Decorates an upstream flow of account-login results so that every value a collector receives has
 * first gone through the merchant update. Each collect call wraps its collector and collects
 * upstream again.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginByAccountMerchantUpdateFlow(private val upstream: Flow<Result<BaseResponse<RefreshTokenResp>>>, private val service: UserServiceImpl) : Flow<Result<BaseResponse<RefreshTokenResp>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>) {
        // Upstream values do not reach the caller's collector directly; every value goes through
        // the wrapper.
        upstream.collect(LoginByAccountMerchantUpdateCollector(collector, service))
    }
}
