package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import kotlinx.coroutines.flow.FlowCollector

class LoginByThirdPartyTokenSaveCollector(private val downstream: FlowCollector<Result<BaseResponse<ThirdPartyLoginResp>>>, private val service: UserServiceImpl) : FlowCollector<Result<BaseResponse<ThirdPartyLoginResp>>> {
    override suspend fun emit(value: Result<BaseResponse<ThirdPartyLoginResp>>) {
        // On a successful login (code 1), store the token and refresh base info before passing the result on.
        if (value is Result.Success && value.data.data.code == 1) {
            // Token is stored before updateBaseInfo runs; if either call throws, the value is not
            // emitted.
            service.updateToken(value.data.data.merchantAuthTokenApiModel)
            service.updateBaseInfo()
        }
        // The original value is always forwarded, including failures and non-1 codes, which skip
        // both updates.
        downstream.emit(value)
    }
}
