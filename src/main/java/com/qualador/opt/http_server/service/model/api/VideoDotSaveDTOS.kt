/*
 * Holds one video dot record: a begin and end span, a key and a remark, each with a zero or empty
 * default.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class VideoDotSaveDTOS(
    val begin: Long = 0L,
    val dotKey: String = "",
    val end: Long = 0L,
    val remark: String = ""
)
