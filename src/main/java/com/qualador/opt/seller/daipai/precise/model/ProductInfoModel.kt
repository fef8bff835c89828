package com.qualador.opt.seller.daipai.precise.model

import androidx.annotation.Keep

/**
 * 商品详情的基本信息
 */
@Keep
data class ProductInfoModel(
    /**
     * 类目ID
     */
    val categoryId: Int,
    /**
     * 类目名称
     */
    val categoryName: String,
    /**
     * 品牌ID
     */
    val brandId: Int,
    /**
     * 品牌名称
     */
    val brandName: String,
    /**
     * 产品Id
     */
    val productId: Int,
    /**
     * 产品Name
     */
    val productName: String,
    /**
     * 是否是手机 categoryId = 1
     */
    val isPhone: Boolean = categoryId == 1,
)
