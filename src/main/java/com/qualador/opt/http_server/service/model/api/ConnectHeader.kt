/*
 * Connection header values, each nullable and null by default.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class ConnectHeader(
    var version: String? = null,
    var merchantId: String? = null,
    var token: String? = null,
    var isLocal: String? = null // 是否本地请求
) {
    /**
     * Case-sensitive: only "true" counts; null gives false.
     */
    fun isLocalHost() = isLocal == "true"
}
