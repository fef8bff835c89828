/*
 * Fee line with current and original amounts, bill type, title and remark, plus a check for an
 * unchanged amount.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ShipmentFeeItem(
    // 账单明细金额
    val amount: BigDecimal? = null,
    // 账单类型
    val billType: Int? = null,
    // 账单类型标题title
    val title: String? = null,
    // 说明
    val remark: String? = null,
    // 原账单明细金额
    val originalAmount: BigDecimal? = null
) {
    fun amountEquals(): Boolean {
        // Needs both amounts non-null; equality is scale-sensitive, so 5.0 versus 5.00 returns
        // false.
        if (amount != null && originalAmount != null) {
            return amount == originalAmount
        }
        return false
    }
}
