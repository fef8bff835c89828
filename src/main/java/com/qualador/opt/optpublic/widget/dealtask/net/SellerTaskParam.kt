package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

/**
 * The match flags take 0 or 1 as Int, not Boolean, and all default to 0 (no).
 */
@Keep
data class SellerTaskParam(
    /**
     * 货号
     */
    val itemCode: String,
    /**
     * 业务来源
     */
    val businessSource: Int,
    /**
     * 是否需要匹配关键属性详情
     * 0 否 1 是
     */
    val matchAttributeItemsNeeded: Int = 0,
    /**
     * 是否需要匹配足额详情
     * 0 否 1 是
     */
    val matchGuaranteedSaleNeeded: Int = 0,
    /**
     * 是否需要匹配待售数量详情
     * 0 否 1 是
     */
    val matchGuaranteedSaleCountNeeded: Int = 0
)
