/*
 * Header check with no successor that accepts every header with SUCCESS, so it can end a
 * HeaderAuth chain.
 */
package com.qualador.opt.http_server.service.auth.header

import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.api.ConnectHeader

/**
 * 客户端版本认证
 */
class ClientVersionAuth : HeaderAuth(null) {
    override fun authByHeader(header: ConnectHeader): ResponseCode {
        //暂未使用
        return ResponseCode.SUCCESS
    }
}
