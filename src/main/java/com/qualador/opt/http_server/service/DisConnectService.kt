/*
 * Handles a POST to "/disconnect" by asking EvidenceServerManager to disconnect and replying true.
 * The header check is off for this service, but the server status check still runs.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.model.ResponseFactory

import fi.iki.elonen.NanoHTTPD.IHTTPSession

/**
 * 断开服务
 */
@WebService(path = "/disconnect", needAuthHeader = false)
class DisConnectService : ApiServerWebService() {

    override fun doPost(session: IHTTPSession?): String {

        EvidenceServerManager.get().disconnect()

        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(true))
    }

}
