/*
 * Nullable page, size, status and keyword filters for a product query.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PaiPaiHelpSellProductReq(
    val page: Int? = null,
    val size: Int? = null,

    val status: Int? = null,

    val keyword: String? = null,
)
