/*
 * Request filter by brand, category, goods codes, level names, product ids and SKU levels; only
 * level names and product ids may be null.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep
import com.qualador.opt.buyer.autobid.batchbid.net.model.SkuLevels

@Keep
data class AbiAdviseGoodsCodeReq(
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var goodsCodes: List<String> = emptyList(),
    //产品级别名称
    var levelNames: List<String>? = emptyList(),
    //产品id
    var productIds: List<Int>? = emptyList(),
    var skuLevels: List<SkuLevels> = emptyList()
)
