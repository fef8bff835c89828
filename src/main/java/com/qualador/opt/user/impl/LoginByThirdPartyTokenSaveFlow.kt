/*
 * Decorates an upstream flow of third-party login results so that each collect call routes values
 * through the token-saving collector. That collector forwards every value unchanged, and on a
 * success with code 1 it first stores the token and refreshes base info.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginByThirdPartyTokenSaveFlow(private val upstream: Flow<Result<BaseResponse<ThirdPartyLoginResp>>>, private val service: UserServiceImpl) : Flow<Result<BaseResponse<ThirdPartyLoginResp>>> {
    override suspend fun collect(collector: FlowCollector<Result<BaseResponse<ThirdPartyLoginResp>>>) {
        upstream.collect(LoginByThirdPartyTokenSaveCollector(collector, service))
    }
}
