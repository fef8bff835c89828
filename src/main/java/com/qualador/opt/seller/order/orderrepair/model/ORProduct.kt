/*
 * Groups a product's repair events under its id and name as a row of type PRODUCT (0).
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class ORProduct(val productId: Int = 0, val productName: String = "", val repairEvents:MutableList<OREvent> = arrayListOf()): OrderRepairData{
    override val type: Int = OrderRepairDataTypeEnum.PRODUCT.type
}
