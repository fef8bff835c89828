/*
 * Wraps the one-key login request so each emitted result passes through mapTokenUpdate and then
 * updateMerchant before reaching the collector.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 一键登录
 */
fun UserServiceImpl.oneKeyLogin2(
    loginToken: String,
    schemeCode: String?,
    shopType: Int,
    activate: Int
): Flow<Result<BaseResponse<RefreshTokenResp>>> {
    return oneKeyLogin(loginToken, schemeCode, shopType, activate).map {
        mapTokenUpdate(it)
    }.map {
        // Runs after mapTokenUpdate for the same emission, so it receives that step's output.
        updateMerchant(it)
    }
}
