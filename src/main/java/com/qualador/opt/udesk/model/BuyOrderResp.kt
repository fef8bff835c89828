/*
 * Holds one page of buy-order documents; the list defaults to empty.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class BuyOrderResp(
        val list: List<BuyOrderDocument> = emptyList(),
        val recyclerOrderQuantity: Int? = null
)
