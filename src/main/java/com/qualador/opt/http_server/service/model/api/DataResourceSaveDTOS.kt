/*
 * Resource URL and type are required; remark and videoDotSaveDTOS default to empty values.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class DataResourceSaveDTOS(
    val remark: String = "",
    val resourceType: Int,
    val resourceUrl: String,
    val videoDotSaveDTOS: List<VideoDotSaveDTOS> = ArrayList()
)
