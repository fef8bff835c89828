/*
 * Wraps a downstream collector so that each account-login result is replaced by the value the
 * service's mapTokenUpdate returns before it is emitted.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.FlowCollector

class LoginByAccountTokenUpdateCollector(private val downstream: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>, private val service: UserServiceImpl) : FlowCollector<Result<BaseResponse<RefreshTokenResp>>> {
    override suspend fun emit(value: Result<BaseResponse<RefreshTokenResp>>) {
        // The downstream collector gets only this mapped value, never the original one.
        val mapped = service.mapTokenUpdate(value)
        downstream.emit(mapped)
    }
}
