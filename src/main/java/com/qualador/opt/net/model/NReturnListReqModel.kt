/*
 * Paged query: null keyword and status are unset filters; pages hold 20 entries.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NReturnListReqModel(
    var keyword: String? = null,
    var pageIndex: Int = 0,
    val pageSize: Int = 20,
    var returnStatus: Int? = null
)
