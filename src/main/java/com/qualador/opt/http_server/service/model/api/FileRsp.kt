package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

/**
 * 文件资源相关模型
 */
@Keep
data class FileRsp(
    val id: String,
    val path: String?,
    var status: Int,
    val url: String?,
    val bizType: Int,
    val bizInfo: String,
    var thumbnail: String?,
    val createStamp: String,
    val duration: String,
    val videoSize: String,
    val recordType: Int
)
