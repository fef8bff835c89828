/*
 * Answers GET /status with the string StatusManager.getStatus returns, passed through unchanged as
 * the response text.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.impl.StatusManager
import fi.iki.elonen.NanoHTTPD

/**
 * 状态服务
 */
@WebService(path = "/status")
class StatusService : ApiServerWebService() {
    override fun doGet(session: NanoHTTPD.IHTTPSession?): String {
        return StatusManager.getStatus()
    }
}
