/*
 * Holds temporary upload credentials with their expiry, bucket, endpoint and path prefix; all
 * fields have defaults, and the CDN domain defaults to null.
 */
package com.qualador.opt.http_server.service.uploader

import androidx.annotation.Keep

@Keep
data class UploadTokenResp(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val expiration: String = "",
    val bucket: String = "",
    val endpoint: String = "",
    val prefix: String = "",
    val availableCdnDomain: String? = null,
)
