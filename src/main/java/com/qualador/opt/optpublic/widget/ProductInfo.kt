package com.qualador.opt.optpublic.widget

import androidx.annotation.Keep

/**
 * 得到更多商品数据
 * */
@Keep
data class ProductInfo(
    /**
     * 新，例如：95新
     * */
    val qualityName:String? = null,
    /**
     * 靓机超值爆款、精选靓机、零售直供
     * */
    val mainTitle:String? = null,
    val viceTitle:String? = null,
    /**
     * 品牌 + 型号
     * */
    val productName:String? = null,
    /**
     * 品牌 + 型号 + 配置
     * */
    val skuName:String? = null,
    /**
     * 成色
     * */
    val levelName:String? = null,
    /**
     * 商品编码
     * */
    val productNo:String? = null,
)
