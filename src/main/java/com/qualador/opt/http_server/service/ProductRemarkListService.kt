/*
 * Returns the product remark list for the video named by the "videoId" query field, or
 * ILLEGAL_REQ_PARAM when that field is missing or blank.
 */
package com.qualador.opt.http_server.service

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.service.impl.ProductRemarkListManager
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.util.getField

import fi.iki.elonen.NanoHTTPD.IHTTPSession

@WebService(path = "/productRemarkList")
class ProductRemarkListService : ApiServerWebService() {

    override fun doGet(session: IHTTPSession?): String {

        val videoId = session.getField("videoId")

        // A blank value such as "  " is treated the same as a missing one.
        return if(videoId.isNullOrBlank()) {
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.ILLEGAL_REQ_PARAM, "缺少videoId参数"))
        } else {
            ProductRemarkListManager.getRemarkList(videoId)
        }
    }
}
