/*
 * Declares one handler per HTTP verb, each taking a possibly null NanoHTTPD session and returning
 * the response body as a String. Only doPost declares checked exceptions, for response, I/O,
 * interruption and JSON failures, which Java callers must catch.
 */
package com.qualador.opt.http_server.service.delegate

import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import org.json.JSONException
import java.io.IOException

/**
 * <p>描    述：定义一些请求处理模版，包含get/post/delete等方法</p>
 */
interface IRestfulApi {
    /**
     * GET
     */
    fun doGet(session: IHTTPSession?): String

    /**
     * POST
     *
     */
    @Throws(
        NanoHTTPD.ResponseException::class,
        IOException::class,
        InterruptedException::class,
        JSONException::class
    )
    fun doPost(session: IHTTPSession?): String

    /**
     * PUT
     *
     */
    fun doPut(session: IHTTPSession?): String

    /**
     * DELETE
     *
     */
    fun doDelete(session: IHTTPSession?): String

    /**
     * PATCH
     *
     */
    fun doPatch(session: IHTTPSession?): String
}
