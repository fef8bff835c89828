/*
 * Handles the connect handshake. It stores the client's model, brand and name and broadcasts the
 * CONNECTED server status, then replies with this device's own model, brand and name.
 * needAuthStatus is off so that a client can connect before the status check would pass, but the
 * header check still runs.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.getField

import fi.iki.elonen.NanoHTTPD.IHTTPSession

/**
 * 连接服务
 */
@WebService(path = "/connect", needAuthStatus = false)
class ConnectService : ApiServerWebService() {

    override fun doGet(session: IHTTPSession?): String {
        // Fields that are missing become empty strings, so the cached ConnectResp never holds
        // null.
        val model = session.getField("model") ?: ""
        val brand = session.getField("brand") ?: ""
        val name = session.getField("name") ?: ""
        // 缓存控制端信息
        EvidenceServerCache.get().setClientInfo(ConnectResp(model, brand, name))

        // 发送服务端状态变更广播
        EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.CONNECTED)

        // The reply describes this device, taken from PhoneUtil, not the client that just
        // connected.
        return JsonProcessor.toJson(
            ResponseFactory
                .getSuccessResponse(ConnectResp(PhoneUtil.model, PhoneUtil.brand, PhoneUtil.deviceName))
        )
    }
}
