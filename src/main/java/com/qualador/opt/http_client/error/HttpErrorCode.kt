/*
 * Pairs negative numeric error codes with Chinese messages shown to users.
 */
package com.qualador.opt.http_client.error

enum class HttpErrorCode(val code: Int, val message: String) {
    EMPTY_BODY(-10001, "请求成功，但返回体为空"),
    NOT_SUPPORT_NETWORK_TYPE(-10002, "请确保拍摄端和控制端都处于同一WiFi连接下");
}
