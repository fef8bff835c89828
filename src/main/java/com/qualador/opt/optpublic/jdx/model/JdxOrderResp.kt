package com.qualador.opt.optpublic.jdx.model

import androidx.annotation.Keep

/**
 * 京易卖订单响应
 */
@Keep
data class JdxOrderResp(
    val orderNo: String? = null
)
