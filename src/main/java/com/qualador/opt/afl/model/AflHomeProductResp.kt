package com.qualador.opt.afl.model

import androidx.annotation.Keep

/**
 * quotedPrice and quotedQuantity are var, so a shown item can be updated in place.
 */
@Keep
data class AflHomeProductResp(
    val goodsNo: String?,// 商品唯一编号
    val clusterNo: String?,// 聚合商品编号
    var totalQuantity: Int,// 总数量
    var totalPrice: Int,// 总金额
    var startPrice: Int,// 商品起拍价
    val mainTitle: String?,// 主标题
    val unitType: Int,// 数量单位类型
    val unitName: String?,// 单位名称
    val bulkCommodityImgUrls: String?,// 图片链接
    val bidPriceFlag: Int,
    var quotedPrice: Int,// 已报单价
    var quotedQuantity: Int,// 已报数量
    val unitQuantity: Int,
    val levelName: String?,// 等级名称
    val specificationQuantity: Int,// 规格数量
    val unitStartPrice: Int// 单件起拍价
)
