/*
 * Wraps an AflOnceProductResp as a one-price home recycler row; diffing matches rows by product
 * code.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.BaseDiffData
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData

@Keep
data class AflOncePriceProductItem(val item: AflOnceProductResp) : RecyclerHomeData {
    override val type: Int = RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type

    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        // Rows of any other class never match, even when their code is equal.
        if (other !is AflOncePriceProductItem) return false
        return item.code == other.item.code
    }


}
