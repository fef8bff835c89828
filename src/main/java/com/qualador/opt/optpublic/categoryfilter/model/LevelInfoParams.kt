/*
 * Level lookup parameters: a category, a product type and lists of brand and model ids, all
 * defaulting to null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class LevelInfoParams(
        //一级品类id
        val categoryId: Int? = null,
        //品类类型
        val productType: String? = null,
        //品牌idList
        val brandIdList: List<Int>? = null,
        //型号idList
        val modelIdList: List<Int>? = null
)
