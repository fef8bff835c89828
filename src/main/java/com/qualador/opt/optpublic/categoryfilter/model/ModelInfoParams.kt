/*
 * Model lookup parameters; productType must be given, while the brand and category ids default to
 * 0.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class ModelInfoParams(
        //品牌id
        val brandId: Int = 0,
        //品类id
        val categoryId: Int = 0,
        //品类类型
        val productType: String
)
