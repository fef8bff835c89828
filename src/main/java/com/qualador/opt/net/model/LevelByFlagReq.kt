/*
 * Request with a required firstPageFlag; optional filters default to null and stay mutable.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class LevelByFlagReq(
    val firstPageFlag: Int,
    var brandId: Int?=null,
    var categoryId: Int?=null,
    var keyword: String?=null,
    var productId: Int?=null
)
