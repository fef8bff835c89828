/*
 * Wraps the third-party login bind call so each emitted result is passed through mapTokenUpdate
 * before collection.
 */
package com.qualador.opt.user.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.RefreshTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun UserServiceImpl.thirdPartyLoginBindAndUpdateToken(
    cmd: ComposeThirdPartyLoginBindCmd
): Flow<Result<BaseResponse<RefreshTokenResp>>> =
    thirdPartyLoginBind(cmd).map {
        // Only the token step is applied here, with no updateMerchant step after it.
        mapTokenUpdate(it)
    }
