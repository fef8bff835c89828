/*
 * Wraps a downstream collector so that each captcha-login result is passed through the service's
 * updateMerchant before it is re-emitted.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.FlowCollector

class LoginByCaptchaMerchantUpdateCollector(private val downstream: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>, private val service: UserServiceImpl) : FlowCollector<Result<BaseResponse<RefreshTokenResp>>> {
    override suspend fun emit(value: Result<BaseResponse<RefreshTokenResp>>) {
        // Emit suspends until both updateMerchant and the downstream emit finish, so upstream
        // waits on each value.
        downstream.emit(service.updateMerchant(value))
    }
}
