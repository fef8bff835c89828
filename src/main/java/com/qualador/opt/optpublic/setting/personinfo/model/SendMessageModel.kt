package com.qualador.opt.optpublic.setting.personinfo.model

import androidx.annotation.Keep

/**
 * description：短信验证码实体
 */
@Keep
data class SendMessageModel(var mobile: String = "")
