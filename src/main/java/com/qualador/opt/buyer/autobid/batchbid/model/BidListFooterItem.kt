/*
 * Closes a sku and level group with a count, and reports the FOOTER type.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

import androidx.annotation.Keep

@Keep
data class BidListFooterItem(val skuId: Int, val levelId: Int, val count: Int) : BidListItem {
    override val type: Int = BidListItemEnum.FOOTER.type
}
