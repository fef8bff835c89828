/*
 * Cart row carrying only an invalidTotal count, default 0, typed PRODUCT_INVALID_HEAD (2).
 */
package com.qualador.opt.buyer.shoppingcar.model

import androidx.annotation.Keep

@Keep
data class SCProductInvalidHead constructor(
    val invalidTotal: Int = 0
) : ShoppCarData {

    override val type: Int = ShoppCarDataTypeEnum.PRODUCT_INVALID_HEAD.type
}
