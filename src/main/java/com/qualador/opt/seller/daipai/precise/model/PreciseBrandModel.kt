/*
 * Holds a brand tied to a category id, which is not recommended by default.
 */
package com.qualador.opt.seller.daipai.precise.model

import androidx.annotation.Keep

@Keep
data class PreciseBrandModel(
    val id: Int,
    val categoryId:Int,
    val name:String,
    val isRecommend:Boolean = false
)
