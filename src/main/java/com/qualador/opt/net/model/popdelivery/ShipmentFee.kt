/*
 * Shipment fee summary holding current and original bill totals, an insured reminder and fee
 * items, with checks for matching totals and present data.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ShipmentFee(
    //账单金额
    val billAmountTotal: BigDecimal? = null,
    //原账单金额
    val originalBillAmountTotal: BigDecimal? = null,
    //保价提醒文案
    val shipmentFeeInsuredRemind: String? = null,
    val shipmentFeeItemList: MutableList<ShipmentFeeItem> = mutableListOf(),
) {
    /**
     * A null total on either side gives false; BigDecimal equality also compares scale, so 10.0
     * against 10.00 is false.
     */
    fun amountEquals(): Boolean {
        if (billAmountTotal != null && originalBillAmountTotal != null) {
            return billAmountTotal == originalBillAmountTotal
        }
        return false
    }

    fun dataIsValid(): Boolean {
        // && binds tighter than ||, so a positive total (e.g. 0.01) or any fee item is enough,
        // even with a null total.
        return billAmountTotal != null && billAmountTotal > BigDecimal.ZERO || shipmentFeeItemList.isNotEmpty()
    }

}
