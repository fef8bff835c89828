/*
 * Video, upload and step status codes plus a time value; bizType defaults to
 * VideoBizType.NONE.code.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class StatusResp(
    val videoStatus: Int,
    val currentTime: Long,
    val uploadStatus: Int,
    val currentStep: Int,
    val bizType: Int = VideoBizType.NONE.code
)
