/*
 * Holds one warning row of the buyer order list: order details, a countdown timer the list may
 * swap, and the WARNING view type that picks this row's layout.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.buyerhome.ClosingTimer

@Keep
data class WarningItem(
    val orderStatus: Int,
    val warnInfo: String,
    val payEndDt: Long,
    val initTime: Long,
    override var timer: ClosingTimer?,
    val deliveryType: Int? = 0,
    val hasDelayPay: Boolean,
    val saleBusinessType: Int = 0,
    val orderType: Int = 0,
    val orderNo:String,
    val itemType :Int,
    //子订单状态
    val recyclerOrderSubStatus:Int = 0,
    val packageAbnormal : Boolean = false,
    //合包异常描述
    val packageAbnormalDesc:String? = "",
    val isAFLDirectOrder: Boolean,
) : BuyerOrderTimerItem {
    /**
     * Starts false; it is a var, so the list can mark the final row.
     */
    override var isLastOne: Boolean = false
    override val type: Int = BuyerOrderListTypeEnum.WARNING.type
}
