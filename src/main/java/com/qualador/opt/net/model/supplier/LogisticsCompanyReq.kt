/*
 * Request model of three optional region ids, each null when omitted.
 */
package com.qualador.opt.net.model.supplier

import androidx.annotation.Keep

@Keep
data class LogisticsCompanyReq(
    val cityId: Int? = null,
    val districtId: Int? = null,
    val provinceId: Int? = null
)
