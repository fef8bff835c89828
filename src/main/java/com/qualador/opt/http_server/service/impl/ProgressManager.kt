/*
 * Copies the upload progress held in FileManager.progressMap into a list of ID and progress pairs,
 * with each progress widened to Double, and returns it as a JSON success response.
 */
package com.qualador.opt.http_server.service.impl

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.ProgressListResp
import com.qualador.opt.http_server.service.model.api.ProgressResp

/**
 * 上传进度管理类
 */
object ProgressManager {

    /**
     * 获取上传进度
     */
    fun getProcess(): String {
        val uploadMap = FileManager.progressMap
        // Presized to the map size, since exactly one entry is added per map entry.
        val list = ArrayList<ProgressResp>(uploadMap.size)
        uploadMap.forEach { (id, progress) ->
            list.add(ProgressResp(id, progress.toDouble()))
        }
        val response = ProgressListResp(list)

        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(response))
    }
}
