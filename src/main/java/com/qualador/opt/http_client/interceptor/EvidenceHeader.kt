package com.qualador.opt.http_client.interceptor

import androidx.annotation.Keep

/**
 * @Description: 请求 header 数据
 */
@Keep
data class EvidenceHeader(
    var merchantId: String? = null,
    var token: String? = null,
    var version: String? = null,
    var connection: String? = null
)
