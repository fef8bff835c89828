/*
 * Marketing level response whose mutable levelList defaults to a new empty list for each instance.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class MarketingLevelResp(
    val id: Int? = null,
    val marketingLevelName: String? = null,
    //二级品类
    val levelList: MutableList<MarketingSubLevel> = mutableListOf()
)
