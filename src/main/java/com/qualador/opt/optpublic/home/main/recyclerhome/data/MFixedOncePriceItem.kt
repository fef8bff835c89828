/*
 * Wraps one ProductDetail as a home-list row of the fixed-price one-price type.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.afl.model.ProductDetail
import com.qualador.opt.optpublic.BaseDiffData
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
data class MFixedOncePriceItem(val item: ProductDetail) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type

    /**
     * Two rows count as the same item only if both are MFixedOncePriceItem and share a
     * phtInventoryGoodsCode, so any other type always gives false.
     */
    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        if (other !is MFixedOncePriceItem) {
            return false
        }
        return item.phtInventoryGoodsCode == other.item.phtInventoryGoodsCode

    }
}
