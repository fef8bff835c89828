package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep
import kotlin.collections.emptyList

/**
 * Goods for one product, SKU and quote level; count is the total, sent separately from
 * goodsApiList.
 */
@Keep
data class AbiRecommendListResultDataRespModel(
    var goodsApiList: List<AdviseApi> = emptyList(),
    var count: Int = 0,
    var levelId: Int = 0,
    var levelName: String = "",
    var productId: Int = 0,
    var productName: String = "",
    var skuId: Int = 0,
    var skuName: String = ""
)

//    goodsApiList	商品数据	array[AdviseApi]
//    count	总数	number
//    levelId	报价等级ID	number
//    levelName	报价等级名称	string
//    productId	产品ID	number
//    productName	产品名称	string
//    skuId	skuId	number
//    skuName	skuId名称	string
