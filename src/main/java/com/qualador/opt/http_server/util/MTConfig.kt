/*
 * Carries cache and data paths, encryption key and IV strings, and a debug flag that defaults to
 * false.
 */
package com.qualador.opt.http_server.util

import androidx.annotation.Keep

@Keep
data class MTConfig(
    val cachePath: String,
    val path: String,
    val encryptKey16: String,
    val encryptIV16: String,
    val isDebug: Boolean = false
)
