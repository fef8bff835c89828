/*
 * Carries a resource URL with its type, source, remark and key; dotList is null unless given.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class BindResourceResp(
    val monitorDataUniqueKey: String,
    val remark: String,
    val resourceType: Int,
    val resourceUrl: String,
    val source: Int,
    val dotList: List<DotList>? = null
)
