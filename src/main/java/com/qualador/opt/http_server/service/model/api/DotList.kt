/*
 * Every field has a default, so a DotList can be built without arguments.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class DotList(
    val begin: Long = 0L,
    val dotKey: String = "",
    val end: Long = 0L,
    val monitorDataUniqueKey: String? = null,
    val remark: String? = null
)
