/*
 * Carries a receiver address for one recycler order; region, contact and order fields are
 * required, delivery and status fields default to null.
 */
package com.qualador.opt.optpublic.setting.buyaddress

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class NModifyReceiverAddressReq(
    val cityId: Int,
    val contactPhone: String,
    val detailAddress: String,
    val districtId: Int,
    val provinceId: Int,
    val receiveName: String,
    val recyclerOrderNo: String,
    val deliveryId: Int? = null,
    val deliveryType: Int? = null,
    val deliveryServiceFee: BigDecimal? = null,
    val recyclerOrderStatus: Int? = null
)
