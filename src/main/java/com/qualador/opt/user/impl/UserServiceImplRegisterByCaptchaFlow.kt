/*
 * Wraps captcha registration so each emitted result passes through mapTokenUpdate and then
 * updateMerchant, in that order, before reaching the collector.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 手机号码 + 验证码注册
 */
fun UserServiceImpl.registerByCaptchaAndUpdate(
    phone: String,
    captcha: String,
    channel: String
): Flow<Result<BaseResponse<RefreshTokenResp>>> {
    return registerByCaptcha(phone, captcha, channel).map {
        mapTokenUpdate(it)
    }.map {
        // Sees the value returned by mapTokenUpdate for that emission, not the raw registration
        // result.
        updateMerchant(it)
    }
}
