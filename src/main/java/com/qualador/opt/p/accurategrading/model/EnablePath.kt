/*
 * Gives SkuTool an id's list of SKU value ids as a Path through getValues.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.tools.sku.SkuTool

@Keep
data class EnablePath(
    val id: Int,
    var skuValueIdList: List<Int>
) : SkuTool.Path {
    /**
     * Reads the var on each call, so a reassigned list is what SkuTool sees next.
     */
    override fun getValues() = skuValueIdList
}
