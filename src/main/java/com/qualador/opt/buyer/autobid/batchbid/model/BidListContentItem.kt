/*
 * Holds one bid row with its goods, advised and current prices, sku and level ids, status and
 * properties; it reports the CONTENT type and can be selected.
 */
package com.qualador.opt.buyer.autobid.batchbid.model

import androidx.annotation.Keep

@Keep
data class BidListContentItem(val goodsCode: String,
                              val goodsName: String,
                              val adviseCodeName: String,
                              val advisePrice: Double,
                              val index: Int,
                              val price: Double,
                              val skuId: Int,
                              val levelId: Int,
                              val status: Int,
                              val properties: List<Property>) : BidListSelectItem {
    @Keep
    data class Property(val propertyId: Int, val propertyName: String, val standard: Boolean)
    override val type: Int = BidListItemEnum.CONTENT.type
    /**
     * Declared in the class body, so isSelect is left out of equals, hashCode and copy, and every
     * copy starts unselected.
     */
    override var isSelect: Boolean = false
}
