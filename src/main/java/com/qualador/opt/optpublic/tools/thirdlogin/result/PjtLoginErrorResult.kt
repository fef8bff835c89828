package com.qualador.opt.optpublic.tools.thirdlogin.result

import androidx.annotation.Keep
import com.qualador.opt.net.net.Result

/**
 * Describe:平台登录失败的结果
 *
 */
@Keep
data class PjtLoginErrorResult(val result: Result.Error) : LoginResult()
