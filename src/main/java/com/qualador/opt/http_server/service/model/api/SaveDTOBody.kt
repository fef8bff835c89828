/*
 * Immutable record tying an app id, business region, operator and begin/end timestamps to lists of
 * product and resource entries.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class SaveDTOBody(
    val appId: String,
    val source: Int,
    val businessRegionId: Int,
    val businessRegionName: String,
    val businessNo: String,
    val dataProductSaveDTOS: List<DataProductSaveDTOS>,
    val dataResourceSaveDTOS: List<DataResourceSaveDTOS>,
    val beginDt: Long,
    val endDt: Long,
    val operatorNo: String,
    val operatorName: String,
    val link: Int,
    val subLink: String?,
    val videoSize: Long? = null,
    val videoDuration: Long? = null,
    val transcribeType: Int? = null
)
