/*
 * Fallback handler with no path and no auth header requirement. It builds a JSON error with
 * UNSUPPORTED_PATH and the requested URI, logs it, and returns it as plain text.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.delegate.IWebService
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import fi.iki.elonen.NanoHTTPD

/**
 * 未明确服务
 */
@WebService(needAuthHeader = false)
class UnKnownService : IWebService {

    private fun getUnSupportPathRespText(session: NanoHTTPD.IHTTPSession?): String {
        return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.UNSUPPORTED_PATH, "不支持的请求路径${session?.uri}"))
    }

    override fun processRequest(session: NanoHTTPD.IHTTPSession?): NanoHTTPD.Response {
        val responseText = getUnSupportPathRespText(session)
        AhsLogger.json(responseText)
        // The HTTP status is OK even here, so callers learn of the unknown path only from the code
        // inside the JSON body.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", responseText)
    }
}
