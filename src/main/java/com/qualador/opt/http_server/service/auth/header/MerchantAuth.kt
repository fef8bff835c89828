/*
 * Chain link that compares the header's merchantId with the cached one. With no cached merchant,
 * or a match, it defers to next, and a mismatch stops with AUTH_MERCHANT_NOT_SAME; for example, a
 * cached A against a header B fails.
 */
package com.qualador.opt.http_server.service.auth.header

import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.api.ConnectHeader
import com.qualador.opt.http_server.util.EvidenceServerCache

/**
 * 商家认证，这部，如果真不是一个商户的，则不让连接
 */
class MerchantAuth(val next: HeaderAuth) : HeaderAuth(next) {
    override fun authByHeader(header: ConnectHeader): ResponseCode {
        val cache = EvidenceServerCache.get()
        return if (cache.merchantId.isNullOrEmpty()) {
            // 如果用户没登陆之前，交给下一个认证
            next.authByHeader(header)
        } else {
            //登陆了，判断是否一样
            if (cache.merchantId == header.merchantId) {
                next.authByHeader(header)
            } else {
                ResponseCode.AUTH_MERCHANT_NOT_SAME
            }
        }
    }
}
