/*
 * Holds one tip text row of the buyer order list for an order, with an optional icon and padding
 * flag.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class TipsItem(
        val tips: String,
        val wainIcon: Int? = null,
        val showPadding: Boolean = false,
        val orderNo: String,
        val itemType: Int
) : BuyerOrderListItem {
    override var isLastOne: Boolean = false

    override val type: Int = BuyerOrderListTypeEnum.TIPS.type
}
