/*
 * Holds one recorded video's record: a random UUID id, an integer status, and optional path, URL,
 * thumbnail, operator and size fields.
 */
package com.qualador.opt.http_server.db.model

import androidx.annotation.Keep
import java.util.UUID

/**
 * Numeric values such as createStamp and duration are stored as strings, and duration defaults to
 * "0".
 */
@Keep
data class VideoInfo(
    val id: String = UUID.randomUUID().toString(),
    var path: String? = null,
    var status: Int,
    var url: String? = null,
    var sceneType: Int? = null,

    var bizType: Int? = null,

    var bizInfo: String? = null,

    var thumbnail: String? = null,

    /**
     * 录制完成的时间戳 精确到毫秒
     */
    var createStamp: String = System.currentTimeMillis().toString(),
    var duration: String = "0",

    var operatorId: String? = null,

    var operatorName: String? = null,

    var videoSize: String? = null,

    var recordType: Int? = null
)
