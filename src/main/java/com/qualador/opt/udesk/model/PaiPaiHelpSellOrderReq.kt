/*
 * Nullable paging, status, sub-status and keyword filters for an order query.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PaiPaiHelpSellOrderReq(
    val page: Int? = null,
    val pageSize: Int? = null,

    val status: Int? = null,
    val subStatus: Int? = null,

    val keyword: String? = null,
)
