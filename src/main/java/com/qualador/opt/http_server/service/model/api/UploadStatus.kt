/*
 * Maps upload states to Int codes: 0 means no task, 1 means uploading.
 */
package com.qualador.opt.http_server.service.model.api

enum class UploadStatus(val status: Int) {
    // 无上传任务
    NO_TASK(0),
    // 上传中
    UPLOADING(1)
}
