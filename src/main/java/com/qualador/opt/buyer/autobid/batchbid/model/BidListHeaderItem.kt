/*
 * Opens a group with level, product and sku ids and names; it is selectable and reports the HEADER
 * type.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

import androidx.annotation.Keep

@Keep
data class BidListHeaderItem(val levelId: Int,
                             val levelName: String,
                             val productId: Int,
                             val productName: String,
                             val skuId: Int,
                             val skuName: String) : BidListSelectItem {
    /**
     * As a body property, the selection flag does not take part in equality.
     */
    override var isSelect: Boolean = false
    override val type: Int = BidListItemEnum.HEADER.type
}
