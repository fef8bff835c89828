/*
 * Pairs an integer file count with a Long file size.
 */
package com.qualador.opt.http_server.model

import androidx.annotation.Keep

@Keep
data class CurrentFileInfo(
    val fileNum: Int,
    val fileSize: Long
)
