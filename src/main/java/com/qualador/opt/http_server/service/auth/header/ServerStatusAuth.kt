/*
 * Standalone check outside the HeaderAuth chain. It passes local-host requests and otherwise fails
 * only while the server status is DISCONNECTED, returning SERVER_IS_DISCONNECTED.
 */
package com.qualador.opt.http_server.service.auth.header

import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.service.auth.IRequestAuth
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.api.ConnectHeader
import com.qualador.opt.http_server.util.toHeaderObj
import fi.iki.elonen.NanoHTTPD

/**
 * 服务状态验证：本机请求直接通过，其他请求在服务断开时不通过
 */
class ServerStatusAuth : IRequestAuth {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun auth(session: NanoHTTPD.IHTTPSession?): ResponseCode {
        val header = session.toHeaderObj(ConnectHeader::class.java)

        // Unlike HeaderAuth, a missing header is not an error here; it simply falls through to the
        // server-status test below.
        if (header != null && header.isLocalHost()) {
            return ResponseCode.SUCCESS
        } else {
            return if (EvidenceServerManager.get().getServerStatus() == EvidenceServerStatus.DISCONNECTED) {
                ResponseCode.SERVER_IS_DISCONNECTED
            } else {
                ResponseCode.SUCCESS
            }
        }
    }
}
