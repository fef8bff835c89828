/*
 * Holds a supply order number plus optional IMEI, level-name and status filters; fields are
 * mutable.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductBrandReq(
    var supplyOrderNo: String = "",
    var imei: String? = null,
    var levelName: String? = null,
    var status: Int? = null
)
