/*
 * Wraps an AflHomeProductResp as a fixed-price home recycler row; diffing matches rows by goodsNo.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.BaseDiffData
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData

@Keep
data class AflProductItem(val item: AflHomeProductResp) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type

    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        if (other !is AflProductItem) return false
        // Two null goodsNo values compare equal, so such rows count as the same item.
        return item.goodsNo == other.item.goodsNo
    }


}
