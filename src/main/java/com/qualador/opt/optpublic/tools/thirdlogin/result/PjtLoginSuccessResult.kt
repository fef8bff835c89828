package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep
import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.user.data.model.ThirdPartyLoginResp

/**
 * Describe:第三方登录成功的结果
 *
 */
@Keep
data class PjtLoginSuccessResult(val data: ThirdPartyLoginResp, val thirdPartyPlatform: ThirdPartyPlatform) : LoginResult()
