/*
 * Wraps one SKU price query result as a home list row with a fixed view type, identified for
 * diffing by its SKU code.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.BaseDiffData
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData

@Keep
data class AFLPriceQueryItem(val item: AFLPriceSkuQueryResp) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type

    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        // A row of any other class never counts as the same item, so SKU codes are only compared
        // between rows of this type.
        return if (other !is AFLPriceQueryItem) {
            false
        } else {
            return item.skuCode == other.item.skuCode
        }
    }
}
