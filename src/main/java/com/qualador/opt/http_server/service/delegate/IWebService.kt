/*
 * Declares a single entry point that turns a possibly null NanoHTTPD session into a full Response;
 * Java callers must handle the six declared checked exceptions, including reflection failures.
 */
package com.qualador.opt.http_server.service.delegate

import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import org.json.JSONException
import java.io.IOException

/**
 * <p>描    述：定义一些请求处理方法</p>
 */
interface IWebService {
    @Throws(
        NanoHTTPD.ResponseException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        InterruptedException::class,
        JSONException::class
    )
    fun processRequest(session: IHTTPSession?): Response
}
