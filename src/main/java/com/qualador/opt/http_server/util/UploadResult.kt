/*
 * Holds an upload's url and its MTLogan.DateType, with a timestamp defaulting to creation time.
 */
package com.qualador.opt.http_server.util

import androidx.annotation.Keep

@Keep
data class UploadResult(
    val url: String,
    val dateType:MTLogan.DateType,
    val uploadTimeStamp: Long = System.currentTimeMillis()
)
