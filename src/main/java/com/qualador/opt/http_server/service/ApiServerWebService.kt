/*
 * Base class for the HTTP API services: it checks each request, sends it on to the handler for its
 * HTTP method and wraps the returned text in a response. processRequest first checks server status
 * and then the request headers, as the subclass's WebService annotation asks. Only then does
 * doNormalRequest pick doGet, doPost, doPut, doDelete or doPatch. Each of those returns an
 * unsupported-method error unless a subclass overrides it. Every result, even an auth failure,
 * goes out as HTTP 200 text/plain, and the outcome is carried by the JSON body.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.auth.header.ClientVersionAuth
import com.qualador.opt.http_server.service.auth.header.HeaderAuth
import com.qualador.opt.http_server.service.auth.header.MerchantAuth
import com.qualador.opt.http_server.service.auth.header.ServerStatusAuth
import com.qualador.opt.http_server.service.auth.header.TokenAuth
import com.qualador.opt.http_server.service.delegate.IRestfulApi
import com.qualador.opt.http_server.service.delegate.IWebService
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.util.MTLogan

import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Method
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.newFixedLengthResponse

/**
 * Api服务基类
 * 提供网络校验及转发请求方式
 */
abstract class ApiServerWebService : IWebService, IRestfulApi {

    /**
     * The auth objects are shared by all services, and each header auth gets the one before it as
     * a constructor argument. Only merchantAuth is called directly, with serverStatusAuth checked
     * separately.
     */
    companion object {
        private val clientVersionAuth: HeaderAuth = ClientVersionAuth()
        private val tokenAuth: HeaderAuth = TokenAuth(clientVersionAuth)
        private val merchantAuth: HeaderAuth = MerchantAuth(tokenAuth)
        val serverStatusAuth = ServerStatusAuth()
    }

    /**
     * 转发请求
     */
    private fun doNormalRequest(session: IHTTPSession?): Response {
        // A null session gives a null method, so it falls to the else branch and returns an
        // unsupported-method error.
        val resp = when (session?.method) {
            Method.GET -> doGet(session)
            Method.POST -> doPost(session)
            Method.PUT -> doPut(session)
            Method.DELETE -> doDelete(session)
            Method.PATCH -> doPatch(session)

            else -> getUnSupportMethodRespText(session)
        }

        // Requests whose URI contains "status" or "progress" are not tracked, so "/progress" is
        // skipped. A null session still gets logged, with null fields.
        if (session?.uri?.contains("status") != true && session?.uri?.contains("progress") != true) {
            TrackManager.get().enqueue {
                MTLoganTrackData("收到控制端请求，请求URL：${session?.uri}，请求参数：${session?.queryParameterString}，返回结果：$resp")
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "text/plain", resp)
    }

    /**
     * Logs the bad method as an exception row and returns the UNSUPPORTED_METHOD error as JSON
     * text, not as a Response.
     */
    private fun getUnSupportMethodRespText(session: IHTTPSession?): String {
        MTLogan.writeByType("收到控制端不支持的请求方式：${session?.method?.name}，请求地址：${session?.uri}", MTLogan.LogRowType.EXCEPTION)
        return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.UNSUPPORTED_METHOD, "不支持的请求方式${session?.method}"))
    }

    /**
     * If the class has no WebService annotation, the checks default to on.
     */
    private fun needAuthHeader(): Boolean {
        return javaClass.getAnnotation(WebService::class.java)?.needAuthHeader ?: true
    }

    private fun needAuthStatus(): Boolean {
        return javaClass.getAnnotation(WebService::class.java)?.needAuthStatus ?: true
    }

    /**
     * 领取请求
     */
    override fun processRequest(session: IHTTPSession?): Response {
        // The server status check always runs before the header check. A service whose annotation
        // sets needAuthStatus to false skips only the status check.
        val serverStatusChecked: ResponseCode = if (needAuthStatus()) {
            serverStatusAuth.auth(session)
        } else {
            ResponseCode.SUCCESS
        }
        return if (serverStatusChecked == ResponseCode.SUCCESS) {
            if (needAuthHeader()) {
                // If the header check fails, its code is sent back as the error body and the
                // handler is never called.
                merchantAuth.auth(session).let { code ->
                    if (code == ResponseCode.SUCCESS) {
                        doNormalRequest(session)
                    } else {
                        MTLogan.writeByType("控制端请求失败，权限校验未通过，url = ${session?.uri}，code = $code")
                        newFixedLengthResponse(
                            Response.Status.OK,
                            "text/plain",
                            JsonProcessor.toJson(ResponseFactory.getErrorResponse(code))
                        )
                    }
                }
            } else {
                doNormalRequest(session)
            }
        } else {
            MTLogan.writeByType("控制端请求失败，状态校验未通过，url = ${session?.uri}，code = $serverStatusChecked")
            newFixedLengthResponse(
                Response.Status.OK,
                "text/plain",
                JsonProcessor.toJson(ResponseFactory.getErrorResponse(serverStatusChecked))
            )
        }
    }

    /**
     * Subclasses override only the methods they serve. For example, a GET to a POST-only service
     * ends up here.
     */
    override fun doGet(session: IHTTPSession?): String {
        return getUnSupportMethodRespText(session)
    }

    override fun doPost(session: IHTTPSession?): String {
        return getUnSupportMethodRespText(session)
    }

    override fun doPut(session: IHTTPSession?): String {
        return getUnSupportMethodRespText(session)
    }

    override fun doDelete(session: IHTTPSession?): String {
        return getUnSupportMethodRespText(session)
    }

    override fun doPatch(session: IHTTPSession?): String {
        return getUnSupportMethodRespText(session)
    }

}
