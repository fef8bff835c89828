/*
 * Contract for a single request check: given a session, return a ResponseCode, which is SUCCESS
 * when the check passes.
 */
package com.qualador.opt.http_server.service.auth

import com.qualador.opt.http_server.service.model.ResponseCode
import fi.iki.elonen.NanoHTTPD

/**
 * 请求认证
 */
interface IRequestAuth {
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class
    )
    fun auth(session: NanoHTTPD.IHTTPSession?): ResponseCode
}
