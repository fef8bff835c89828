/*
 * Holds a video's size, length, name and id, kept from shrinking by @Keep.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class VideoActionResp(
    val videoSize: Long,
    val videoLength: Long,
    val videoName: String,
    val id: String
)
