/*
 * One order's bottom row for the buyer order list, holding status, amounts, times and logs, tagged
 * with a fixed view type.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep
import com.qualador.opt.buyer.orderlist.net.Log

@Keep
data class AflOrderRespItemBottom(
    val status: Int,
    val subStatus: Int,
    val depositAmount: Double,
    val adjustAmount:String?,
    val totalAmount: Double,
    val createDt: String,
    val payEndDt: Long,
    val code: String,
    val logs: List<Log>?,
    val type: Int,
) : AflBuyerOrderListItem {
    override val typeView = BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_BOTTOM.type
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * again at false.
     */
    override var isLastOne: Boolean = false
}
