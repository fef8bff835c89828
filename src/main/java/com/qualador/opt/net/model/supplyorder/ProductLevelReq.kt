/*
 * Holds a supply order number plus optional IMEI, brand, category, product and status filters.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductLevelReq(
    var supplyOrderNo: String = "",
    var imei: String? = null,
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var productId: Int? = null,
    var status: Int? = null
)
