/*
 * Holds one saved video record: time range, region, IMEI, resource type and URL, source, operator,
 * size and duration.
 */
package com.qualador.opt.opt_evidence.data

import androidx.annotation.Keep

@Keep
data class StorageSaveModel(
    val beginDt: Long? = null,
    val endDt: Long? = null,
    val businessRegionId: String = "",
    val businessRegionName: String = "",
    val imeiNo: String = "",
    val remark: String = "",
    val resourceType: Int? = null,
    val resourceUrl: String = "",
    val source: Int? = null,
    val operatorNo: String = "",
    val operatorName: String = "",
    val videoSize:Long,
    val videoDuration:Long
)
