/*
 * Base for checks that read the session headers into a ConnectHeader. A missing header fails with
 * AUTH_NULL_HEADER, a local-host request passes outright, and anything else goes to authByHeader.
 * Subclasses chain by calling the next link's authByHeader directly, so only the first link parses
 * headers and applies the local-host bypass.
 */
package com.qualador.opt.http_server.service.auth.header

import com.qualador.opt.http_server.service.auth.IRequestAuth
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.api.ConnectHeader
import com.qualador.opt.http_server.util.toHeaderObj
import fi.iki.elonen.NanoHTTPD

/**
 * 头部认证
 */
abstract class HeaderAuth(val nextAuth: HeaderAuth?) : IRequestAuth {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun auth(session: NanoHTTPD.IHTTPSession?): ResponseCode {
        val header = session.toHeaderObj(ConnectHeader::class.java)
        return when {
            header == null -> ResponseCode.AUTH_NULL_HEADER
            header.isLocalHost() -> ResponseCode.SUCCESS//本机请求不验证token
            else -> authByHeader(header)
        }
    }

    /**
     * 通过头部信息认证，如果通过，尝试调用下一个认证，如果下一个无的话，则认证通过
     */
    abstract fun authByHeader(header: ConnectHeader): ResponseCode
}
