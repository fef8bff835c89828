/*
 * Passes each token result from upstream through the service's updateMerchant and sends only the
 * value it returns on to the wrapped collector.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.FlowCollector

class ThirdPartyLoginBindCollector(
    private val collector: FlowCollector<Result<BaseResponse<RefreshTokenResp>>>,
    private val impl: UserServiceImpl
) : FlowCollector<Result<BaseResponse<RefreshTokenResp>>> {
    /**
     * Each value is transformed and forwarded before the next arrives, so upstream order is kept.
     */
    override suspend fun emit(value: Result<BaseResponse<RefreshTokenResp>>) {

        collector.emit(
            impl.updateMerchant(value)
        )

    }
}
