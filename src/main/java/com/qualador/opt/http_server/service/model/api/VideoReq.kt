/*
 * A video request naming an action. Its remark and operator fields are optional and default to
 * null.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class VideoReq(
    val action: String,
    val remark: VideoReqRemark? = null,
    val operatorId: String? = null,
    val operatorName: String? = null,
)
