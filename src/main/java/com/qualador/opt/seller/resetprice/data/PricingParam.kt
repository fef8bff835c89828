/*
 * Pricing request body; @Keep stops shrinking from renaming its serialized fields.
 */
package com.qualador.opt.seller.resetprice.data

import androidx.annotation.Keep

@Keep
data class PricingParam(
    val pricingScene: Int? = null,
    val productSerialNo: String? = null,
    val isAppointmentOperator: Boolean? = false
)
