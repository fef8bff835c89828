/*
 * Lazily created singleton that keeps the client token and last port, persisted via SpUtil under
 * evidence_kit_config and read once at construction, plus connection info and merchant id held
 * only in memory.
 */
package com.qualador.opt.http_server.util

import com.qualador.opt.ahs_kernel.util.SpUtil
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.service.model.api.ConnectResp

class EvidenceServerCache private constructor() {

    companion object {
        private val instance: EvidenceServerCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceServerCache()
        }

        fun get() = instance
    }

    private val spUtil = SpUtil(
        EvidenceServerManager.get().applicationContext,
        "evidence_kit_config"
    )

    private var tokenValue: String? = spUtil.get("client_token", String::class.java)

    val token get() = tokenValue

    /**
     * A stored 0, which is also the default when absent, becomes null, so port 0 is never
     * remembered.
     */
    private var lastPortNumber: Int? =
        spUtil.get("last_port_number", Int::class.java, 0).run {
            if (this == 0) null else this
        }

    val portNumber get() = lastPortNumber

    fun setPortNumber(portNumber: Int): Boolean {
        lastPortNumber = portNumber
        // The field updates even if the write fails; the Boolean reports the write.
        return spUtil.put("last_port_number", portNumber)
    }

    var clientConnectInfo: ConnectResp? = null
        private set

    fun setClientInfo(clientInfo: ConnectResp) {
        clientConnectInfo = clientInfo
    }

    var merchantId: String? = null

    fun setToken(token: String?): Boolean {
        tokenValue = token
        return spUtil.put("client_token", token)
    }

    /**
     * Only the token is cleared; port, connection info and merchant id remain.
     */
    fun clear() {
        setToken(null)
    }

}
