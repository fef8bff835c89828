/*
 * Plain request data with a required supplyOrderNo and optional product fields that default to
 * null.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductStatusReq(
    var supplyOrderNo: String = "",
    var imei: String? = null,
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var levelName: String? = null,
    var productId: Int? = null
)
