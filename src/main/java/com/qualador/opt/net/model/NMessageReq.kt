/*
 * Paged message query; type, page index and size can be changed, while the sorting and paging
 * fields stay fixed.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMessageReq(
    var messageType: Int = 0,
    val orderBy: String = "",
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    val paging: Boolean = false,
    val sortBy: String = "",
    val totalCount: Int = 0
)
