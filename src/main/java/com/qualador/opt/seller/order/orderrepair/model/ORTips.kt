/*
 * Carries one tips text as a row of type PRODUCT_TIPS (10).
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class ORTips(val tips: String = ""): OrderRepairData{
    override val type: Int = OrderRepairDataTypeEnum.PRODUCT_TIPS.type
}
