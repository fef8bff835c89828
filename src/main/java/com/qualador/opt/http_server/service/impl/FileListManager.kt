/*
 * Builds JSON success responses that list recorded files: stored rows are read from the evidence
 * database, mapped to FileRsp objects and wrapped by ResponseFactory before serialization.
 */
package com.qualador.opt.http_server.service.impl

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.FileListRsp
import com.qualador.opt.http_server.service.model.api.FileRsp
import com.qualador.opt.http_server.util.EvidenceServerCache

/**
 * <p>描    述：回调处理录制中视频列表请求工具类</p>
 */
object FileListManager {

    fun getUnUploadFileList(): String {
        val merchantId = EvidenceServerCache.get().merchantId
        // With a cached merchant ID only that merchant's files are queried; when it is null every
        // stored file is returned.
        val list = if (merchantId != null) {
            EvidenceDBManager.get().repo.queryAllFile(merchantId)
        } else {
            EvidenceDBManager.get().repo.queryAllFile()
        }
        // Null fields from older rows get defaults (bizType 1, bizInfo empty, videoSize "0",
        // recordType 0), so these four fields are never null in the JSON.
        val resp = FileListRsp(list.map {
            FileRsp(
                id = it.id,
                path = it.path,
                status = it.status,
                url = it.url,
                bizType = it.bizType ?: 1, // 兼容老数据，无类型时默认 1
                thumbnail = it.thumbnail,
                bizInfo = it.bizInfo ?: "",
                createStamp = it.createStamp,
                duration = it.duration,
                videoSize = it.videoSize ?: "0",
                recordType = it.recordType ?: 0
            )
        }.toMutableList())
        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(resp))
    }

    fun getUploadFileList(): String {
        // Always answers with an empty list, whatever is stored.
        val resp = FileListRsp(ArrayList())
        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(resp))
    }
}
