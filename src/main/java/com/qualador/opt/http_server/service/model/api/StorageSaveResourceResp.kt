/*
 * Carries the fields of a saved-resource response. Times are Int values in beginDt and endDt, and
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class StorageSaveResourceResp(
    val beginDt: Int,
    val businessRegionId: Int,
    val businessRegionName: String,
    val endDt: Int,
    val imeiNo: String,
    val operatorName: String,
    val operatorNo: Int,
    val remark: String,
    val resourceType: Int,
    val resourceUrl: String,
    val source: Int
)
