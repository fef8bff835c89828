/*
 * Cart row carrying only a tips string, typed PRODUCT_INVALID_FOOT (3) through ShoppCarData.
 */
package com.qualador.opt.buyer.shoppingcar.model

import androidx.annotation.Keep

@Keep
data class SCProductInvalidFoot constructor(
    val tips: String = ""
) : ShoppCarData {

    override val type: Int = ShoppCarDataTypeEnum.PRODUCT_INVALID_FOOT.type
}
