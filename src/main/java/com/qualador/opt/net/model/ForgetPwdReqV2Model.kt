package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 忘记密码接口参数
 */
@Keep
data class ForgetPwdReqV2Model(
    val mobile: String = "",
    val type: Int = 1
)
