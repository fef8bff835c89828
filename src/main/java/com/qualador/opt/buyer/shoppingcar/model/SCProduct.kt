/*
 * Holds one shopping-cart product row: read-only catalog fields plus two mutable fields,
 * selectQuantity and isChecked, for the user's selection, tagged as the PRODUCT kind of
 * ShoppCarData.
 */
package com.qualador.opt.buyer.shoppingcar.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming these properties, so reflective mapping sees the
 * declared names.
 */
@Keep
data class SCProduct(
    val skuId: Int? = null,
    val skuName: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val productId: Int? = null,
    val productName: String? = null,
    val platformItemNo: String? = null,//商品拍卖编码
    val goodsCode: String? = null,// 货源编号
    val goodsNo: String? = null,//货品编号
    val saleGoodsNo: String? = null,//商品系统ID
    val itemClusterNo: String? = null,//商品系统IDV2
    val imgUrl: String? = null,//商品图片
    val price: Double = 0.0,//商品加价后的价格
    val quantity: Int = 0,//当前库存
    val isCuspProduct: Int? = null,//是否专享商品 0 否1 是
    val tags: List<SCTags>? = null,//商品标签列表
    val isInvalid: Int? = null, //是否失效 0 否 1是
    val invalidExplain: String? = null,//失效说明
    var selectQuantity: Int = 0,//已选数量
    var isChecked: Boolean = false,
) : ShoppCarData {
    /**
     * Declared in the body, so it is excluded from equals, hashCode and copy; every instance
     * reports the PRODUCT type.
     */
    override val type: Int = ShoppCarDataTypeEnum.PRODUCT.type
}
