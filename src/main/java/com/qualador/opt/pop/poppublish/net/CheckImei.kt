/*
 * Plain class holding a nullable imei and skuId, both null by default; as it is not a data class,
 * equality compares references.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
class CheckImei(
    val imei: String? = null,
    val skuId: Int? = null
)
