/*
 * A lazily created, synchronized singleton that holds the QR-code scan response and the connect
 * response both in memory and in the SpUtil store evidence_kit_config_client. Both are loaded from
 * that store on construction. The save methods set the field first and return whether the store
 * write succeeded. clear drops both fields and keys; recordingVideoId is kept in memory only.
 */
package com.qualador.opt.http_client

import com.qualador.opt.ahs_kernel.util.SpUtil
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.QrCodeResp

class EvidenceClientCache private constructor() {

    /**
     * EvidenceClient.get() must already supply a context before the first get() call, because
     * construction reads it.
     */
    private val spUtil = SpUtil(context = EvidenceClient.get().getContext(), name = "evidence_kit_config_client")

    var qrCodeScanResp: QrCodeResp? = spUtil.get(SP_KEY_SCAN_RESP, QrCodeResp::class.java)
        private set
    var connectResp: ConnectResp? = spUtil.get(SP_KEY_CONNECT_RESP, ConnectResp::class.java)
        private set

    var recordingVideoId: String? = null
        private set

    fun setRecordingVideoId(videoId: String) {
        recordingVideoId = videoId
    }

    fun clear() {
        qrCodeScanResp = null
        connectResp = null
        spUtil.remove(SP_KEY_CONNECT_RESP)
        spUtil.remove(SP_KEY_SCAN_RESP)

    }

    fun save(scanResp: QrCodeResp, connectResp: ConnectResp): Boolean {
        // Both writes run even if the first one fails, because each result is held before the two
        // are combined.
        val scanSaved = saveQrCodeScanResp(scanResp)
        val connectSaved = saveConnectResp(connectResp)
        return scanSaved && connectSaved
    }

    fun saveConnectResp(resp: ConnectResp): Boolean {
        this.connectResp = resp
        return spUtil.put(SP_KEY_CONNECT_RESP, resp)
    }

    fun saveQrCodeScanResp(resp: QrCodeResp): Boolean {
        this.qrCodeScanResp = resp
        return spUtil.put(SP_KEY_SCAN_RESP, resp)
    }

    companion object {

        private const val SP_KEY_SCAN_RESP = "scan_qrcode_resp"
        private const val SP_KEY_CONNECT_RESP = "connect_resp"

        private val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceClientCache()
        }

        fun get(): EvidenceClientCache = INSTANCE
    }
}
