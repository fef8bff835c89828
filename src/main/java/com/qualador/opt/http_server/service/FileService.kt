/*
 * Handles POST "/file": it reads a FileActionBody from the body and sends its id to the
 * FileManager action named by "action". The checks run in order: the body must parse, then action
 * must be present, then id. Each failure returns ILLEGAL_REQ_PARAM with a message naming what is
 * missing.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.FileActionBody
import com.qualador.opt.http_server.util.getBody2req

import fi.iki.elonen.NanoHTTPD.IHTTPSession

@WebService(path = "/file")
class FileService : ApiServerWebService() {

    override fun doPost(session: IHTTPSession?): String {
        var req: FileActionBody? = null
        // Any exception while the body is read or parsed becomes ILLEGAL_REQ_PARAM, not an error
        // from the server.
        try {
            req = session?.getBody2req(FileActionBody::class.java)
        } catch (e: Exception) {
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM))
        }

        if(req?.action.isNullOrBlank()) {
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM, "缺少action参数"))
        }

        // The action check above returns when req is null, so req is not null by this point.
        if(req!!.id.isNullOrBlank()) {
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM, "缺少id参数"))
        }

        // Only "save", "upload", "delete" and "pause" are accepted, and the match is
        // case-sensitive. For example, "Save" falls to the error branch.
        return when(req.action) {
            "save" ->
                FileManager.saveVideoById(req.id)

            "upload" ->
                FileManager.uploadVideoById(req.id)

            "delete" ->
                FileManager.deleteVideoById(req.id)

            "pause" ->
                FileManager.pauseVideoById(req.id)

            else -> JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM))
        }
    }

    companion object
}
