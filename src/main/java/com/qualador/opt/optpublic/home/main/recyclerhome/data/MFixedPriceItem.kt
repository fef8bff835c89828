/*
 * Wraps one ProductItemModel as a home-list row of the fixed-price zone item type.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.ProductItemModel
import com.qualador.opt.optpublic.BaseDiffData
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum

@Keep
data class MFixedPriceItem(val item: ProductItemModel) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type

    /**
     * Identity rests only on saleGoodsNo. A row of any other class never matches, even if it
     * carries the same product.
     */
    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        if (other !is MFixedPriceItem) {
            return false
        }
        return item.saleGoodsNo == other.item.saleGoodsNo
    }

}
