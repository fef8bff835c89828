/*
 * Progress entry that pairs an id with a progress value as a Double.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class ProgressResp(
    val id: String,
    val progress: Double
)
