/*
 * Carries a product name as a title row of type PRODUCT_TITLE (9).
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class ORTitle(val productName: String = ""): OrderRepairData{
    override val type: Int = OrderRepairDataTypeEnum.PRODUCT_TITLE.type
}
