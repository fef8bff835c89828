/*
 * Credential response; LogUploader passes the key id, secret and token to its log client.
 */
package com.qualador.opt.ace.upload

import androidx.annotation.Keep

@Keep
data class UploadTokenResp(
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
    val expiration: String? = null,
    val endpoint: String? = null
)
