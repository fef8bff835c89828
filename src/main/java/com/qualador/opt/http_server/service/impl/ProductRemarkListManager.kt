/*
 * Returns the product remarks stored for one video ID as a JSON success response; a null query
 * result is sent as an empty list rather than an error.
 */
package com.qualador.opt.http_server.service.impl

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.ProductRemarkListResp

/**
 * <p>描    述：回调处理商品备注列表请求工具类</p>
 */
object ProductRemarkListManager {

    fun getRemarkList(videoId: String): String {
        val list = EvidenceDBManager.get().database.productRemarkInfoDao().queryByVideoId(videoId)
        val resp = ProductRemarkListResp(list ?: arrayListOf())
        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(resp))
    }
}
