/*
 * Mutable holder, null by default, for a SKU's IMEI, level name and name.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class SkuInfo(
    var imei: String? = null,
    var levelName: String? = null,
    var skuName: String? = null
)
