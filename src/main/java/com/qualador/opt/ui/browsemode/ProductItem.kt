/*
 * Product row typed product_item, with the price held as an exact BigDecimal; tagResourceId stays
 * null unless a tag resource is given.
 */
package com.qualador.opt.ui.browsemode

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductItem(
    val levelName: String,
    val productName: String,
    val skuName: String,
    val price: BigDecimal,
    val inventoryNumber: Int,
    val tagResourceId: Int? = null,
) : BrowseModeMainListData {
    override val type: Int
        get() = BrowseModeMainItemData.product_item.typeCode
}
