/*
 * Describes one stored resource by type and URL, with device IMEI, business region, operator,
 * begin/end time and an optional remark.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

/**
 * Video size, duration and transcribe type default to null.
 */
@Keep
data class StorageSaveBody(
    val source: Int,
    val businessRegionId: Int,
    val businessRegionName: String,
    val imeiNo: String,
    val remark: String?,
    val resourceType: Int,
    val resourceUrl: String,
    val beginDt: Long,
    val endDt: Long,
    val operatorNo: String,
    val operatorName: String,
    val videoSize: Long? = null,
    val videoDuration: Long? = null,
    val transcribeType: Int? = null
)
