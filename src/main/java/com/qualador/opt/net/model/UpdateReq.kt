package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * 检测App更新的请求数据
 */
@Keep
data class UpdateReq(var appId: String, var objectCode: String)
