/*
 * Holds an interrupted-video record request; every field is optional and defaults to null, with
 * uploadDate held as a Long.
 */
package com.qualador.opt.net.model.static_resource

import androidx.annotation.Keep

@Keep
data class VideoInterruptedRecordReq(
    val deviceInfo: String? = null,
    val docNo: String? = null,
    val productNos: String? = null,
    val remark: String? = null,
    val uploadDate: Long? = null
)
