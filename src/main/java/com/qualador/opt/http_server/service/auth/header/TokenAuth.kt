/*
 * Chain link that compares the header token with the cached token. Before any token is cached,
 * every header is handed to next; afterwards a match is handed on and a mismatch returns
 * AUTH_TOKEN_NOT_SAME.
 */
package com.qualador.opt.http_server.service.auth.header

import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.api.ConnectHeader
import com.qualador.opt.http_server.util.EvidenceServerCache

/**
 * 验证token等
 */
class TokenAuth(val next: HeaderAuth) : HeaderAuth(next) {

    override fun authByHeader(header: ConnectHeader): ResponseCode {

        val cache = EvidenceServerCache.get()
        return if (cache.token.isNullOrEmpty()) {
            // 如果用户没登陆之前，交给下一个认证
            next.authByHeader(header)
        } else {
            //登陆了，判断是否一样
            if (cache.token == header.token) {
                next.authByHeader(header)
            } else {
                ResponseCode.AUTH_TOKEN_NOT_SAME
            }
        }
    }
}
