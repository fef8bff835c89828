/*
 * Holds one buy order's amounts, quantities, timestamps and status as plain values, with a default
 * for every field so a missing value becomes zero, empty, -1 or null. It serves the
 * order-selection interface by mapping the numeric status to a BuyOrderStatus and passing the
 * order number and status name through unchanged.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class BuyOrderDocument(
        val cancelAmount: Double = 0.0,
        val cancleQuantity: Int = 0,
        val orderPrompt: String = "", //订单状态提示信息
        val createDt: Long = 0L,
        val forfeitTips: String = "", //退单违约原因
        val packageQuantity: Int = 0,
        val payAmount: Double = 0.0,
        val payDt: Int = 0,
        val payEndDt: Long = 0L, //付款截止日期 分单时间
        val payQuantity: Int = 0,
        val prodcutCount: Int = 0, //商品件数
        val recyclerOrderName: String = "",
        val recyclerOrderNo: String = "",
        val recyclerOrderStatus: Int = 0, //订单状态
        val recyclerOrderStatusName: String = "",
        val returnAmount: Double = 0.0,
        val returnQuantity: Int = 0,
        val saleAmount: Double = 0.0,
        val saleNo: String = "",
        val saleQuantity: Int = 0,
        val saleType: String = "", //箱 或者 件
        val sumAmount: Double = 0.0,
        val cancelDt: Long = 0L,
        val serviceFee: BigDecimal = BigDecimal(0),
        val nextMonthAmount: BigDecimal = BigDecimal(0),
        val reallyFreeAmount: BigDecimal = BigDecimal(0),
        val bc:Boolean = false,
        val orderType: Int = -1,
        //延期至次日发货标签：0:无需延期 1:延期发货
        val delayDelivery: Int? = null,
        //延期至次日发货提示
        val delayDeliveryTip: String? = null,
) : IOrderSelectDocument<BuyOrderStatus> {
    /**
     * Scans the constants in declaration order and returns the first whose statusCode equals
     * recyclerOrderStatus, so duplicate codes resolve to the earlier constant; an unmatched code
     * falls back to ALL.
     */
    override val statusEnum: BuyOrderStatus get() {
        BuyOrderStatus.values().forEach {
            if (it.statusCode == recyclerOrderStatus) {
                return it
            }
        }
        return BuyOrderStatus.ALL
    }

    override val documentNo: String get() {
        return recyclerOrderNo
    }

    /**
     * Returns the raw code, which keeps values that statusEnum would turn into ALL.
     */
    override val serverStatusCode: Int get() {
        return recyclerOrderStatus
    }

    override val serverStatusName: String get() {
        return recyclerOrderStatusName
    }
}
