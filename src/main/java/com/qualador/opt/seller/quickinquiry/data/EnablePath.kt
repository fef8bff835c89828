/*
 * Pairs one id with SKU value ids, exposed to SkuTool as a Path.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.tools.sku.SkuTool

@Keep
data class EnablePath(
    val id: Int,
    var skuValueIdList: List<Int>
) : SkuTool.Path {
    /**
     * Hands back the live list, so reassigning skuValueIdList changes what later calls return.
     */
    override fun getValues(): List<Int> = skuValueIdList
}
