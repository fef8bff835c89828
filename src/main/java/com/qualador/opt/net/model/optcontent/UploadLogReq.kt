/*
 * Carries the details of a log upload; every field is nullable and defaults to null, so callers
 * set only what they have.
 */
package com.qualador.opt.net.model.optcontent

import androidx.annotation.Keep

@Keep
/**
 * 上传日志
 */
data class UploadLogReq(
    val appVersion: String? = null,
    val des: String? = null,
    val downloadAddress: String? = null,
    val equipment: String? = null,
    val logType: Int? = null,
    val plat: String? = null,
    val systemVersion: String? = null,
    val uploadDt: String? = null,
)
